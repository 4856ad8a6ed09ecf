/*
 * Final review-and-submit step of the callback request. initViews reads the shared params map from
 * the activity-scoped CallBackViewModel and builds one AccountInfo row per label key, in fixed
 * order, for a list that does not scroll itself (two columns on tablets). submitForm drops
 * display-only keys, adds source and language, and submits through the view model. handleResponse,
 * observed on the submit LiveData, either runs onSubmitSuccess or shows an error dialog.
 * onSubmitSuccess stores a summary in preferences, sets the ready flag, greys the rows and posts
 * an ImageSelectionState event. Once ready is set, later submit results are ignored; each time the
 * fragment is shown again, the rows are rebuilt from params.
 */
package com.lenovo.serviceit.support.callback;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentStepFourBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AccountInfo;
import unnamed.AccountUtils;
import unnamed.CustomDialog;
import unnamed.DeviceUtils;
import unnamed.AccountErrorMessages;
import de.greenrobot.event.EventBus;
import unnamed.GenericResponse;
import unnamed.HelpPreferences;
import unnamed.ImageSelectionState;
import unnamed.LocaleStorage;
import unnamed.NetworkUtils;
import unnamed.Resource;
import unnamed.StatusBarUtils;

public class StepFourFragment extends CommonFragment<FragmentStepFourBinding> {

    /**
     * Activity-scoped, so it is the same instance the earlier steps filled.
     */
    public CallBackViewModel viewModel;
    /**
     * Backing list of the adapter created in initViews; onHiddenChanged clears and refills this
     * same list in place.
     */
    public List<AccountInfo> items;
    public CallBackStepFourAdapter adapter;
    public Map<String, String> formData;
    /**
     * Row key to display label. The keys must match params keys written by earlier steps, or the
     * row value is null.
     */
    public LinkedHashMap<String, String> labels;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step_four;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initViews(View view) {
        StatusBarUtils.setStatusBarTheme(getActivity(), R.color.bg_card, true);
        viewModel = getActivityViewModel(CallBackViewModel.class);

        formData = viewModel.getParams();

        getBinding().callbackStepTop.tvTitle.setText(getString(R.string.str_callback_step4_title));
        getBinding().callbackStepTop.tvBottom.setText(getString(R.string.str_callback_step4_bottom));
        // getDimension returns pixels as a float, and the cast drops the fraction.
        int general_margin = (int) (requireActivity().getResources().getDimension(R.dimen.layout_half_margin));
        if (DeviceUtils.isTablet(requireActivity())) {
            // Vertical scrolling is switched off so the list itself does not take scroll gestures.
            GridLayoutManager layoutManager =
                    new GridLayoutManager(requireActivity(), 2) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
            getBinding().rv.setLayoutManager(layoutManager);
            int margin = (int) (requireActivity().getResources().getDimension(R.dimen.layout_margin));
            // Tablets pass twice layout_margin as the second spacing value; phones pass 0.
            getBinding().rv.addItemDecoration(new CallBackSpaceItemDecoration(general_margin, margin * 2));
        } else {
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(requireActivity()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            getBinding().rv.setLayoutManager(layoutManager);
            getBinding().rv.addItemDecoration(new CallBackSpaceItemDecoration(general_margin, 0));
        }

        // LinkedHashMap keeps insertion order, so rows appear exactly in this order on screen and
        // in the saved JSON.
        labels = new LinkedHashMap<>();
        labels.put("serialNumber", getString(R.string.str_callback_serial_number));
        labels.put("countryService", getString(R.string.str_callback_country));
        labels.put("callMethodKey", getString(R.string.str_callback_call_method));
        labels.put("preferredLanguageKey", getString(R.string.str_callback_preferred));
        labels.put("scheduleDate", getString(R.string.str_callback_schedule_date));
        labels.put("scheduleTimeKey", getString(R.string.str_callback_schedule_time));
        labels.put("telephone", getString(R.string.str_phone_number));
        labels.put("description", getString(R.string.str_callback_des));
        labels.put("firstName", getString(R.string.str_first_name));
        labels.put("email", getString(R.string.str_callback_email));
        items = new ArrayList<>();
        // items must exist before this call, because buildItems only appends.
        buildItems();
        adapter = new CallBackStepFourAdapter(items, requireActivity());
        getBinding().rv.setAdapter(adapter);
    }

    /**
     * AccountInfo fields carry row data here: firstName is the label, phoneNumber the value,
     * message the key, token the serial, retryCount the row kind (2 for the name row, 1 otherwise)
     * and maxRetries a color resource id. The method appends and does not clear.
     */
    public final void buildItems() {
        for (Map.Entry<String, String> entry : labels.entrySet()) {
            String key = entry.getKey();
            String label = entry.getValue();
            String value = formData.get(key);
            AccountInfo item = new AccountInfo();

            item.setFirstName(label);
            item.setPhoneNumber(value);
            item.setMessage(entry.getKey());
            // The serial row keeps the serial in token and replaces its value with the warranty
            // label, ": " and params' warrantyStatus. Java concatenation writes the text "null"
            // when warrantyStatus is absent.
            if ("serialNumber".equals(key)) {
                item.setToken(formData.get("serialNumber"));
                value = getResources().getString(R.string.str_warranty_status) + ": " + formData.get("warrantyStatus");
                item.setPhoneNumber(value);
            }
            // The name row carries a second label and the lastName value, so one row shows both
            // names.
            if ("firstName".equals(key)) {
                item.setRetryCount(2);
                item.setLastName(getString(R.string.str_last_name));
                item.setEmail(formData.get("lastName"));
            } else {
                item.setRetryCount(1);
            }
            // The country row is always grey; once ready is true every row is grey; any other row
            // gets the blue color resource.
            if ("countryService".equals(key) || viewModel.isReady()) {
                item.setMaxRetries(R.color.icon_color_grey_light);
            } else {
                item.setMaxRetries(R.color.lenovo_primary_blue);
            }
            items.add(item);
        }
    }

    public final void handleResponse(Resource<GenericResponse> response) {
        // After a successful submit, any later emission returns here without touching loading or
        // dialogs. An example is LiveData handing its stored value to a newly attached observer.
        if (viewModel.isReady()) {
            return;
        }
        dismissLoading();
        // Success needs all three: isSuccess, a non-null body, and a status equal to "success",
        // compared case-sensitively.
        if (response.isSuccess() && response.getRes() != null && "success".equals(response.getRes().getStatus())) {
            onSubmitSuccess();
        } else {
            // Field errors are joined as key:value pairs separated by commas in the map's
            // iteration order, for example "email:invalid,telephone:required". The trailing comma
            // is then cut off, and the joined text goes under the server message after a newline.
            if (response.getRes() != null && response.getRes().getErrors() != null) {
                String errors = "";
                Map<String, String> map = response.getRes().getErrors();
                for (Map.Entry<String, String> entry : map.entrySet()
                ) {
                    errors += entry.getKey() + (":") + entry.getValue() + (",");
                }
                if (errors.endsWith(",")) {
                    int length = errors.length() - 1;
                    errors = errors.substring(0, length);
                }
                showErrorDialog(null, response.getRes().getMessage() + "\n" + errors);
            } else {
                // When getRes() is null the error code is shown instead; loading has already been
                // dismissed.
                try {
                    if (response.getRes() != null && response.getRes().getMessage() != null) {
                        showErrorDialog(null, response.getRes().getMessage());
                    } else {
                        showErrorDialog(response.getErrorInfo().getCodeStr(), null);
                    }
                } catch (Throwable e) {
                }
            }
        }
    }

    @Override
    public void initObservers() {
        // The fragment is the lifecycle owner, so results are delivered only while it is started.
        viewModel.getSubmitResult().observe(this, this::handleResponse);
    }

    public void submitForm() {
        // The network check comes before showLoading, so the offline path leaves no spinner
        // behind; handleResponse dismisses loading otherwise.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showErrorDialog(null, getActivity().getResources().getString(R.string.network_error_msg));
            return;
        }
        showLoading();
        Set<Map.Entry<String, String>> entries = formData.entrySet();
        Map<String, Object> map = new HashMap<>();
        // These two are put first, so a params entry named source or language would overwrite them
        // in the loop below.
        map.put("source", "LENOVO_HELP");
        map.put("language", LocaleStorage.getSavedLanguage());

        // Only form fields are sent; display-only keys stay local
        for (Map.Entry<String, String> entry : entries) {
            String key = entry.getKey();
            String label = entry.getValue();
            String value;
            // Seven keys are excluded; everything else in params is sent, including lastName,
            // saveDate and any key that has no row on this page.
            if (!key.equals("problemTypeKey") && !key.equals("preferredLanguageKey") && !key.equals("callMethodKey") && !key.equals("scheduleTimeKey") && !key.equals("caseNumber") && !key.equals("warrantyStatus") && !key.equals("brand")) {
                value = label;
                map.put(key, value);
            }
        }
        // This runs after the loop so it overrides the scheduleDate copied from params. The server
        // gets saveDate's value, or null when saveDate is absent.
        map.put("scheduleDate", formData.get("saveDate"));

        viewModel.submitCallbackForm(map);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onSubmitSuccess() {
        // This runs before setReady(true), so the rows it stores get the not-yet-ready colors:
        // blue for all but the country row.
        saveCallbackData();
        viewModel.setReady(true);
        showSuccessDialog();

        // After success, every visible row is turned grey and the adapter redraws the whole list.
        if (items != null && !items.isEmpty()) {
            for (AccountInfo item : items) {
                item.setMaxRetries(R.color.icon_color_grey_light);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        ImageSelectionState imageSelectionState = new ImageSelectionState();
        imageSelectionState.setHasEmail(true);
        EventBus.getDefault().post(imageSelectionState);
    }

    // Stores the summary of a scheduled callback and appends its key to the account's callback list
    public final void saveCallbackData() {
        String method = formData.get("callMethod");
        // Matching is a case-sensitive substring test, so a callMethod containing "Now" skips
        // saving. A null callMethod goes on to save.
        if (method != null && method.contains("Now")) {
            return;
        }
        String accountId = AccountUtils.getAccountId();
        List<AccountInfo> list = new ArrayList<>();
        // A separate list is built rather than reusing items, so the JSON is made from fresh
        // objects and colors reflect the ready flag at this moment.
        for (Map.Entry<String, String> entry : labels.entrySet()) {
            String key = entry.getKey();
            String label = entry.getValue();
            String value = formData.get(key);
            AccountInfo item = new AccountInfo();
            item.setFirstName(label);
            item.setPhoneNumber(value);
            item.setMessage(entry.getKey());
            if ("serialNumber".equals(key)) {
                item.setToken(formData.get("serialNumber"));
                value = getResources().getString(R.string.str_warranty_status) + ": " + formData.get("warrantyStatus");
                item.setPhoneNumber(value);
            }
            if ("firstName".equals(key)) {
                item.setRetryCount(2);
                item.setLastName(getString(R.string.str_last_name));
                item.setEmail(formData.get("lastName"));
            } else {
                item.setRetryCount(1);
            }
            if ("countryService".equals(key) || viewModel.isReady()) {
                item.setMaxRetries(R.color.icon_color_grey_light);
            } else {
                item.setMaxRetries(R.color.lenovo_primary_blue);
            }
            list.add(item);
        }

        Gson gson = new Gson();
        String json = gson.toJson(list);
        // Entry key is account id, serial, schedule date and time key joined by underscores. For
        // example, account "a1", serial "S1", date "D", time "T" gives "a1_S1_D_T"; submitting the
        // same four values again overwrites that entry.
        String preKey = accountId + "_" + formData.get("serialNumber") + "_" +
                formData.get("scheduleDate") + "_" + formData.get("scheduleTimeKey");

        HelpPreferences.putString2(preKey, json);

        String key = accountId + "_callback";
        // The index string appends "serial_date_time#" on each save without checking for
        // duplicates. For example, an empty index becomes "S1_D_T#", and saving the same values
        // again yields "S1_D_T#S1_D_T#".
        String exitsKeys = HelpPreferences.getString2(key);
        if (exitsKeys == null) {
            exitsKeys = "";
        }
        exitsKeys += formData.get("serialNumber") + "_" + formData.get("scheduleDate") + "_" + formData.get("scheduleTimeKey") + "#";
        HelpPreferences.putString2(key, exitsKeys);
    }

    /**
     * A null or empty list changes nothing. Otherwise the given list replaces the adapter and the
     * rows are greyed. ready is set so later submit results are ignored, and an event with
     * verified true is posted.
     */
    public void showItems(List<AccountInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (AccountInfo item : list) {
            item.setMaxRetries(R.color.icon_color_grey_light);
        }
        adapter = new CallBackStepFourAdapter(list, getActivity());
        getBinding().rv.setAdapter(adapter);
        viewModel.setReady(true);
        ImageSelectionState imageSelectionState = new ImageSelectionState();
        imageSelectionState.setVerified(true);
        EventBus.getDefault().post(imageSelectionState);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setStatusBarTheme(getActivity(), R.color.bg_card, true);
            items.clear();
            buildItems();
            adapter.notifyDataSetChanged();
        }
    }

    private void showSuccessDialog() {
        CustomDialog dialog = new CustomDialog(requireContext());
        dialog.setMessageWithBold(getString(R.string.str_callback_success), getString(R.string.str_callback_want_save));
        dialog.setTitle(requireActivity().getResources().getString(R.string.lid_create_success_title));
        dialog.setCloseButton(requireActivity().getResources().getString(R.string.cancel), StepFourFragment::dismissDialog);
        // Cancel only dismisses; Save goes to saveScreenshot.
        dialog.setLeftButton(requireActivity().getResources().getString(R.string.save), this::saveScreenshot);
        dialog.show();
    }

    /**
     * Logs the click, dismisses the dialog and posts an event with hasPhone true; no image is
     * captured in this method.
     */
    private void saveScreenshot(DialogInterface dialog, int which) {
        trackEvent("save_screenshot", null);
        dialog.dismiss();
        ImageSelectionState imageSelectionState = new ImageSelectionState();
        imageSelectionState.setHasPhone(true);
        EventBus.getDefault().post(imageSelectionState);

    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showErrorDialog(String code, String message) {
        View inflate = View.inflate(getActivity(), R.layout.activity_exception, null);
        TextView tv = inflate.findViewById(R.id.solution_exception_tv);
        // A non-empty code wins and is turned into text by AccountErrorMessages; otherwise the raw
        // message is shown.
        if (!TextUtils.isEmpty(code)) {
            tv.setText(AccountErrorMessages.getErrorMessage(code));
        } else {
            tv.setText(message);
        }
        CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(requireActivity());
        dialogBuilder.setCancelable(true);
        dialogBuilder.setView(inflate);
        dialogBuilder.create().show();
    }

    public void trackEvent(String button, String type) {
        Map<String, String> param = new HashMap<>();
        param.put("source", "step_four");
        param.put("option", button);
        // type is optional and left out of the event when null, as on the screenshot click.
        if (type != null) {
            param.put("type", type);
        }
        AnalyticsMonitor.getInstance().uploadClickEvent("schedule_callback_feature", param);
    }
}
