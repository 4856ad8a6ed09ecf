/*
 * Looks up warranty coverage for a serial number and shows the product along with an expandable
 * list of warranties. The serial comes from a product_sn argument, the saved device product, a
 * barcode scan, a QR event or the search page. The check button, QR events and search results pass
 * through isInputValid before queryWarranty. Arguments and the saved product query directly, and a
 * scan only fills the field. onWarrantyLoaded either asks the user to pick among duplicated
 * product numbers or records the result and starts a model or product query. The raw status that
 * comes back sets the flag given to showProductDetail. showError chooses between the detail view,
 * an inline message and a retry dialog.
 */
package com.lenovo.serviceit.ui.service.warranty;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.db.FeatureConfig;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.service.widget.WarrantyProductView;
import com.lenovo.serviceit.ui.support.product.qr.BarcodeActivity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiError;
import unnamed.AlertDialogBuilder;
import unnamed.StringUtils;
import unnamed.Warranty;
import unnamed.WarrantyInfo;
import unnamed.WarrantyPresenter;
import unnamed.ModelPresenter;
import unnamed.CurrentProductReader;
import unnamed.JsonParser;
import unnamed.SavedProduct;
import unnamed.PageType;
import unnamed.QrScanEvent;
import unnamed.PermissionChecker;
import unnamed.Navigator;
import unnamed.AppConfig;
import unnamed.WarrantyView;
import unnamed.StatusView;
import unnamed.OptionPickerDialog;

/**
 * Acts as the view for both presenters and as the click listener, so all results and taps meet in
 * one set of fields.
 */
public class WarrantyCheckFragment extends HelpMvpBaseFragment implements View.OnClickListener, WarrantyView, StatusView {

    public TextView upgradeWarrantyLink;

    public TextView serialInput;
    public WarrantyProductView productView;
    public TextView inputErrorMessage;
    public ImageView backButton;
    public WarrantyPresenter warrantyPresenter;
    public ModelPresenter modelPresenter;
    public ImageView searchButton;
    public ImageView helpIcon;
    public Activity hostActivity;
    /**
     * Request code for the search page result. The camera permission request also uses 10, but it
     * arrives through the separate permission callback. Scanner results use 0.
     */
    public int searchRequestCode = 10;
    /**
     * Time of the last non-duplicate result. While it is 0 the elapsed time is huge, so the
     * five-second throttle never applies.
     */
    public long lastSearchTime = 0;
    /**
     * Serial of the last successful lookup; cleared when a different serial passes within the
     * throttle window.
     */
    public String lastCheckedSn = "";
    /**
     * Set as a side effect of getTrimmedSn and used to build the serial for a duplicate query.
     */
    public String currentSn;
    public StatusResponse response;
    /**
     * The last non-duplicate result. onRawResponse and showError pass it to showProductDetail.
     */
    public WarrantyInfo product;
    /**
     * Null until showProductDetail first runs; showError checks for this.
     */
    public View detailLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_warranty_check;
    }

    @Override
    public boolean isLoadingDialogEnabled() {
        return true;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void setClickListeners() {
        setViewClickListener(upgradeWarrantyLink);
        setViewClickListener(backButton);
        setViewClickListener(searchButton);
        setViewClickListener(helpIcon);
        setViewClickListener(serialInput);
        setViewClickListener(findView(R.id.check_btn));
    }

    /**
     * Left empty so calls through the view interface show nothing; displayLoading and hideLoading
     * reach the base versions through super.
     */
    @Override
    public void showWaitDailog() {
        //do nothing
    }

    @Override
    public void hideWaitDailog() {
        //do nothing
    }

    @Override
    public void onStatusLoaded(String statusResponse) {
        try {
            // parseResponse treats StatusCode 0 as covered; any exception is printed and the view
            // is left unchanged.
            if (parseResponse(statusResponse))
                showProductDetail(product, true);
            else
                showProductDetail(product, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses into StatusResponse, stores it in response, and reports whether StatusCode is 0.
     */
    public final boolean parseResponse(String status) {
        response = JsonParser.parse(status, StatusResponse.class);
        return response.StatusCode == 0;
    }

    @TargetApi(23)
    public final void requestCameraScan() {
        // With camera permission the scanner starts under code 0; otherwise permission is
        // requested under code 10 and handled in handlePermissionResult.
        if (PermissionChecker.hasPermission(hostContext, Manifest.permission.CAMERA)) {
            startActivityForResult(new Intent(hostContext, BarcodeActivity.class), 0);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Scanner result: the field is filled but no lookup starts until the user presses check.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                serialInput.setText(data.getExtras().getString("result"));
            }
        }
        // Search page result: the returned text is validated and then looked up at once.
        if (requestCode == searchRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                serialInput.setText(data.getStringExtra(WarrantySearchFragment.SEARCH_KEY));
                if (isInputValid()) {
                    queryWarranty();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; back navigation and finishing use it.
        hostActivity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        // Detaches both presenters; the lazy getters recreate them if a query runs again.
        super.onDestroy();
        if (warrantyPresenter != null) {
            warrantyPresenter.detach();
            warrantyPresenter = null;
        }
        if (modelPresenter != null) {
            modelPresenter.detach();
            modelPresenter = null;
        }
    }

    /**
     * Called with QR scan events because the event bus is enabled. The scanned serial goes through
     * the same validation as the check button.
     */
    public void onEventMainThread(QrScanEvent qrEvent) {
        String sn = qrEvent.getQrSn();
        serialInput.setText(sn);
        if (isInputValid()) {
            queryWarranty();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Records the trimmed serial in currentSn and returns the same trimmed text.
     */
    public final String getTrimmedSn() {
        currentSn = serialInput.getText().toString().trim();
        return serialInput.getText().toString().trim();
    }

    public final void queryWarranty() {
        // Shows the base loading dialog, creates the presenter on first use, then requests the
        // trimmed serial.
        displayLoading();
        if (warrantyPresenter == null) {
            warrantyPresenter = new WarrantyPresenter();
            warrantyPresenter.attachView(this);
        }
        warrantyPresenter.fetchWarranty(getTrimmedSn());
    }

    public final void setupViews() {
        upgradeWarrantyLink = findView(R.id.tvUpgradeWarranty);
        serialInput = findView(R.id.enter_edit_text);
        serialInput.setHintTextColor(getResources().getColor(R.color.gray_dark_half_a));
        productView = findView(R.id.warranty_product);
        inputErrorMessage = findView(R.id.input_error_message);
        inputErrorMessage.setText(R.string.warranty_check_invalid_input);
        searchButton = findView(R.id.ivSearch);
        backButton = findView(R.id.ivBack);
        helpIcon = findView(R.id.icon);
        // The scan button shows only when the scan_bar feature flag is on. INVISIBLE keeps its
        // space in the layout.
        if (FeatureConfig.getInstance().checkFeatureEnabled("scan_bar", true)) {
            searchButton.setVisibility(View.VISIBLE);
        } else {
            searchButton.setVisibility(View.INVISIBLE);
        }
        // With arguments, only a non-empty product_sn starts a lookup, and the saved device is not
        // consulted. Without arguments, the device serial is used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String productSn = bundle.getString("product_sn", null);

            if (!StringUtils.isEmpty(productSn)) {
                serialInput.setText(productSn);
                queryWarranty();
            }
        } else {
            fillSerialFromDevice();
        }
    }

    @Override
    public void showError(ApiError error) {
        hideLoading();
        // Codes 1 or 2 show the stored product as not covered. Error codes 404 or 400 hide the
        // detail and show the inline message. Anything else opens a network dialog whose button
        // retries queryWarranty.
        if (error.getCode() == 1 || error.getCode() == 2) {
            showProductDetail(product, false);
        } else if (error.getErrorCode().equals("404") || error.getErrorCode().equals("400")) {
            if (detailLayout != null && detailLayout.isShown()) {
                detailLayout.setVisibility(View.GONE);
            }
            if (!inputErrorMessage.isShown()) {
                inputErrorMessage.setVisibility(View.VISIBLE);
            }
            inputErrorMessage.setText(R.string.warranty_check_error_message);
        } else {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(hostContext);
            alertDialogBuilder.show(getString(R.string.network_error)
                    , getString(R.string.network_error_msg), null, null
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            queryWarranty();
                        }
                    });
        }
    }

    public final void displayLoading() {
        super.showWaitDailog();
    }

    public final void hideLoading() {
        super.hideWaitDailog();
    }

    public final void fillSerialFromDevice() {
        // Uses the saved product's serial, when there is one, and queries at once without length
        // or throttle checks.
        CurrentProductReader reader = new CurrentProductReader(hostContext);
        SavedProduct productInfo = reader.getCurrentProduct();
        if (productInfo != null) {
            final String productSn = productInfo.Serial;
            if (!TextUtils.isEmpty(productInfo.Serial)) {
                serialInput.setText(productSn);
                queryWarranty();
            }
        }
    }

    /**
     * Accepts only trimmed lengths of 7, 8, 10 or 15, then throttles repeat lookups of the same
     * serial within five seconds.
     */
    public final boolean isInputValid() {
        boolean isValid = true;
        int len = serialInput.getText().toString().trim().length();
        if (len != 7
                && len != 8
                && len != 10
                && len != 15) {
            isValid = false;
            inputErrorMessage.setText(R.string.warranty_check_invalid_input);
        } else {
            inputErrorMessage.setText(R.string.warranty_check_invalid_input);
            // Elapsed milliseconds are rounded up to whole seconds: 3200 ms gives 4, 4000 ms gives
            // 4, 4001 ms gives 5, and 0 ms gives 0.
            int timeInSec = (int) ((System.currentTimeMillis()
                    - lastSearchTime + 999) / (1000));
            if (timeInSec < 5) {
                // A different serial passes even inside the window and clears lastCheckedSn.
                if (!serialInput.getText().toString().trim().equals(lastCheckedSn.trim())) {
                    isValid = true;
                    lastCheckedSn = "";
                } else {
                    isValid = false;
                    String errorInfo;
                    // Shows the remaining wait as 5 minus the elapsed seconds. At 4 seconds it
                    // uses the single-second string with "1"; at 2 seconds it uses the plural
                    // string with "3".
                    if (timeInSec == 4) {
                        errorInfo = String.format(getResources().getString(R.string.warranty_check_too_short_time),
                                String.valueOf(5 - timeInSec));
                    } else {
                        errorInfo = String.format(getResources().getString(R.string.warranty_check_too_short_time_multi_second),
                                String.valueOf(5 - timeInSec));
                    }
                    inputErrorMessage.setText(errorInfo);
                }
            }
        }
        // The message is hidden on success and shown on any failure.
        inputErrorMessage.setVisibility(isValid ? View.GONE : View.VISIBLE);
        return isValid;
    }

    @Override
    public void initViews(View root) {
        setupViews();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                hostActivity.finish();
                break;
            case R.id.icon:
                //find pn
                Navigator.openLink(getActivity(), "find-product-name",
                        getString(R.string.warranty_help_link_title));
                break;
            case R.id.tvUpgradeWarranty:
                // Only the formatted part holding country, language and trimmed serial is
                // lower-cased; the parameter appended afterwards keeps its case.
                Navigator.openUrl(hostActivity, String.format("http://pcsupport.example/%s/%s/warrantylookup?sn=%s&source=omlia&upgrade", AppConfig.getCountry(), AppConfig.getLanguage(), getTrimmedSn()).toLowerCase() + "&IPromoID=LHA:ServiceUpgradeWarranty");
                break;
            case R.id.ivSearch:
                requestCameraScan();
                break;
            case R.id.check_btn:
                if (isInputValid()) {
                    queryWarranty();
                }
                break;
            case R.id.enter_edit_text:
                // Opens the search page; its answer returns to onActivityResult under
                // searchRequestCode.
                Navigator.navigateForResult(hostActivity, searchRequestCode, PageType.WARRANTY_CHECK_SEARCH, new Bundle());
                break;
        }
    }

    /**
     * Lists info.Duplicated. A pick queries currentSn joined to the chosen number with a dot:
     * serial ABC1234 with X1 becomes ABC1234.X1. This goes to the presenter directly, skipping
     * isInputValid. Cancelling does nothing.
     */
    public final void showDuplicateDialog(final WarrantyInfo info) {
        hideLoading();
        new OptionPickerDialog(hostContext, info.Duplicated, new OptionPickerDialog.Listener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOptionSelected(int pos) {
                String pn = info.Duplicated.get(pos);
                String sn = currentSn + "." + pn;
                warrantyPresenter.fetchWarranty(sn);
                displayLoading();
            }
        }, R.string.select_product).show();
    }

    /**
     * Model query by machine type and country, used when the product is in warranty; the presenter
     * is created on first use.
     */
    public final void queryModelWarranty(WarrantyInfo warrantyInfo) {
        if (modelPresenter == null) {
            modelPresenter = new ModelPresenter();
            modelPresenter.attachView(this);
        }
        modelPresenter.queryModel(warrantyInfo.MachineType, AppConfig.getCountry());
    }

    @TargetApi(23)
    public final void handlePermissionResult(int requestCode, int[] grantResults) {
        // Code 0: a grant reruns setupViews. A denial finishes the activity, with a toast first
        // when no READ_PHONE_STATE rationale would be shown. Code 10 (camera): a grant starts the
        // scanner, a permanent denial opens app settings, and any other denial does nothing.
        switch (requestCode) {
            case 0:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    setupViews();
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    Toast.makeText(hostContext, getResources().getString(R.string.request_permission), Toast.LENGTH_SHORT).show();
                    hostActivity.finish();
                } else {
                    hostActivity.finish();
                }
                break;
            case 10:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startActivityForResult(new Intent(hostContext, BarcodeActivity.class), 0);
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    PermissionChecker.openAppSettings(hostContext);
                }

                break;
        }
    }

    public final void queryProductWarranty(WarrantyInfo warrantyInfo) {
        // Reuses the cached ModelPresenter field, creating it on first use.
        if (modelPresenter == null) {
            modelPresenter = new ModelPresenter();
            modelPresenter.attachView(this);
        }
        modelPresenter.queryProduct(warrantyInfo.MachineType, AppConfig.getCountry());
    }

    /**
     * Hides the empty placeholder, reveals the detail layout, and rebuilds the expandable panel.
     */
    public final void showProductDetail(WarrantyInfo result, boolean hasWarranty) {
        findView(R.id.ll_empty).setVisibility(View.GONE);
        detailLayout = findView(R.id.llDetail);
        detailLayout.setVisibility(View.VISIBLE);
        showMoreInfoPanel(result, hasWarranty);
    }

    public final boolean isInWarranty(WarrantyInfo result) {
        return result.InWarranty;
    }

    public final void showMoreInfoPanel(WarrantyInfo result, boolean isWarranty) {
        final LinearLayout container = findView(R.id.more_info_container);
        // Cleared before refilling so repeated lookups do not stack rows.
        container.removeAllViews();
        final ImageView expand = findView(R.id.more_info_expend);
        // The arrow matches the container's current state. Each call replaces the bar's click
        // listener, which flips both the container and the arrow.
        expand.setImageResource(container.getVisibility() == View.GONE ? R.mipmap.ic_menu_drop_down : R.mipmap.ic_menu_drop_up);

        final RelativeLayout panelBar = findView(R.id.more_info_dev);
        panelBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                container.setVisibility(container.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                expand.setImageResource(container.getVisibility() == View.GONE ? R.mipmap.ic_menu_drop_down : R.mipmap.ic_menu_drop_up);
            }
        });
        fillWarrantyList(container, result);

    }

    public final void fillWarrantyList(@NonNull LinearLayout container, @NonNull WarrantyInfo result) {
        if (result.Warranties != null && result.Warranties.size() > 0) {
            // One inflated row per warranty. Only the row identical to the first element makes its
            // inner linearlayout visible.
            for (Warranty warranty : result.Warranties) {
                View view = LayoutInflater.from(hostContext).inflate(R.layout.warranty_more_info_list_item, null);
                if (warranty == result.Warranties.get(0)) {
                    LinearLayout linearlayout = view.findViewById(R.id.linearlayout);
                    linearlayout.setVisibility(View.VISIBLE);
                }

                TextView type = view.findViewById(R.id.type);
                type.setText(warranty.Code);
                TextView endDate = view.findViewById(R.id.end_date);
                // Shows only the first ten characters of End, so End must be at least that long.
                endDate.setText(warranty.End.substring(0, 10));
                TextView firstYearWarranty = view.findViewById(R.id.description);
                firstYearWarranty.setText(warranty.Description);
                container.addView(view, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

    }

    /**
     * Treats StatusCode 1 as covered. Any other value, a missing key or bad JSON shows the product
     * as not covered.
     */
    public final void parseStatusJson(String json, WarrantyInfo warrantyInfo) {
        JSONObject object = null;
        try {
            object = new JSONObject(json);
            int StatusCode = object.getInt("StatusCode");
            if (StatusCode == 1) {
                showProductDetail(warrantyInfo, true);
            } else {
                showProductDetail(warrantyInfo, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showProductDetail(warrantyInfo, false);
        }
    }

    @Override
    public void onWarrantyLoaded(WarrantyInfo result) {
        hideLoading();
        // A null result only hides the loading dialog.
        if (result == null) {
            return;
        }
        if (result.Duplicated != null && result.Duplicated.size() > 0) {
            showDuplicateDialog(result);
        } else {
            product = result;
            productView.setProduct(product);
            // Time and serial are recorded only for non-duplicate results; isInputValid's throttle
            // reads them.
            lastSearchTime = System.currentTimeMillis();
            lastCheckedSn = serialInput.getText().toString().trim();
            // InWarranty chooses between the model query and the product query, both by machine
            // type.
            if (isInWarranty(product)) {
                queryModelWarranty(product);
            } else {
                queryProductWarranty(product);
            }
        }
    }

    @Override
    public void onRawResponse(String jsonString) {
        // Combines the raw status JSON with the last stored product.
        parseStatusJson(jsonString, product);
    }

    /**
     * Target type for JsonParser in parseResponse; only StatusCode is read.
     */
    public class StatusResponse implements Serializable {

        public int StatusCode;
        public List<Object> CountryInfo;

    }
}
