/*
 * Runs the second step of a callback request: the user picks a call method, a preferred language,
 * a phone number, a description and, when needed, a schedule date and time or a case number. The
 * view model is shared with the activity, and its params map is the single store that every field,
 * dropdown and adapter click writes into, so values survive between steps. Server results arrive
 * through observed results set up in initObservers and drive the dropdowns and dialogs. Leaving a
 * valid phone field starts an existing-callback check, which can chain into a queue lookup for
 * immediate calls. validate is the gate before moving on.
 */
package com.lenovo.serviceit.support.callback;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentStepTwoBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.BannerInfo;
import unnamed.ImageSelectionState;
import unnamed.CallMethodResponse;
import unnamed.CustomDialog;
import de.greenrobot.event.EventBus;
import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;
import unnamed.LanguageOption;
import unnamed.NetworkUtils;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import unnamed.QueueResponse;
import unnamed.Resource;
import unnamed.ScheduleDateResponse;
import unnamed.ScreenUtils;
import unnamed.StatusBarUtils;
import unnamed.StatusResponse;
import unnamed.StringUtils;

public class StepTwoFragment extends CommonFragment<FragmentStepTwoBinding> {
    /**
     * Taken from the activity scope in initViews, so other steps see the same instance; it must be
     * assigned before loadData or initObservers use it.
     */
    public CallBackViewModel viewModel28;
    /**
     * The view model's own params map, not a copy made here, so writes made in this fragment are
     * what the view model sends.
     */
    public Map<String, String> callbackParams;
    /**
     * Stays false until the phone field first gains focus; it only decides whether an empty number
     * gets the required message or the format message.
     */
    public boolean telephoneFocused;
    public boolean descriptionFocused;
    /**
     * Replaced by a new instance on each call-methods result and left unchanged by reloadData, so
     * the error helpers check it for null before use.
     */
    public CallMethodAdapter callMethodAdapter;

    /**
     * Loading is dismissed even when the result fails or is empty; in those cases the call-method
     * list is simply left unchanged.
     */
    private void onCallMethodsResult(Resource response) {
        dismissLoading();
        if (response.isSuccess() && response.getRes() != null
                && ((CallMethodResponse) response.getRes()).getData() != null) {
            setupCallMethods(((CallMethodResponse) response.getRes()).getData());
        }
    }

    /**
     * Losing focus validates with submit set, so a valid number that is still there when the user
     * leaves the field starts the server-side existing-callback check.
     */
    private void onTelephoneFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            telephoneFocused = true;
        } else {
            checkTelephone(Boolean.TRUE);
        }
    }

    /**
     * Used by the queue dialog's negative button, which keeps the current call method and only
     * closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shown whenever a network call is skipped because the device is offline; the dialog can be
     * dismissed by the user.
     */
    private void showNetworkErrorDialog(String message) {
        View view = View.inflate(getActivity(), R.layout.activity_exception, null);
        ((TextView) view.findViewById(R.id.solution_exception_tv)).setText(message);
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(getActivity());
        builder.setCancelable(true);
        builder.setView(view);
        builder.show();
    }

    /**
     * When offline, nothing is fetched and no loading is shown. The view model flags are set and a
     * ImageSelectionState with the default (network error) flag is posted for other subscribers.
     */
    public void loadData() {
        // Offline, no request is made, so the loading indicator is never shown and does not need
        // to be dismissed.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            this.viewModel28.setRefreshing(true);
            this.viewModel28.setAgreed(false);
            ImageSelectionState event = new ImageSelectionState();
            event.setDefault(true);
            EventBus.getDefault().post(event);
            return;
        }
        // The three requests run in parallel. Only the call-methods result dismisses the
        // indicator, because the languages and schedule-dates handlers never call dismissLoading.
        showLoading();
        // Read from the shared map, so initViews must assign callbackParams before calling this
        // method.
        String problemType = callbackParams.get("problemType");
        String countryCode = AppConfig.getCountryCode();
        String language = AppConfig.getLanguage();
        String serialNumber = callbackParams.get("serialNumber");
        this.viewModel28.fetchCallMethods(problemType, countryCode, language, serialNumber);
        this.viewModel28.fetchLanguages(language, countryCode, problemType, serialNumber);
        this.viewModel28.fetchScheduleDates(problemType, language, countryCode, serialNumber);
    }

    /**
     * A failed or empty result leaves the language dropdown without an adapter, and validate then
     * reports the field as required.
     */
    public final void onLanguagesResult(Resource response) {
        if (response.isSuccess() && response.getRes() != null) {
            setupLanguages((List<LanguageOption>) response.getRes());
        }
    }

    public final void onScheduleDatesResult(Resource response) {
        if (response.isSuccess() && response.getRes() != null
                && ((ScheduleDateResponse) response.getRes()).getData() != null) {
            // The date view receives the child fragment manager along with the data.
            FragmentManager childFragmentManager = getChildFragmentManager();
            getBinding().scheduleDateView.bindData((ScheduleDateResponse) response.getRes(),
                    childFragmentManager);
        }
    }

    /**
     * Reached after a date change starts a schedule-times fetch with the loading indicator shown,
     * so it dismisses the indicator whatever the outcome.
     */
    public final void onScheduleTimesResult(Resource response) {
        dismissLoading();
        if (response.isSuccess() && response.getRes() != null
                && ((CallMethodResponse) response.getRes()).getData() != null) {
            setupScheduleTimes(((CallMethodResponse) response.getRes()).getData());
        }
    }

    /**
     * The status field alone decides the path. "success" lets an immediate call go on to the queue
     * lookup; any other status shows a dialog whose button finishes the activity. A non-null
     * response whose payload is null is ignored.
     */
    public final void onCallbackCheckResult(Resource response) {
        if (response != null && response.getRes() != null) {
            if ("success".equals(((StatusResponse) response.getRes()).getStatus())) {
                String callMethod = callbackParams.get("callMethod");
                // A scheduled call method needs no queue lookup, so a successful check does
                // nothing more for it.
                if (callMethod != null && callMethod.contains("Now")) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        showNetworkErrorDialog(getActivity().getResources().getString(R.string.network_error_msg));
                        return;
                    }
                    // Uses the brand and preferred language already kept in the map, so a language
                    // chosen before the check shapes the queue answer.
                    this.viewModel28.fetchQueue(callbackParams.get("problemType"), AppConfig.getCountryCode(),
                            callbackParams.get("brand"), callbackParams.get("preferredLanguage"),
                            callbackParams.get("serialNumber"));
                }
            } else {
                showFinishDialog(R.string.str_callback_you_have, R.string.str_ecom_language_tips, R.string.ok);
            }
        }
    }

    public final void onQueueResult(Resource response) {
        if (response.isSuccess() && response.getRes() != null) {
            QueueResponse res = (QueueResponse) response.getRes();
            if ("success".equals(res.getStatus())) {
                try {
                    QueueResponse.QueueInfo data = res.getData();
                    // The expected wait is truncated, not rounded: 4.9 becomes 4. A missing value
                    // is reported as 0.
                    Double expectedWaitingTime = data.getExpectedWaitingTime();
                    Integer waitingTime = 0;
                    if (expectedWaitingTime != null) {
                        waitingTime = expectedWaitingTime.intValue();
                    }
                    Integer positionOfCall = data.getPositionOfCall();
                    // A null or zero position means there is no queue, so no dialog is shown.
                    if (positionOfCall != null && positionOfCall.intValue() != 0) {
                        showQueueDialog(positionOfCall, waitingTime);
                    }
                } catch (Throwable e) {
                    // incomplete queue data: no dialog is shown
                }
            }
        }
    }

    @Override
    public void initObservers() {
        // Observers are bound to the fragment's lifecycle, so results that arrive while it is
        // stopped are delivered when it becomes active again.
        viewModel28.getCallMethodsResult().observe(this, response -> onCallMethodsResult(response));
        viewModel28.getLanguagesResult().observe(this, response -> onLanguagesResult(response));
        viewModel28.getScheduleDatesResult().observe(this, response -> onScheduleDatesResult(response));
        viewModel28.getScheduleTimesResult().observe(this, response -> onScheduleTimesResult(response));
        viewModel28.getCallbackCheckResult().observe(this, response -> onCallbackCheckResult(response));
        viewModel28.getQueueResult().observe(this, response -> onQueueResult(response));
        getBinding().etTelephone.setOnFocusChangeListener((view, hasFocus) -> onTelephoneFocusChanged(view, hasFocus));
        getBinding().etTelephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke is mirrored into the map, then validated without a server call;
                // only losing focus submits.
                callbackParams.put("telephone", editable.toString());
                checkTelephone(Boolean.FALSE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        getBinding().etDescription.setOnFocusChangeListener(
                (view, hasFocus) -> onDescriptionFocusChanged(view, hasFocus));
        getBinding().etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against 500. Example: 37 characters show
                // "37/500".
                callbackParams.put("description", editable.toString());
                checkDescription();
                getBinding().tvDescriptionCount.setText(editable.toString().length() + "/500");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    /**
     * Mirrors the phone field, except that losing focus only re-validates and starts no request.
     */
    public final void onDescriptionFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            descriptionFocused = true;
        } else {
            checkDescription();
        }
    }

    public final void onLanguageSelected(List<LanguageOption> list, AdapterView parent, View view, int position,
            long id) {
        // Stores the selected option's key, not the displayed value, under preferredLanguage.
        // position indexes the same list the adapter was built from, so they stay aligned.
        callbackParams.put("preferredLanguage", list.get(position).getKey());
    }

    /**
     * Caps the dropdown at five rows, measured from a hidden item-height view. Example: a row
     * height of 96 px gives 480 px.
     */
    public final void adjustLanguageDropDownHeight() {
        getBinding().languageView.binding.etContent
                .setDropDownHeight(getBinding().itemHeightView.getHeight() * 5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step_two;
    }

    /**
     * Like the language selection, this stores the key of the chosen time under scheduleTime.
     */
    public final void onScheduleTimeSelected(List<CallMethodResponse.Item> list, AdapterView parent, View view,
            int position, long id) {
        callbackParams.put("scheduleTime", list.get(position).getKey());
    }

    public final void adjustScheduleTimeDropDownHeight() {
        getBinding().scheduleTimeView.binding.etContent
                .setDropDownHeight(getBinding().itemHeightView.getHeight() * 5);
    }

    /**
     * Closes the whole activity, which ends the callback flow when an existing callback blocks a
     * new one.
     */
    public final void onExistingCallbackConfirmed(DialogInterface dialog, int which) {
        requireActivity().finish();
    }

    /**
     * Wired to the queue dialog's positive button, which carries the "no" label: declining to wait
     * switches the selection to the scheduled method.
     */
    public final void onScheduleCallChosen(DialogInterface dialog, int which) {
        CallMethodAdapter adapter = this.callMethodAdapter;
        if (adapter != null) {
            List<CallMethodResponse.Item> data = adapter.getData();
            if (data != null && !data.isEmpty()) {
                for (CallMethodResponse.Item item : data) {
                    String value = item.getValue();
                    // Needs an exact match on "ScheduleCall", unlike setupCallMethods and the
                    // adapter, which only look for "Schedule" inside the value. If no item
                    // matches, every item ends up unselected while the map still holds the
                    // previous method.
                    if (value != null && value.equals("ScheduleCall")) {
                        item.setSelected(true);
                        callbackParams.put("callMethodKey", item.getKey());
                        callbackParams.put("callMethod", item.getValue());
                        continue;
                    }
                    item.setSelected(false);
                }
                hideCallMethodError();
                getBinding().scheduleDateView.setVisibility(View.VISIBLE);
                // The time field appears only once a date exists, because times are fetched for a
                // chosen date.
                if (TextUtils.isEmpty(getBinding().scheduleDateView.binding.etContent.getText().toString())) {
                    getBinding().scheduleTimeView.setVisibility(View.GONE);
                } else {
                    getBinding().scheduleTimeView.setVisibility(View.VISIBLE);
                }
                this.callMethodAdapter.notifyDataSetChanged();
            }
        }
        // The dialog is dismissed even when there is no adapter or data to update.
        dialog.dismiss();
    }

    /**
     * Each check runs even after an earlier one fails, so every invalid field is marked at once.
     * The result is true only when no error was counted. Example: a missing call method plus an
     * empty description count 2 errors and return false.
     */
    public boolean validate() {
        trackClick("next");
        int errorCount;
        // Checks the map rather than the list, so a selection made by setupCallMethods or a click
        // counts even before the list is redrawn.
        if (TextUtils.isEmpty(callbackParams.get("callMethodKey"))) {
            showCallMethodError();
            errorCount = 1;
        } else {
            errorCount = 0;
        }
        if (TextUtils.isEmpty(getBinding().languageView.binding.etContent.getText().toString())) {
            errorCount++;
            getBinding().languageView.setErrorState(R.string.str_callback_required);
        }
        if (TextUtils.isEmpty(getBinding().etTelephone.getText().toString())) {
            errorCount++;
            showTelephoneError(getString(R.string.str_callback_required));
        } else {
            // Parses against the app's country code, so numbers without a leading + are read as
            // local to that country.
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            try {
                if (!phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(getBinding().etTelephone.getText().toString(),
                        AppConfig.getCountryCode()))) {
                    errorCount++;
                    showTelephoneError(getString(R.string.str_callback_phone_error));
                }
            } catch (NumberParseException e) {
                e.printStackTrace();
                errorCount++;
                showTelephoneError(getString(R.string.str_callback_phone_error));
            }
        }
        if (TextUtils.isEmpty(getBinding().etDescription.getText().toString())) {
            errorCount++;
            showDescriptionError();
        }
        // A visible case number must be exactly 10 characters. Example: "123456789" fails with the
        // format message, and an empty one fails with the required message. A hidden field is
        // never checked.
        String caseNumber = getBinding().caseNumberView.binding.etContent.getText().toString();
        if (getBinding().caseNumberView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(caseNumber)) {
            errorCount++;
            getBinding().caseNumberView.setErrorState(R.string.str_callback_required);
        } else if (getBinding().caseNumberView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(caseNumber)
                && caseNumber.length() != 10) {
            errorCount++;
            getBinding().caseNumberView.setErrorState(R.string.str_callback_format_field);
        }
        // The date and time fields are required only while visible, which depends on the selected
        // call method.
        if (getBinding().scheduleDateView.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(getBinding().scheduleDateView.binding.etContent.getText().toString())) {
            errorCount++;
            getBinding().scheduleDateView.setErrorState(R.string.str_callback_required);
        }
        if (getBinding().scheduleTimeView.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(getBinding().scheduleTimeView.binding.etContent.getText().toString())) {
            errorCount++;
            getBinding().scheduleTimeView.setErrorState(R.string.str_callback_required);
        }
        // errorCount never goes below zero, so this is true exactly when it is zero.
        return errorCount <= 0;
    }

    @Override
    public void initViews(View view) {
        StatusBarUtils.setStatusBarTheme(getActivity(), R.color.bg_card, true);
        // The guard prevents a second registration when the view is rebuilt while the fragment is
        // still registered; onDestroyView removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadBanner();
        // Must come before loadData and before any field is bound to callbackParams, since both
        // read the shared map.
        viewModel28 = getActivityViewModel(CallBackViewModel.class);
        callbackParams = viewModel28.getParams();
        loadData();
        getBinding().stepHeader.tvTitle.setText(getString(R.string.str_callback_step2_title));
        getBinding().stepHeader.tvBottom.setText(getString(R.string.str_callback_step2_bottom));
        int screenHeight = ScreenUtils.getScreenHeight(requireActivity());
        // The header spacer takes 20% of the screen height. Example: a 2000 px screen gives 400
        // px, truncated to an int.
        getBinding().headerSpace.getLayoutParams().height = (int) (screenHeight * 0.2);
        getBinding().tvDescriptionLabel.setText(getString(R.string.str_callback_des));
        // Each field is given the shared map together with its own key.
        getBinding().languageView.setMap(callbackParams);
        getBinding().languageView.setupField(getString(R.string.str_callback_preferred), "preferredLanguageKey");
        getBinding().scheduleDateView.setMap(callbackParams);
        getBinding().scheduleDateView.setupField(getString(R.string.str_callback_schedule_date), "scheduleDate");
        getBinding().scheduleTimeView.setMap(callbackParams);
        getBinding().scheduleTimeView.setupField(getString(R.string.str_callback_schedule_time), "scheduleTimeKey");
        getBinding().caseNumberView.setMap(callbackParams);
        getBinding().caseNumberView.setupField(getString(R.string.str_callback_case), "caseNumber");
        getBinding().caseNumberView.binding.tilContent.setEndIconMode(0);
        // Restores text kept in the shared map when the view is rebuilt, for example after
        // returning to this step.
        if (callbackParams.containsKey("telephone")) {
            getBinding().etTelephone.setText(callbackParams.get("telephone"));
        }
        if (callbackParams.containsKey("description")) {
            getBinding().etDescription.setText(callbackParams.get("description"));
            getBinding().tvDescriptionCount
                    .setText(getBinding().etDescription.getText().toString().length() + "/500");
        }
        // Measures the language field with no size limits, so the spacer takes its natural height
        // before layout has run.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getBinding().languageView.binding.tilContent.measure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getBinding().languageView.binding.tilContent.getMeasuredHeight();
        getBinding().languageSpacer.getLayoutParams().height = measuredHeight;
    }

    /**
     * Clears the dropdown text and every selection-related key, then fetches the same three lists
     * again. Telephone and description are kept. Unlike loadData, it shows no loading indicator
     * and does not check the network. It does nothing until initViews has set both fields.
     */
    public void reloadData() {
        if (callbackParams != null && this.viewModel28 != null) {
            getBinding().languageView.binding.etContent.setText("");
            getBinding().scheduleDateView.binding.etContent.setText("");
            getBinding().scheduleTimeView.binding.etContent.setText("");
            // Removing the adapter empties the method list at once; setupCallMethods installs a
            // new one when the result arrives.
            getBinding().rvCallMethod.setAdapter(null);
            callbackParams.put("callMethod", null);
            callbackParams.put("callMethodKey", null);
            callbackParams.put("preferredLanguage", null);
            callbackParams.put("preferredLanguageKey", null);
            callbackParams.put("scheduleDate", null);
            callbackParams.put("saveDate", null);
            callbackParams.put("scheduleTimeKey", null);
            callbackParams.put("scheduleTime", null);
            String problemType = callbackParams.get("problemType");
            String countryCode = AppConfig.getCountryCode();
            String language = AppConfig.getLanguage();
            String serialNumber = callbackParams.get("serialNumber");
            this.viewModel28.fetchCallMethods(problemType, countryCode, language, serialNumber);
            this.viewModel28.fetchLanguages(language, countryCode, problemType, serialNumber);
            this.viewModel28.fetchScheduleDates(problemType, language, countryCode, serialNumber);
        }
    }

    /**
     * A new adapter is built on each result. The methods are laid out horizontally.
     */
    public final void setupCallMethods(List<CallMethodResponse.Item> list) {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().rvCallMethod.setLayoutManager(manager);
        callMethodAdapter = new CallMethodAdapter();
        String callMethod = callbackParams.get("callMethod");
        if (TextUtils.isEmpty(callMethod)) {
            // With no prior choice, a scheduled method is preselected only when more than one
            // method is offered. A single method is left unselected for the user to tap.
            if (list.size() > 1) {
                for (CallMethodResponse.Item item : list) {
                    String key = item.getKey();
                    String value = item.getValue();
                    // If several values contain "Schedule", every one of them is marked selected,
                    // but the map keeps the last one.
                    if (value != null && value.contains("Schedule")) {
                        item.setSelected(true);
                        getBinding().scheduleDateView.setVisibility(View.VISIBLE);
                        getBinding().scheduleTimeView.setVisibility(View.GONE);
                        callbackParams.put("callMethodKey", key);
                        callbackParams.put("callMethod", item.getValue());
                        hideCallMethodError();
                    }
                }
            }
        } else {
            // A choice kept in the map is re-applied, so the list and the date and time fields
            // match it after a reload or a return to this step.
            for (CallMethodResponse.Item item : list) {
                String value = item.getValue();
                if (value.equals(callMethod)) {
                    item.setSelected(true);
                    if (value.contains("Schedule")) {
                        getBinding().scheduleDateView.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(
                                getBinding().scheduleDateView.binding.etContent.getText().toString())) {
                            getBinding().scheduleTimeView.setVisibility(View.GONE);
                            continue;
                        }
                        getBinding().scheduleTimeView.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (value.contains("Now")) {
                        getBinding().scheduleDateView.setVisibility(View.GONE);
                        getBinding().scheduleTimeView.setVisibility(View.GONE);
                    }
                    continue;
                }
                item.setSelected(false);
            }
        }
        callMethodAdapter.setNewData(list);
        float dimension = getResources().getDimension(R.dimen.layout_margin);
        // The RecyclerView outlives each adapter, so adding the spacing only once stops it from
        // growing on every reload.
        if (getBinding().rvCallMethod.getItemDecorationCount() == 0) {
            getBinding().rvCallMethod.addItemDecoration(new CallBackSpaceItemDecoration(0, (int) dimension));
        }
        getBinding().rvCallMethod.setAdapter(callMethodAdapter);
    }

    public void updateCaseNumberVisibility() {
        String problemType = callbackParams.get("problemType");
        if (!TextUtils.isEmpty(problemType)) {
            // Only problem types containing "existing-service-request" need a case number. An
            // empty problem type leaves the current visibility as it is.
            if (problemType.contains("existing-service-request")) {
                getBinding().caseNumberView.setVisibility(View.VISIBLE);
            } else {
                getBinding().caseNumberView.setVisibility(View.GONE);
            }
        }
    }

    public void showDescriptionError() {
        getBinding().tvDescriptionLabel.setTextColor(getResources().getColor(R.color.red));
        getBinding().tvDescriptionError.setVisibility(View.VISIBLE);
        getBinding().tvDescriptionError.setText(getResources().getString(R.string.str_callback_required));
        getBinding().tvDescriptionError.setTextColor(getResources().getColor(R.color.red));
        getBinding().etDescription.setBackground(getResources().getDrawable(R.drawable.bg_address_edit_red));
    }

    public void hideDescriptionError() {
        getBinding().tvDescriptionLabel.setTextColor(getResources().getColor(R.color.text_color_title));
        getBinding().tvDescriptionError.setVisibility(View.GONE);
        getBinding().etDescription.setBackground(getResources().getDrawable(R.drawable.bg_address_edit));
    }

    public final void checkDescription() {
        // Before the field has ever had focus, an empty description clears any error instead of
        // showing one.
        if (descriptionFocused && TextUtils.isEmpty(getBinding().etDescription.getText().toString())) {
            showDescriptionError();
        } else {
            hideDescriptionError();
        }
    }

    public void loadBanner() {
        BannerInfo bannerInfo = AppConfig.getBannerInfo();
        if (bannerInfo != null) {
            // An empty image URL hides the banner, but the load call still runs with that URL.
            if (StringUtils.isEmpty(bannerInfo.getImageUrl())) {
                getBinding().ivBanner.setVisibility(View.GONE);
            } else {
                getBinding().ivBanner.setVisibility(View.VISIBLE);
            }
            DefaultProviderRegistry.getInstance().loadImage(getBinding().ivBanner, bannerInfo.getImageUrl(),
                    ImageOptions.ImageOptionsBuilder.create());
        } else {
            getBinding().ivBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Colour resource ids are written into the items, and convert resolves them when it binds.
     * notifyDataSetChanged makes the list redraw with the new colour.
     */
    public void showCallMethodError() {
        getBinding().tvCallMethodLabel.setTextColor(getResources().getColor(R.color.red));
        getBinding().tvCallMethodError.setVisibility(View.VISIBLE);
        getBinding().tvCallMethodError.setText(getResources().getString(R.string.str_callback_required));
        getBinding().tvCallMethodError.setTextColor(getResources().getColor(R.color.red));
        CallMethodAdapter adapter = this.callMethodAdapter;
        if (adapter != null) {
            List<CallMethodResponse.Item> data = adapter.getData();
            if (data != null && !data.isEmpty()) {
                for (CallMethodResponse.Item item : data) {
                    item.setTextColor(R.color.red);
                }
            }
            this.callMethodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Also runs whenever a method becomes selected, so the red item text from showCallMethodError
     * is reset.
     */
    public void hideCallMethodError() {
        getBinding().tvCallMethodLabel.setTextColor(getResources().getColor(R.color.text_color_title));
        getBinding().tvCallMethodError.setVisibility(View.GONE);
        CallMethodAdapter adapter = this.callMethodAdapter;
        if (adapter != null) {
            List<CallMethodResponse.Item> data = adapter.getData();
            if (data != null && !data.isEmpty()) {
                for (CallMethodResponse.Item item : data) {
                    item.setTextColor(R.color.text_color_title);
                }
            }
            this.callMethodAdapter.notifyDataSetChanged();
        }
    }

    public void showTelephoneError(String message) {
        getBinding().tvTelephoneLabel.setTextColor(getResources().getColor(R.color.red));
        getBinding().tvTelephoneError.setVisibility(View.VISIBLE);
        getBinding().tvTelephoneError.setText(message);
        getBinding().tvTelephoneError.setTextColor(getResources().getColor(R.color.red));
        getBinding().telephoneLayout.setBackground(getResources().getDrawable(R.drawable.bg_address_edit_red));
    }

    public void hideTelephoneError() {
        getBinding().tvTelephoneLabel.setTextColor(getResources().getColor(R.color.text_color_title));
        getBinding().tvTelephoneError.setVisibility(View.GONE);
        getBinding().telephoneLayout.setBackground(getResources().getDrawable(R.drawable.bg_address_edit));
    }

    public final void checkTelephone(Boolean submit) {
        // When the field has never had focus, an empty number falls through to the parser. Parsing
        // an empty string throws NumberParseException, so the format message is shown instead of
        // the required one.
        if (telephoneFocused && TextUtils.isEmpty(getBinding().etTelephone.getText().toString())) {
            showTelephoneError(getString(R.string.str_callback_required));
        } else {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            try {
                if (!phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(getBinding().etTelephone.getText().toString(),
                        AppConfig.getCountryCode()))) {
                    showTelephoneError(getString(R.string.str_callback_phone_error));
                } else {
                    hideTelephoneError();
                    // Only focus loss passes TRUE. Text changes pass FALSE, so typing never
                    // triggers a network request.
                    if (submit) {
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            showNetworkErrorDialog(getActivity().getResources().getString(R.string.network_error_msg));
                            return;
                        }
                        // Sends the number exactly as typed, not a normalized form; the result is
                        // handled by onCallbackCheckResult.
                        viewModel28.checkCallback(callbackParams.get("problemType"), AppConfig.getCountryCode(),
                                getBinding().etTelephone.getText().toString(), AppConfig.getLanguage(),
                                callbackParams.get("serialNumber"));
                    }
                }
            } catch (NumberParseException e) {
                e.printStackTrace();
                showTelephoneError(getString(R.string.str_callback_phone_error));
            }
        }
    }

    /**
     * The values shown in the dropdown come from the same list that onLanguageSelected indexes,
     * keeping positions aligned. An empty list leaves the dropdown untouched.
     */
    public final void setupLanguages(List<LanguageOption> list) {
        int size = list.size();
        String[] values = new String[size];
        for (int i = 0; i < list.size(); i++) {
            values[i] = list.get(i).getValue();
        }
        if (size > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.item_drop_tips, values);
            getBinding().languageView.binding.etContent.setAdapter(adapter);
            getBinding().languageView.binding.etContent.setOnItemClickListener(
                    (parent, view, position, id) -> onLanguageSelected(list, parent, view, position, id));
            if (size > 5) {
                // Posted so the item-height view has been laid out and reports a real height
                // before the cap is computed.
                getBinding().itemHeightView.post(() -> adjustLanguageDropDownHeight());
            } else {
                getBinding().languageView.binding.etContent.setDropDownHeight(-2);
            }
        }
    }

    public final void setupScheduleTimes(List<CallMethodResponse.Item> list) {
        int size = list.size();
        String[] values = new String[size];
        for (int i = 0; i < list.size(); i++) {
            values[i] = list.get(i).getValue();
        }
        if (size > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.item_drop_tips, values);
            getBinding().scheduleTimeView.binding.etContent.setAdapter(adapter);
            getBinding().scheduleTimeView.binding.etContent.setOnItemClickListener(
                    (parent, view, position, id) -> onScheduleTimeSelected(list, parent, view, position, id));
        }
        // Unlike setupLanguages, the height is set even for an empty list, and an empty result
        // leaves any earlier adapter in place.
        if (size > 5) {
            getBinding().itemHeightView.post(() -> adjustScheduleTimeDropDownHeight());
        } else {
            getBinding().scheduleTimeView.binding.etContent.setDropDownHeight(-2);
        }
    }

    public final void showFinishDialog(int messageRes, int titleRes, int buttonRes) {
        CustomDialog dialog = new CustomDialog(requireContext());
        dialog.setMessageHtml(requireActivity().getResources().getString(messageRes));
        // Only the button can close this dialog, and that button finishes the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(requireActivity().getResources().getString(titleRes));
        dialog.setPositiveButton(requireActivity().getResources().getString(buttonRes),
                (di, which) -> onExistingCallbackConfirmed(di, which));
        dialog.show();
    }

    public final void showQueueDialog(int position, int waitingTime) {
        // The position and waiting time fill the queue message. Example: position 3 with a wait of
        // 4 gives a message built from 3 and 4.
        String message = String.format(getResources().getString(R.string.str_callback_queue),
                Integer.valueOf(position), Integer.valueOf(waitingTime));
        CustomDialog dialog = new CustomDialog(requireContext());
        dialog.setMessageHtml(message);
        dialog.setTitle(requireActivity().getResources().getString(R.string.str_ecom_language_tips));
        // The labels are deliberately swapped: the "no" text sits on the positive button, which
        // switches to a scheduled call, and the "yes" text sits on the negative button, which
        // keeps the immediate call.
        dialog.setPositiveButton(requireActivity().getResources().getString(R.string.no),
                (di, which) -> onScheduleCallChosen(di, which));
        dialog.setNegativeButton(requireActivity().getResources().getString(R.string.yes),
                (di, which) -> dismissDialog(di, which));
        dialog.show();
    }

    /**
     * Sent under one feature event with a fixed source of step_two, so only the option
     * distinguishes clicks from this screen.
     */
    public void trackClick(String option) {
        Map<String, String> map = new HashMap<>();
        map.put("source", "step_two");
        map.put("option", option);
        AnalyticsMonitor.getInstance().uploadClickEvent("schedule_callback_feature", map);
    }

    /**
     * EventBus calls this on the main thread for each posted ImageSelectionState. Only events with
     * the remembered flag set start a new schedule-times fetch.
     */
    public void onEventMainThread(ImageSelectionState event) {
        if (event.isRemembered()) {
            // Any chosen time belongs to the previous date, so it is cleared before new times are
            // fetched for saveDate.
            getBinding().scheduleTimeView.binding.etContent.setText("");
            callbackParams.put("scheduleTime", null);
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                showNetworkErrorDialog(getActivity().getResources().getString(R.string.network_error_msg));
                return;
            }
            // Clearing focus from the phone field fires its focus listener, which can run the
            // existing-callback check as well.
            getBinding().etTelephone.clearFocus();
            showLoading();
            viewModel28.fetchScheduleTimes(callbackParams.get("problemType"), AppConfig.getCountryCode(),
                    callbackParams.get("saveDate"), AppConfig.getLanguage(), callbackParams.get("serialNumber"));
            getBinding().scheduleTimeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setStatusBarTheme(getActivity(), R.color.bg_card, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a problem type changed in another step is reflected when the
        // user comes back.
        updateCaseNumberVisibility();
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in initViews, so a destroyed view receives no further events.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public class CallMethodAdapter extends BaseQuickAdapter<CallMethodResponse.Item, BaseViewHolder> {
        public CallMethodAdapter() {
            super(R.layout.item_call_method);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, CallMethodResponse.Item item) {
            // The label shows the item's key, while its value decides the schedule or immediate
            // behaviour.
            ImageView imageView = (ImageView) holder.getView(R.id.ima);
            holder.setText(R.id.tv, item.getKey());
            View container = (ConstraintLayout) holder.getView(R.id.con);
            imageView.setSelected(item.isSelected());
            holder.setTextColor(R.id.tv,
                    StepTwoFragment.this.requireActivity().getResources().getColor(item.getTextColor()));
            // A new listener is set on each bind, tied to the item bound at that moment.
            container.setOnClickListener(view -> onItemClick(item, view));
        }

        public final void onItemClick(CallMethodResponse.Item item, View view) {
            // Tapping the method that is already selected does nothing, so the list is not redrawn
            // and no fields change.
            if (item.isSelected()) {
                return;
            }
            List<CallMethodResponse.Item> data = getData();
            if (!data.isEmpty()) {
                for (CallMethodResponse.Item other : data) {
                    other.setSelected(false);
                }
            }
            StepTwoFragment.this.hideCallMethodError();
            callbackParams.put("callMethodKey", item.getKey());
            callbackParams.put("callMethod", item.getValue());
            item.setSelected(true);
            if (item.getValue() != null && item.getValue().contains("Schedule")) {
                getBinding().scheduleDateView.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(getBinding().scheduleDateView.binding.etContent.getText().toString())) {
                    getBinding().scheduleTimeView.setVisibility(View.GONE);
                } else {
                    getBinding().scheduleTimeView.setVisibility(View.VISIBLE);
                }
            } else if (item.getValue() != null && item.getValue().contains("Now")) {
                getBinding().scheduleDateView.setVisibility(View.GONE);
                getBinding().scheduleTimeView.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }

        /**
         * Returning the position gives each row its own view type, so rows are never recycled into
         * other positions.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
}
