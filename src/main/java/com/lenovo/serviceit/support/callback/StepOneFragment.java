/*
 * Runs the first step of a callback request. The user picks a problem type from a suggestion list,
 * enters or picks a serial number, and submits both for a status check. Form values live in the
 * params map of the activity-scoped CallBackViewModel, and that model's flags switch the screen
 * between the input layout and the result layout. initViews assigns viewModel and params, which
 * the listeners and observers read, so it has to run before them. Results come back through the
 * LiveData observers in initData, and ImageSelectionState events on EventBus carry signals to and
 * from other components.
 */
package com.lenovo.serviceit.support.callback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentStepOneBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AccountInfo;
import unnamed.AccountUtils;
import unnamed.CustomDialog;
import unnamed.DeviceUtils;
import de.greenrobot.event.EventBus;
import unnamed.HelpPreferences;
import unnamed.ImageSelectionState;
import unnamed.LanguageOption;
import unnamed.LocaleStorage;
import unnamed.NetworkUtils;
import unnamed.SimplePageType;
import unnamed.ServiceNavigator;
import unnamed.ServiceStatus;
import unnamed.StatusBarUtils;

public class StepOneFragment extends CommonFragment<FragmentStepOneBinding> {
    /**
     * Activity-scoped model shared with the other steps; assigned in initViews, so null before
     * that.
     */
    public CallBackViewModel viewModel;
    /**
     * Taken from viewModel.getParams() in initViews. This class writes the keys serialNumber,
     * problemType, countryService, brand and warrantyStatus.
     */
    public Map<String, String> params;
    /**
     * Set to true when a duplicate-serial candidate list is shown. Cleared only when a matching
     * candidate is picked. While it is true, every text change in a swaps the saved-serial adapter
     * back in.
     */
    public boolean autoFillPending;
    /**
     * Serials restored from the underscore-joined preference string; null until
     * restoreCachedSerials finds a non-empty value.
     */
    public String[] cachedSerials;
    /**
     * Becomes true the first time a gains focus and is not reset in this class. From then on, an
     * empty serial counts as an error in updateFieldState.
     */
    public boolean serialFocused;
    public ColorStateList normalColor;
    public ColorStateList errorColor;
    /**
     * Adapter over cachedSerials; the duplicate-candidate adapter temporarily replaces it on a.
     */
    public ArrayAdapter<String> serialAdapter;

    @Override
    public void initObservers() {
        // Clicks on l, t, k, q and w all go to onViewClicked, which dispatches on view id.
        getBinding().l.setOnClickListener(this);
        getBinding().t.setOnClickListener(this);
        getBinding().k.setOnClickListener(this);
        getBinding().q.setOnClickListener(this);
        getBinding().w.setOnClickListener(this);
        getBinding().a.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After a duplicate list has been shown, typing puts the saved-serial suggestions
                // back on a and reopens its drop-down. The dismiss comes first so the old list
                // closes before the adapter changes.
                if (autoFillPending) {
                    getBinding().a.dismissDropDown();
                    if (serialAdapter != null) {
                        getBinding().a.setAdapter(serialAdapter);
                        getBinding().a.setCompletionHint(null);
                        adjustDropDownHeightFor(cachedSerials);
                        getBinding().a.showDropDown();
                    }
                }
                updateFieldState();
                // The stored value is upper-cased and trimmed, so typing " ab12 " stores "AB12".
                // The text shown in a is left unchanged.
                params.put("serialNumber", s.toString().toUpperCase().trim());
            }
        });
        getBinding().a.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                serialFocused = true;
                // On focus, the saved serials open at once, but only when at least one exists.
                if (cachedSerials != null && cachedSerials.length > 0) {
                    getBinding().a.showDropDown();
                }
            } else {
                // On blur, a locked event is posted, the required-field error is re-evaluated and
                // the suggestion list closes.
                postClearSerialEvent();
                updateFieldState();
                getBinding().a.dismissDropDown();
            }
        });
    }


    @Override
    public void initData() {
        // Problem-type options are handed to showSerialSuggestions, which fills the problem-type
        // drop-down. A failed or empty result only dismisses the loading indicator.
        viewModel.getProblemTypesResult().observe(this, resource -> {
            dismissLoading();
            if (resource.isSuccess() && resource.getRes() != null) {
                List<LanguageOption> languageOptions = resource.getRes();
                showSerialSuggestions(languageOptions);
            }
        });
        viewModel.getSerialCheckResult().observe(this, resource2 -> {
            dismissLoading();
            // validateAndSubmit sets enabled to false before submitting. A result that arrives
            // after the user has gone back to input mode (enabled true) is therefore ignored.
            if (viewModel.isEnabled()) {
                return;
            }
            if (resource2.isSuccess() && resource2.getRes() != null) {
                ServiceStatus serviceStatus = resource2.getRes();
                showServiceStatus(serviceStatus);
            } else {
                // On a failed check, the input is re-enabled and the brand is blanked, so a brand
                // from an earlier success is not sent on.
                viewModel.setEnabled(true);
                params.put("brand", "");
            }
        });
        // When the fragment is rebuilt while input is enabled, this restores the input layout
        // instead of the result layout.
        if (viewModel.isEnabled()) {
            getBinding().d.setVisibility(View.VISIBLE);
            getBinding().e.setVisibility(View.GONE);
            getBinding().s.setVisibility(View.GONE);
            getBinding().o.setVisibility(View.GONE);
            getBinding().f.setVisibility(View.GONE);
            getBinding().C.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews(View savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        StatusBarUtils.setStatusBarTheme(getActivity(), R.color.bg_card, true);
        // The guard prevents a double registration when the view is recreated; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(StepOneFragment.this)) {
            EventBus.getDefault().register(StepOneFragment.this);
        }
        viewModel = getActivityViewModel(CallBackViewModel.class);
        normalColor = ResourcesCompat.getColorStateList(getResources(), R.color.callback_item_normal_color, null);
        errorColor = ResourcesCompat.getColorStateList(getResources(), R.color.callback_item_error_color, null);
        params = viewModel.getParams();
        getBinding().a.setDropDownBackgroundResource(R.color.bg_card);
        //page title
        getBinding().g.tvTitle.setText(getString(R.string.str_callback_step1_title));
        getBinding().g.tvBottom.setText(getString(R.string.str_callback_step1_bottom));
        //problem type
        getBinding().i.setMap(params);
        getBinding().i.setupField(getString(R.string.str_callback_problem_type), "problemTypeKey");
        //country
        if (!params.containsKey("countryService")) {
            params.put("countryService", LocaleStorage.getSavedCountry());
        }
        getBinding().j.binding.tvTitle.setText(getString(R.string.str_callback_country));
        getBinding().j.binding.etContent.setText(LocaleStorage.getCountryName());
        getBinding().j.binding.etContent.setTextColor(getResources().getColor(R.color.icon_color_grey_light));
        getBinding().j.binding.etContent.setEnabled(false);
        getBinding().j.binding.tilContent.setEnabled(false);
        getBinding().j.binding.tilContent.setEndIconMode(TextInputLayout.END_ICON_NONE);
        //serial number
        if (!params.containsKey("serialNumber")) {
            // Creating the key with null makes later containsKey checks pass; setText(null) on the
            // next lines then leaves a empty.
            params.put("serialNumber", null);
        }
        getBinding().h.setEndIconMode(TextInputLayout.END_ICON_NONE);
        getBinding().B.setText(getString(R.string.str_callback_serial_number));
        getBinding().a.setText(params.get("serialNumber"));
        // Clearing focus triggers the blur branch of the focus listener. showServiceStatus
        // replaces this listener while duplicate candidates are shown.
        getBinding().a.setOnItemClickListener((parent, view, position, id) -> {
            getBinding().a.clearFocus();
            postClearSerialEvent();
        });
        getBinding().a.setOnClickListener(v -> {
            String[] serials = cachedSerials;
            if (serials != null && serials.length > 0)
                getBinding().a.showDropDown();
        });
        // The network check and problem-type load must come before the saved serials are attached
        // and the buttons are aligned.
        checkNetworkAndLoad();
        restoreCachedSerials();
        alignActionButtons();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step_one;
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. Only events
     * whose hasPassword is true are handled. Their description becomes the serial, and an empty
     * one also shows the required error.
     */
    public void onEventMainThread(ImageSelectionState event) {
        if (event.hasPassword()) {
            String serialNumber = event.getDescription();
            if (TextUtils.isEmpty(serialNumber)) {
                showFieldError(getString(R.string.str_callback_required));
            }
            getBinding().a.setText(serialNumber);
        }
    }

    /**
     * When offline, the view model flags are set and a default event is posted in place of
     * loading. Otherwise a non-cancelable loading indicator is shown, which the observers in
     * initData dismiss.
     */
    public void checkNetworkAndLoad() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            viewModel.setRefreshing(true);
            viewModel.setAgreed(true);
            ImageSelectionState e = new ImageSelectionState();
            e.setDefault(true);
            EventBus.getDefault().post(e);
            return;
        }
        showLoadingNotCancelable();
        String country = LocaleStorage.getSavedCountry();
        String language = LocaleStorage.getSavedLanguage();
        viewModel.checkEmail(country, language);
    }

    /**
     * Logs the click before validating; returns whatever validateAndSubmit returns.
     */
    public boolean onNextClick() {
        trackClick("next");
        return validateAndSubmit();
    }

    /**
     * Returns true only when the input layout d is hidden, which lets a caller move on. In input
     * mode it always returns false, even after a submit, because the check result arrives
     * asynchronously.
     */
    public final boolean validateAndSubmit() {
        if (getBinding().d.getVisibility() == View.VISIBLE) {
            String serialNumber = getBinding().a.getText().toString();
            String problemType = getBinding().i.binding.etContent.getText().toString();
            int flag = 0;
            // Both checks run before any return, so both errors can show at once. For example, an
            // empty problem type and an empty serial give flag 2, and both fields turn red.
            if (problemType.length() == 0) {
                getBinding().i.setErrorState(R.string.str_callback_required);
                flag++;
            }
            if (TextUtils.isEmpty(serialNumber)) {
                flag++;
                showFieldError(getString(R.string.str_callback_required));
            }
            if (flag > 0) return false;
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                showErrorDialog(getActivity().getResources().getString(R.string.network_error_msg));
                return false;
            }
            // Setting enabled to false first is what lets the serial-check observer render the
            // coming result.
            viewModel.setEnabled(false);
            showLoading();
            // The problem-type key stored by the drop-down is sent, not the displayed text.
            viewModel.submitSchedule(LocaleStorage.getSavedCountry(), serialNumber, params.get("problemType"), LocaleStorage.getSavedLanguage());
        } else {
            return true;
        }
        return false;
    }

    private void showErrorDialog(String content) {
        View errorDialogView = View.inflate(getActivity(), R.layout.activity_exception, null);
        ((TextView) errorDialogView.findViewById(R.id.solution_exception_tv)).setText(content);
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(getActivity());
        builder.setCancelable(true);
        builder.setView(errorDialogView);
        builder.show();
    }

    /**
     * Posts an event with locked set; it is sent on item selection and on loss of focus in a.
     */
    public final void postClearSerialEvent() {
        ImageSelectionState event = new ImageSelectionState();
        event.setLocked(true);
        EventBus.getDefault().post(event);
    }

    /**
     * Returns to the input layout. It also hides the error text r and sets submitted, so the next
     * check may show the import dialog.
     */
    public final void showProductInput() {
        viewModel.setSubmitted(true);
        getBinding().d.setVisibility(View.VISIBLE);
        getBinding().e.setVisibility(View.GONE);
        getBinding().s.setVisibility(View.GONE);
        getBinding().o.setVisibility(View.GONE);
        getBinding().f.setVisibility(View.GONE);
        getBinding().r.setVisibility(View.GONE);
        getBinding().C.setVisibility(View.GONE);
        viewModel.setEnabled(true);
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == getBinding().l.getId()) {
            validateAndSubmit();
        } else if (view.getId() == getBinding().t.getId()) {
            // Opens a help page and logs the click.
            ServiceNavigator.openLink(requireActivity(), "https://support.example/find-product-name");
            trackClick("how_to_find_sn");
        } else if (view.getId() == getBinding().k.getId() || view.getId() == getBinding().q.getId()) {
            showProductInput();
            trackClick("change_product");
        } else if (view.getId() == getBinding().w.getId()) {

            // Users who are not logged in go to login. Logged-in users open the product page with
            // a callback flag in its arguments.
            if (!AccountUtils.isLoggedIn()) {

                ServiceNavigator.openLogin(requireActivity());
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("callback", true);
                ServiceNavigator.startSimplePageNoTitleArgs(getActivity(), SimplePageType.USER_PRODUCT, bundle);
            }
            trackClick("open_my_product");
        }
    }

    /**
     * Measures l, w, h and a without constraints, then sets top margins that centre l and w on the
     * a row inside h. For example, h 120, a 80 and l 40 give 120 - 80 + (80 - 40) / 2 = 60.
     */
    public final void alignActionButtons() {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getBinding().l.measure(w, h);
        int callHeight = getBinding().l.getMeasuredHeight();
        int manualHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int manualW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getBinding().w.measure(manualHeight, manualW);
        int manualHeight2 = getBinding().w.getMeasuredHeight();
        int problemHeight1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int problemHeight2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getBinding().h.measure(problemHeight1, problemHeight2);
        int problemHeight = getBinding().h.getMeasuredHeight();
        int serialHeight1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int serialHeight2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getBinding().a.measure(serialHeight1, serialHeight2);
        int serialHeight = getBinding().a.getMeasuredHeight();
        ViewGroup.MarginLayoutParams ps = (ViewGroup.MarginLayoutParams) getBinding().l.getLayoutParams();
        ps.topMargin = problemHeight - serialHeight + (serialHeight - callHeight) / 2;
        ViewGroup.MarginLayoutParams pm = (ViewGroup.MarginLayoutParams) getBinding().w.getLayoutParams();
        pm.topMargin = problemHeight - serialHeight + (serialHeight - manualHeight2) / 2;
    }

    /**
     * Turns the label B and the box h red and shows the message in r. clearFieldError reverses all
     * three.
     */
    public final void showFieldError(String text) {
        getBinding().B.setTextColor(getResources().getColor(R.color.red));
        getBinding().r.setVisibility(View.VISIBLE);
        getBinding().r.setText(text);
        getBinding().r.setTextColor(getResources().getColor(R.color.red));
        getBinding().h.setBoxStrokeColorStateList(errorColor);
    }

    public final void clearFieldError() {
        getBinding().B.setTextColor(getResources().getColor(R.color.text_color_title));
        getBinding().r.setVisibility(View.GONE);
        getBinding().h.setBoxStrokeColorStateList(normalColor);
    }

    /**
     * An empty serial counts as an error only after a has been focused once, so a fresh screen
     * starts without errors.
     */
    public final void updateFieldState() {
        if (serialFocused && TextUtils.isEmpty(getBinding().a.getText().toString())) {
            showFieldError(getString(R.string.str_callback_required));
        } else {
            clearFieldError();
        }
    }

    /**
     * Renders a serial-check result. "success" and the warning statuses show the result layout
     * with an icon. A failed message mentioning both "duplicate" and "serial" offers candidate
     * serials. Any other status shows the message as a field error and re-enables input.
     */
    public final void showServiceStatus(ServiceStatus it) {
        Map<String, Integer> warrantyStatus = new HashMap<>();
        warrantyStatus.put("OutWarranty", R.string.str_callback_outOfWarranty);
        warrantyStatus.put("InWarranty", R.string.str_callback_inWarranty);
        warrantyStatus.put("NoWarranty", R.string.str_callback_noWarranty);
        // C is reset first because the success path appends the message to its current text.
        getBinding().C.setText("");
        String status = it.getStatus();
        String message = it.getMessage();
        if ("success".equals(status)) {
            getBinding().f.setImageResource(R.drawable.ic_callback_tick);
        } else if ("warning".equals(status) || "outOfWarranty".equals(status)) {
            getBinding().f.setImageResource(R.drawable.ic_callback_warn);
            // Warnings prefix the message with a localized label and a colon.
            getBinding().C.setText(getActivity().getResources().getString(R.string.str_callback_warning) + ": ");
        } else if ("failed".equals(status) && !TextUtils.isEmpty(message) && message.contains("duplicate") && message.contains("serial")) {
            // The untyped data is converted to JSON with Gson and read as an array of strings. If
            // it is not an array, the JSONException is printed and nothing is shown.
            Object data = it.getData();
            Gson gson = new Gson();
            String s = gson.toJson(data);
            try {
                JSONArray jsonArray = new JSONArray(s);
                if (jsonArray.length() > 0) {
                    String[] list = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list[i] = jsonArray.getString(i);
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(), R.layout.item_drop_tips, list);
                    getBinding().a.setCompletionHint(getResources().getString(R.string.product_init_product_empty));
                    getBinding().a.setAdapter(adapter);
                    adjustDropDownHeightFor(list);
                    getBinding().a.showDropDown();
                    // The text present when the list opened is kept, so it can be put back after a
                    // candidate is picked.
                    String currentText = getBinding().a.getText().toString();
                    autoFillPending = true;
                    getBinding().a.setOnItemClickListener((parent, view, position, id) -> {
                        String s1 = getBinding().a.getText().toString();
                        // A pick is accepted only while pending. If the text is exactly 15
                        // characters, the candidate must contain it. Otherwise the text must equal
                        // the candidate. For example, "ABC" accepts only "ABC", while a
                        // 15-character text accepts any candidate that contains it.
                        if (autoFillPending && (s1.length() == 15 || s1.equals(list[position])) && (s1.length() != 15 || list[position].contains(s1))) {
                            String serialNumber = list[position];
                            autoFillPending = false;
                            getBinding().a.setText(currentText);
                            viewModel.setEnabled(false);
                            showLoading();
                            // The chosen candidate is submitted directly, and the result comes
                            // back through the same observer.
                            viewModel.submitSchedule(LocaleStorage.getSavedCountry(), serialNumber, params.get("problemType"), LocaleStorage.getSavedLanguage());
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returning here keeps the input layout visible so the user can choose a candidate.
            return;
        } else {
            showFieldError(it.getMessage());
            viewModel.setEnabled(true);
            return;
        }
        // On success or warning, the saved-serial suggestions replace any candidate list before
        // the view switches to the result layout.
        getBinding().a.setCompletionHint(null);
        if (serialAdapter != null) {
            getBinding().a.setAdapter(serialAdapter);
            adjustDropDownHeightFor(cachedSerials);
        }
        viewModel.setEnabled(false);
        getBinding().d.setVisibility(View.GONE);
        getBinding().e.setVisibility(View.VISIBLE);
        getBinding().C.setText(getBinding().C.getText().toString() + it.getMessage());
        getBinding().f.setVisibility(View.VISIBLE);
        getBinding().C.setVisibility(View.VISIBLE);
        Object data = it.getData();
        Gson gson = new Gson();
        String s = gson.toJson(data);
        // Product data takes the same Gson round trip and is parsed as ProductInfo. A null result
        // leaves only the status line filled.
        ServiceStatus.ProductInfo product = gson.fromJson(s, ServiceStatus.ProductInfo.class);
        if (product != null) {
            List<ServiceStatus.ProductInfo.Warranty> warrantyList;
            // Serials are stored per user as an underscore-terminated string. "" becomes "SN1_",
            // then "SN1_SN2_", which restoreCachedSerials splits back into SN1 and SN2. The
            // contains check skips serials already present.
            String key = AccountUtils.getUserId() + "_callback_serialNum";
            String cache = HelpPreferences.getString2(key);
            if (cache == null) cache = "";
            if (!cache.contains(product.getSerialNumber())) {
                HelpPreferences.putString2(key, cache + product.getSerialNumber() + "_");
            }
            // This per-user entry is '#'-separated. The last segment containing the serial names a
            // preference that holds a JSON array of AccountInfo, which is offered in the import
            // dialog.
            String ss = HelpPreferences.getString2(AccountUtils.getUserId() + "_callback");
            if (!TextUtils.isEmpty(ss) && ss.contains(product.getSerialNumber())) {
                String xx = "";
                for (String s1 : ss.split("#")) {
                    if (s1.contains(product.getSerialNumber())) {
                        xx = AccountUtils.getUserId() + "_" + s1;
                    }
                }
                String jsonString = HelpPreferences.getString2(xx);
                AccountInfo[] accountInfos1 = new Gson().fromJson(jsonString, AccountInfo[].class);
                List<AccountInfo> accountInfos = Arrays.asList(accountInfos1);
                showImportDialog(String.format(getResources().getString(R.string.str_callback_submitted), product.getSerialNumber()), accountInfos);
            }

            getBinding().p.setText(product.getSerialNumber());
            // The localized warranty text is stored, not the raw status code.
            params.put("warrantyStatus", getString(warrantyStatus.get(product.getWarrantyStatus())));
            params.put("brand", product.getBrand());
            getBinding().z.setText(getString(R.string.str_warranty_status) + ": " + getString(warrantyStatus.get(product.getWarrantyStatus())));
            warrantyList = product.getWarranties();
            // The warranty header s and list o are hidden when there are no warranties, but the
            // adapter is still attached.
            if (warrantyList == null || warrantyList.isEmpty()) {
                getBinding().s.setVisibility(View.GONE);
                getBinding().o.setVisibility(View.GONE);
            } else {
                getBinding().s.setVisibility(View.VISIBLE);
                getBinding().o.setVisibility(View.VISIBLE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            getBinding().o.setLayoutManager(layoutManager);
            WarrantyHistoryAdapter adapter = new WarrantyHistoryAdapter(getActivity());
            adapter.setNewData(warrantyList);
            getBinding().o.setAdapter(adapter);
        }
    }

    /**
     * Shown only while submitted is true. Either button clears that flag, so the dialog appears at
     * most once per return to the input layout.
     */
    public final void showImportDialog(String message, final List<AccountInfo> finalAccountInfos) {
        if (!viewModel.isSubmitted()) return;
        final CustomDialog dialog = new CustomDialog(requireContext());

        dialog.setMessageHtml(message);

        dialog.setTitle(requireActivity().getResources().getString(R.string.str_ecom_language_tips));
        dialog.setCloseButton(requireActivity().getResources().getString(R.string.cancel), (dialog1, which) -> {
            viewModel.setSubmitted(false);
            dialog1.dismiss();
        });
        dialog.setLeftButton(requireActivity().getResources().getString(R.string.str_callback_import), (dialog1, which) -> {
            viewModel.setSubmitted(false);
            // Import posts a bound event that carries the stored account entries for another
            // component to apply.
            ImageSelectionState event = new ImageSelectionState();
            event.setBound(true);
            event.setItems(finalAccountInfos);
            EventBus.getDefault().post(event);
        });
        dialog.show();
    }

    public void trackClick(String option) {
        // This local map shadows the params field, so analytics values never reach the form data.
        Map<String, String> params = new HashMap<>();
        params.put("source", "step_one");
        params.put("option", option);
        AnalyticsMonitor.getInstance().uploadClickEvent("schedule_callback_feature", params);
    }

    /**
     * Despite the name, this fills the problem-type field i with option values. Picking an option
     * stores that option's key.
     */
    public final void showSerialSuggestions(List<LanguageOption> options) {
        int optionsSize = options.size();
        String[] problemTypeString = new String[optionsSize];
        for (int i = 0; i < options.size(); i++) {
            problemTypeString[i] = options.get(i).getValue();
        }
        // With no options, nothing is attached and the field keeps any earlier adapter.
        if (optionsSize <= 0) return;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(), R.layout.item_drop_tips, problemTypeString);
        getBinding().i.binding.etContent.setAdapter(adapter);
        getBinding().i.binding.etContent.setOnItemClickListener((parent, view, position, id) -> {
            // A change to an already chosen problem type also posts an enabled event.
            if (!TextUtils.isEmpty(params.get("problemType"))) {
                ImageSelectionState event = new ImageSelectionState();
                event.setEnabled(true);
                EventBus.getDefault().post(event);
            }
            params.put("problemType", options.get(position).getKey());
            showProductInput();
        });
        // More than five options caps the list at five rows of A's height, so 8 options with A at
        // 48 px give 240 px. The height is read in a post so A has already been laid out.
        if (optionsSize > 5) {
            getBinding().A.post(this::adjustSuggestionHeight);
        } else {
            getBinding().i.binding.etContent.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void adjustSuggestionHeight() {
        getBinding().i.binding.etContent.setDropDownHeight((getBinding().A.getHeight() * 5));
    }

    private void adjustDropDownHeight() {
        getBinding().a.setDropDownHeight((getBinding().A.getHeight() * 5));
    }

    /**
     * Same five-row rule for the serial drop-down; null or short arrays wrap their content.
     */
    private void adjustDropDownHeightFor(String[] array) {
        if (array != null && array.length > 5) {
            getBinding().A.post(this::adjustDropDownHeight);
        } else {
            getBinding().a.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * String.split drops the trailing empty piece, so "SN1_SN2_" yields exactly two entries.
     */
    private void restoreCachedSerials() {
        String saved = HelpPreferences.getString2(AccountUtils.getUserId() + "_callback_serialNum");
        if (!TextUtils.isEmpty(saved)) {
            cachedSerials = saved.split("_");
            serialAdapter = new ArrayAdapter<>(requireActivity(), R.layout.item_drop_tips, cachedSerials);
            getBinding().a.setAdapter(serialAdapter);
            getBinding().a.setCompletionHint(null);
            adjustDropDownHeightFor(cachedSerials);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar theme is reapplied when the fragment becomes visible again.
        if (!hidden) {
            StatusBarUtils.setStatusBarTheme(getActivity(), R.color.bg_card, true);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Inner class, so it reads the fragment's viewModel to remember which warranty rows are
     * expanded.
     */
    public class WarrantyHistoryAdapter extends BaseQuickAdapter<ServiceStatus.ProductInfo.Warranty, BaseViewHolder> {

        public Context context;

        public WarrantyHistoryAdapter(Context context) {
            super(R.layout.item_callback_history);
            this.context = context;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ServiceStatus.ProductInfo.Warranty item) {
            TextView tv = baseViewHolder.getView(R.id.tv_war);
            ImageView imageView = baseViewHolder.getView(R.id.ima);
            ConstraintLayout constraintLayout = baseViewHolder.getView(R.id.con);
            baseViewHolder.setText(R.id.tv_id, "ID:  " + item.getCode());
            String startTime = item.getStart();
            String endTime = item.getEnd();
            // Only the first 10 characters of each time are shown. Values shorter than 10
            // characters, or empty, show as blank.
            String startTime2 = (!TextUtils.isEmpty(startTime) && startTime.length() >= 10) ? startTime.substring(0, 10) : "";
            String endTime2 = (!TextUtils.isEmpty(endTime) && endTime.length() >= 10) ? endTime.substring(0, 10) : "";
            String bottomTextStartTime = context.getResources().getString(R.string.str_callback_startDate) + "  " + startTime2;
            String bottomTextEndTime = context.getResources().getString(R.string.str_callback_endDate) + "  " + endTime2;

            // Tablet and phone layouts use different view ids, and phones put both times on one
            // line.
            if (DeviceUtils.isTablet()) {
                baseViewHolder.setText(R.id.tv_startTime, bottomTextStartTime);
                baseViewHolder.setText(R.id.tv_EndTime, bottomTextEndTime);
                baseViewHolder.setText(R.id.tv_content, item.getDescription());
            } else {
                baseViewHolder.setText(R.id.tv_time, bottomTextStartTime + "    " + bottomTextEndTime);
                baseViewHolder.setText(R.id.tv_content_phone, item.getDescription());
            }
            tv.setText(item.getName());
            // Expansion state is keyed by warranty code in viewModel.getErrors(), so it survives
            // rebinding.
            if (viewModel != null) {
                Boolean bool = viewModel.getErrors().get(item.getCode());

                if (bool != null && bool) {
                    constraintLayout.setVisibility(View.VISIBLE);
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                    constraintLayout.setVisibility(View.GONE);
                }
            }
            // Tapping the name or the icon toggles the selected state, saves it under the code and
            // shows or hides the detail block.
            tv.setOnClickListener(view -> {
                imageView.setSelected(!imageView.isSelected());
                if (viewModel != null) {
                    viewModel.getErrors().put(item.getCode(), imageView.isSelected());
                }
                if (imageView.isSelected()) {
                    constraintLayout.setVisibility(View.VISIBLE);
                } else {
                    constraintLayout.setVisibility(View.GONE);
                }

            });
            imageView.setOnClickListener(view -> {
                imageView.setSelected(!imageView.isSelected());
                if (viewModel != null) {
                    viewModel.getErrors().put(item.getCode(), imageView.isSelected());
                }
                if (imageView.isSelected()) {
                    constraintLayout.setVisibility(View.VISIBLE);
                } else {
                    constraintLayout.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so a row view is only reused at the same
            // position.
            return position;
        }
    }
}
