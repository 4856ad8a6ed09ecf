/*
 * Looks up a repair's status from an order number and a serial or IMEI that the user enters.
 * initViews prefills the serial field from the current product and both fields from the last
 * successful lookup, and strips spaces as the user types. Each field is validated when it loses
 * focus and again when the lookup button is pressed. submitLookup sends the request through
 * RepairPresenter, whose replies arrive in onResponse or showError; the requesting flag blocks a
 * second lookup until one of them runs. handleResponse parses the reply and either swaps the input
 * form for RepairRequestView or shows an error dialog; the check-another control swaps back.
 */
package com.lenovo.serviceit.ui.service.crm;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.service.widget.RepairRequestView;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomDialog;
import unnamed.ExceptionDialogHelper;
import unnamed.ApiError;
import unnamed.AppConfig;
import unnamed.DeviceInfoProvider;
import unnamed.JsonUtils;
import unnamed.LoadingSpinnerDialog;
import unnamed.SavedProduct;
import unnamed.PreferenceHelper;
import unnamed.RepairPresenter;
import unnamed.RepairRequest;
import unnamed.RepairResponse;
import unnamed.RepairStatusView;

@Deprecated
public class RepairStatusCheckFragment extends HelpMvpBaseFragment implements View.OnFocusChangeListener, RepairStatusView {
    public MaterialEditText orderNumberInput;
    public MaterialEditText imeiInput;
    public LinearLayout inputLayout;
    public RepairRequestView repairRequestView;
    public TextView lookupButton;
    public LoadingSpinnerDialog waitDialog;
    public LayoutInflater inflater;
    /**
     * Set while a lookup is in flight and cleared by either callback; onViewClick refuses a new
     * lookup while it is true.
     */
    public boolean requesting = false;
    public RepairPresenter presenter = new RepairPresenter();
    /**
     * Inputs captured at submit time, so onResponse saves the values that were actually sent even
     * if the fields were edited while waiting.
     */
    public String savedOrderNumber;
    public String savedImei;

    /**
     * Attaches this fragment as the presenter's view on every lookup, then sends the raw field
     * text with the app language. The network-error retry also comes through here and reuses
     * whatever the fields hold at that moment.
     */
    public final void submitLookup() {
        presenter.attachView(this);
        requesting = true;
        RepairRequest requestInfo = new RepairRequest();
        requestInfo.Language = AppConfig.getLanguage();
        requestInfo.SnOrlmei = imeiInput.getText().toString();
        requestInfo.SrOrSo = orderNumberInput.getText().toString();
        savedImei = requestInfo.SnOrlmei;
        savedOrderNumber = requestInfo.SrOrSo;
        presenter.requestRepair(requestInfo);
    }

    @Override
    public void onResponse(String responseString) {
        // The inputs are saved only on success, so initViews can prefill the last looked-up pair
        // next time.
        requesting = false;
        PreferenceHelper.put("sp_oder_number_key", savedOrderNumber);
        PreferenceHelper.put("sp_imei_number_key", savedImei);
        handleResponse(responseString);
    }

    @Override
    public void showError(ApiError apiError) {
        // Clearing the flag before the dialog lets the user retry from either the dialog or the
        // lookup button.
        requesting = false;
        showNetworkError();
    }

    @Override
    public void initListener() {
        repairRequestView.findViewById(R.id.check_another).setOnClickListener(this);
        lookupButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repair_status_check;
    }

    @Override
    public void initViews(View v) {
        // Kept for handleResponse, which inflates an error layout with it.
        inflater = LayoutInflater.from(getActivity());
        repairRequestView = (RepairRequestView) v.findViewById(R.id.repair_request_check);
        repairRequestView.setVisibility(View.GONE);
        inputLayout = (LinearLayout) findView(R.id.input_information);
        orderNumberInput = (MaterialEditText) findView(R.id.ed_repair_oder_number);
        imeiInput = (MaterialEditText) findView(R.id.ed_repair_imei_number);
        DeviceInfoProvider currentProductReader = new DeviceInfoProvider(getActivity());
        SavedProduct currentProductInfo = currentProductReader.getCurrentProduct();
        // Serial takes precedence over IMEI; if neither is set, the field stays empty.
        if (currentProductInfo != null) {
            if (currentProductInfo.Serial != null) {
                imeiInput.setText(currentProductInfo.Serial);
            } else if (currentProductInfo.IMEI != null) {
                imeiInput.setText(currentProductInfo.IMEI);
            }
        }
        lookupButton = (TextView) findView(R.id.repair_lookup_btn);

        orderNumberInput.setOnFocusChangeListener(this);
        imeiInput.setOnFocusChangeListener(this);

        InputMethodManager m = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        final ArrayList<String> contentList = new ArrayList<>();
        orderNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // strip spaces from the typed text
                if (s.toString().contains(" ")) {
                    // "AB 12 34" splits into "AB", "12" and "34" and becomes "AB1234". setText
                    // re-enters this watcher, but the new text has no spaces, so the recursion
                    // stops there.
                    String[] tempAr = s.toString().split(" ");
                    String temp = "";
                    for (int i = 0; i < tempAr.length; i++) {
                        temp += tempAr[i];
                    }
                    orderNumberInput.setText(temp);
                    orderNumberInput.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        imeiInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // strip spaces from the typed text
                if (s.toString().contains(" ")) {
                    // Same stripping as the order field. Here setSelection is wrapped because a
                    // start index beyond the shortened text's length would throw inside the
                    // watcher.
                    String[] tempAr = s.toString().split(" ");
                    String temp = "";
                    for (int i = 0; i < tempAr.length; i++) {
                        temp += tempAr[i];
                    }
                    imeiInput.setText(temp);
                    try {
                        imeiInput.setSelection(start);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Runs after the watchers are attached and after the product prefill, so stored values
        // override the product serial and also pass through the space stripping.
        if (!TextUtils.isEmpty(PreferenceHelper.get("sp_oder_number_key"))) {
            orderNumberInput.setText(PreferenceHelper.get("sp_oder_number_key"));
        }
        if (!TextUtils.isEmpty(PreferenceHelper.get("sp_imei_number_key"))) {
            imeiInput.setText(PreferenceHelper.get("sp_imei_number_key"));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.repair_lookup_btn:
                // The && chain short-circuits: when the order number fails, the IMEI check does
                // not run and only the order error is shown.
                if (checkOrderNumber() && checkImei() && !requesting) {
                    submitLookup();
                }
                break;
            case R.id.check_another:
                showOnly(inputLayout);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Validation runs when focus leaves a field, so errors appear before the lookup button is
        // pressed.
        if (R.id.ed_repair_oder_number == v.getId()) {
            if (!hasFocus) {
                checkOrderNumber();
            }
        } else if (R.id.ed_repair_imei_number == v.getId()) {
            if (!hasFocus) {
                checkImei();
            }
        }
    }

    /**
     * The trimmed order number must be exactly 10 characters: "" gets the empty message and any
     * other length gets the invalid message.
     */
    public final boolean checkOrderNumber() {
        if ("".equals(getOrderNumberText())) {
            orderNumberInput.setError(getString(R.string.repair_status_check_order_number_empty));
            return false;
        } else if (10 != getOrderNumberText().length()) {
            orderNumberInput.setError(getString(R.string.repair_status_check_order_number_invalid));
            return false;
        }
        return true;
    }

    /**
     * Accepts trimmed lengths of 7, 8, 10 or 15 characters; a 9-character value gets the invalid
     * message.
     */
    public final boolean checkImei() {
        if ("".equals(getImeiText())) {
            imeiInput.setError(getString(R.string.repair_status_check_imei_number_empty));
            return false;
        } else if (10 != getImeiText().length() && 7 != getImeiText().length() && 8 != getImeiText().length()&&15 != getImeiText().length()) {
            imeiInput.setError(getString(R.string.repair_status_check_imei_number_invalid));
            return false;
        }

        return true;
    }

    public final String getImeiText() {
        return imeiInput.getText().toString().trim();
    }

    public final String getOrderNumberText() {
        return orderNumberInput.getText().toString().trim();
    }

    public final void handleResponse(String response) {
        // Error replies are recognized by a fixed prefix on the raw JSON text before any parsing;
        // showErrorMessage then maps their ErrorCode to a message.
        if (response.startsWith("{\"ErrorCode\":\"RSC error")) {
            RepairResponse errorResponse = JsonUtils.fromJson2(response, RepairResponse.class);
            TextView textView = (TextView) inflater.inflate(R.layout.repair_status_check_no_data, null).findViewById(R.id.my_message);
            showErrorMessage(errorResponse.ErrorCode, textView);
        } else {
            RepairResponse repair = JsonUtils.fromJson2(response, RepairResponse.class);
            RepairResponse.RepairResult result = repair.Result;
            String resultCode = result.ResultCode;
            // A null ResultCode means success. The result view replaces the inputs only when at
            // least one content entry exists; otherwise the screen is left unchanged.
            if (resultCode == null) {
                List<RepairResponse.RepairContent> repairContents = repair.Result.Contents;
                if (repairContents.size() > 0) {
                    showOnly(repairRequestView);
                    repairRequestView.setRequestData(repair);
                }
            } else if (!isKnownErrorCode(resultCode)) {
                List<RepairResponse.RepairContent> repairContents = repair.Result.Contents;
                showOnly(repairRequestView);
                repairRequestView.setRequestData(repair);
            } else {
                int error = R.string.so_no_steps;
                // Codes "201" and "202" share one message here, while in showErrorMessage "RSC
                // error202" has its own.
                switch (repair.Result.ResultCode) {
                    case "101":
                        error = R.string.error_101;
                        break;
                    case "102":
                        error = R.string.error_102;
                        break;
                    case "103":
                        error = R.string.error_103;
                        break;
                    case "104":
                        error = R.string.error_104;
                        break;
                    case "201":
                    case "202":
                        error = R.string.error_201;
                        break;
                }
                showErrorDialog(error);
            }
        }
    }

    /**
     * Lists exactly the six codes that the switch in handleResponse maps.
     */
    public final boolean isKnownErrorCode(String code) {
        return "101".equals(code) || "102".equals(code) || "103".equals(code)
                || "104".equals(code) || "201".equals(code) || "202".equals(code);
    }

    /**
     * Hides both panels first, so after the call exactly one of inputLayout and repairRequestView
     * is visible when v is one of them.
     */
    public void showOnly(View v) {
        inputLayout.setVisibility(View.GONE);
        repairRequestView.setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);
    }

    public void showErrorDialog(int resId) {
        CustomDialog.showProgressWithCancel(getActivity(), R.string.request_details, resId, false, null);
    }

    public final void showErrorMessage(String code, TextView textView) {
        // A code matching none of the six strings falls back to the error_101 message.
        int resId = R.string.error_101;
        if ("RSC error101".equals(code)) {
            resId = R.string.error_101;
        } else if ("RSC error102".equals(code)) {
            resId = R.string.error_102;
        } else if ("RSC error103".equals(code)) {
            resId = R.string.error_103;
        } else if ("RSC error104".equals(code)) {
            resId = R.string.error_104;
        } else if ("RSC error201".equals(code)) {
            resId = R.string.error_201;
        } else if ("RSC error202".equals(code)) {
            resId = R.string.error_202;
        }

        showErrorDialog(resId);
    }

    public void showLoadingDialog() {
        // getActivity() returns null when the fragment is detached, which fails the instanceof
        // check. A dialog that is already showing is kept rather than stacked.
        if (getActivity() instanceof Activity) {
            if (waitDialog == null || !waitDialog.isShowing()) {
                waitDialog = LoadingSpinnerDialog.show(getActivity());
            }
        }
    }

    public final void showNetworkError() {
        ExceptionDialogHelper builder = new ExceptionDialogHelper(getActivity());
        builder.showDialog(getString(R.string.network_error), getString(R.string.network_error_msg),

                null, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitLookup();
                    }
                });
    }

    @Override
    public void showWaitDailog() {
        showLoadingDialog();
    }

    @Override
    public void hideWaitDailog() {

        dismissWaitDialog();
    }

    public void dismissWaitDialog() {
        // Nulled after dismissing so that the next showLoadingDialog creates a fresh dialog.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }
}
