/*
 * Screen that checks a device's warranty by serial number and shows the result page in an embedded
 * web view. initViews sets the shared viewModel. initData then observes its warranty result and
 * picks a starting serial from the view model, the fragment arguments or the saved device info.
 * Typing, scan results and QR events update the serial through the text watcher. The search
 * button, the keyboard search action and QR events run queryWarranty. Results reach
 * handleProductResult, which either asks the user to choose among duplicate matches or loads the
 * warranty page for a verified serial.
 */
package com.lenovo.serviceit.support.warranty;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.databinding.FragmentWarrantyCheckBinding;
import com.lenovo.serviceit.supportweb.core.CommonMultiWebFragment;
import com.lenovo.serviceit.zxing.activity.CaptureActivity;

import unnamed.ActivityEvent;
import unnamed.BannerView;
import unnamed.DeviceInfoProvider;
import unnamed.DeviceUtils;
import unnamed.KeyboardUtil;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.PermissionUtils;
import unnamed.Product;
import unnamed.SavedProduct;
import unnamed.QrEvent;
import unnamed.Resource;
import unnamed.SerialNumberViewModel;
import unnamed.ServiceNavigator;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.VerifyInputResult;
import unnamed.WarrantyRecord;

public class WarrantyCheckFragment extends CommonMultiWebFragment<FragmentWarrantyCheckBinding> {

    public WarrantyCheckViewModel viewModel;
    public SingleSelectDialog popMenu;

    @Override
    public boolean shouldCreateNewWindow() {
        return true;
    }

    @Override
    public void initObservers() {
        // A retry from the detail area's empty layout reruns the query with cache allowed.
        getBinding().detail.setEmptyLayoutListener(this::retryQuery);
        getBinding().title.toolbar.setNavigationOnClickListener(this::finishActivity);
        getBinding().searchInput.helpLink.setOnClickListener(this::openHelpLink);
        getBinding().title.scanButton.setOnClickListener(this::onScanClick);
        getBinding().searchInput.searchButton.setOnClickListener(this::onSearchClick);
        getBinding().searchInput.inputEdit
                .setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        getBinding().searchInput.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String sn = s.toString();
                getViewModel(WarrantyCheckFragment.this).setSerialNumber(sn);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warranty_check;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getWarrantyResult().observe(this, this::handleProductResult);
        getBinding().detail.addJsBridge(webView);

        // Serial sources are tried in order: a value already held by the activity-scoped view
        // model wins, then the product_sn argument, then the saved device serial. When arguments
        // exist, the device serial is never consulted, even if product_sn is absent.
        String sn = viewModel.getSerialNumber();
        if (TextUtils.isEmpty(sn)) {
            Bundle args = getArguments();
            if (args != null) {
                sn = args.getString("product_sn", "");
            } else {
                DeviceInfoProvider dif = new DeviceInfoProvider(requireContext());
                SavedProduct pi = dif.getProductInfo();
                if (pi != null && !TextUtils.isEmpty(pi.Serial)) {
                    if (!TextUtils.isEmpty(pi.Serial)) {
                        sn = pi.Serial;
                    }
                }
            }
        }

        // The serial is stored before setText, so the text watcher then writes the same value
        // again.
        viewModel.setSerialNumber(sn);
        if (!TextUtils.isEmpty(sn)) {
            getBinding().searchInput.inputEdit.setText(sn);
            // This startup query passes allowCache false, unlike the user-triggered paths, which
            // pass true.
            queryWarranty(false);
        } else {
            // With no serial, no query runs and the detail area switches to layout type 0, the
            // same type that showErrorView uses.
            getBinding().detail.showLayoutType(0);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logger.log("onProgressChanged:" + view.getUrl());
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // viewModel is read by initData and by every handler and listener, so none of them may run
        // before initViews.
        viewModel = getActivityViewModel(WarrantyCheckViewModel.class);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
        getBinding().searchInput.errorText.setText(R.string.warranty_check_invalid_input);

        BannerView bv = new BannerView(getBinding().detail);
        float corner = requireActivity().getResources().getDimension(R.dimen.bg_large_corner);
        bv.setCornerRadius(corner);

        updateInputWidth();
    }

    @Override
    public boolean isNetworkAvailable() {
        // A detached fragment counts as offline. Being offline switches the detail area to layout
        // type 2, the same type queryWarranty shows, before returning false.
        if (getActivity() != null && NetworkUtils.isConnected(getActivity())) {
            Logger.log("NetWork is available");
            return true;
        }
        Logger.log("ERROR Page: Network is not available");
        getBinding().detail.showLayoutType(2);
        return false;
    }

    @Override
    public EmptyViewConfigurator getEmptyStateView() {
        return null;
    }

    @Override
    public ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public FrameLayout getWebContainer() {
        return getBinding().detail.getWebContainer();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        Logger.log("shouldOverrideUrlLoading:" + uri.toString());
        // While offline, every navigation is swallowed by returning true, after the offline layout
        // has been shown.
        if (!isNetworkAvailable()) {
            return true;
        }
        String schme = uri.getScheme();
        // Only non-redirect http or https links leave the web view. A last path segment of
        // upgradewarranty, in any case, opens the upgrade screen; anything else opens a separate
        // web page. Redirects and other schemes stay in this web view by returning false.
        if (!request.isRedirect()
                && ("http".equalsIgnoreCase(schme) || "https".equalsIgnoreCase(schme))) {
            String lastPath = uri.getLastPathSegment();
            Logger.log(logTag + "lastPathSegment:" + lastPath);
            if ("upgradewarranty".equalsIgnoreCase(lastPath)) {
                ServiceNavigator.openUpgradeWarranty(requireContext(), uri.toString());
                return true;
            } else {
                ServiceNavigator.openWebPage(requireContext(), uri.toString(), "");
                return true;
            }
        }
        return false;
    }

    public final void queryWarranty(boolean allowCache) {
        if (!NetworkUtils.isConnected(requireActivity())) {
            getBinding().detail.showLayoutType(2);
            return;
        }

        // Loading visuals reset only when the view model actually starts a load and the shimmer
        // isn't already showing; that reset also hides any earlier input error.
        if (viewModel.reloadIfNeeded(webView, allowCache)) {
            if (!getBinding().detail.isShimmerShowing()) {
                getBinding().detail.resetToLoading();
                getBinding().searchInput.errorText.setVisibility(View.GONE);
            }
        }
    }

    private void startScanner() {
        // Request code 0 tags the scanner activity for onActivityResult. The camera permission
        // request uses code 10, which onRequestPermissionsResult handles.
        if (PermissionUtils.hasPermission(requireContext(), Manifest.permission.CAMERA)) {
            startActivityForResult(new Intent(requireContext(), CaptureActivity.class), 0);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
        }
    }

    /**
     * 处理二维码扫描界面的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scan result only fills the input, and the watcher stores it in the view model; no
        // query runs until the user searches.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String sn = bundle.getString("result");
            getBinding().searchInput.inputEdit.setText(sn);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing the duplicate-choice dialog here keeps it from calling back into a fragment
        // whose views are gone.
        if (popMenu != null) {
            popMenu.dismiss();
        }
    }

    @Override
    public void onScreenMetricsChanged(ActivityEvent event) {
        super.onScreenMetricsChanged(event);
        updateInputWidth();
    }

    private void submitSerialNumber() {
        KeyboardUtil.hideKeyboard(getBinding().searchInput.inputEdit);
        String sn = viewModel.getSerialNumber();
        // Invalid input shows the error and skips the query; valid input queries with cache
        // allowed.
        if (StringUtils.isInvalidInput(sn)) {
            getBinding().searchInput.errorText.setVisibility(View.VISIBLE);
            getBinding().searchInput.errorText.setText(R.string.warranty_check_invalid_input);
            return;
        }
        queryWarranty(true);
    }

    private void updateInputWidth() {
        ConstraintSet cSet = new ConstraintSet();
        cSet.clone(getBinding().rootLayout);
        // The input area takes 60% of the width on large screens and full width otherwise. This is
        // recomputed on screen metric changes, so resizing updates it.
        cSet.constrainPercentWidth(R.id.input_content,
                DeviceUtils.isLargeScreen(requireActivity()) ? 0.6f : 1.0f);
        cSet.applyTo(getBinding().rootLayout);
    }

    private void retryQuery(View view) {
        queryWarranty(true);
    }

    private void finishActivity(View v) {
        requireActivity().finish();
    }

    private void openHelpLink(View v) {
        ServiceNavigator
                .openSolutionDetail(requireActivity(), "find-product-name", getString(R.string.warranty_help_link_title));
    }

    public final boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; other actions return false so default
        // handling proceeds.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSerialNumber();
            return true;
        }
        return false;
    }

    private void onScanClick(View v) {
        startScanner();
    }

    private void onSearchClick(View v) {
        submitSerialNumber();
    }

    private void showErrorView() {
        getBinding().detail.showLayoutType(0);
        getBinding().searchInput.errorText.setVisibility(View.VISIBLE);
        getBinding().searchInput.errorText.setText(getString(R.string.warranty_check_error_message));
    }

    private void handleProductResult(Resource<SerialNumberViewModel.ResultState> response) {
        if (response.isSuccess()) {
            SerialNumberViewModel.ResultState res = response.getRes();
            // On status 1 the user picks one of the record's Duplicated codes. The choice is
            // joined to the current serial with a dot and queried again: serial "ABC" with code
            // "X1" queries "ABC.X1". Cancelling shows the error view.
            if (res.status == 1) {
                WarrantyRecord serialInfo = res.serialInfo;
                popMenu = new SingleSelectDialog(getActivity(), serialInfo.Duplicated,
                        new SingleSelectDialog.SelectListener() {
                            @Override
                            public void onItemSelected(int position) {
                                String code = serialInfo.Duplicated.get(position);
                                String sn = String.join(".",
                                        getViewModel(WarrantyCheckFragment.this).getSerialNumber(), code);
                                getViewModel(WarrantyCheckFragment.this).queryWarranty(sn);
                            }

                            @Override
                            public void onCancel() {
                                showErrorState(WarrantyCheckFragment.this);
                            }
                        }, R.string.select_product);
                popMenu.show();
            } else if (res.status == 2) {
                VerifyInputResult vir = res.request;
                if ("SerialNumber".equalsIgnoreCase(vir.getValueType())) {
                    getBinding().searchInput.errorText.setVisibility(View.GONE);
                    Product p = vir.getProduct();
                    viewModel.loadPage(vir.getValue(), p.getMachineTypeModel(), webView);
                }
            }
        } else {
            // Any unsuccessful response resets the detail area and shows the generic check error
            // under the input.
            showErrorView();
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * QR events fill the input and query at once, unlike scanner results, which only fill it.
     */
    public void onEventMainThread(QrEvent event) {
        String sn = event.getQrSn();
        getBinding().searchInput.inputEdit.setText(sn);
        queryWarranty(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 0, a grant reruns initData. A denial may show a toast, and it always
        // closes the activity.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initData();
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    HelpApp.showToast(requireContext(), getResources().getString(R.string.request_permission));
                }
                requireActivity().finish();
            }
        } else if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(requireContext(), CaptureActivity.class), 0);
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    PermissionUtils.showPermissionReminder(requireContext());
                }
            }
        }
    }

    /**
     * These static accessors let the anonymous listeners above reach this fragment's view model
     * and error view.
     */
    public static WarrantyCheckViewModel getViewModel(WarrantyCheckFragment fragment) {
        return fragment.viewModel;
    }

    public static void showErrorState(WarrantyCheckFragment fragment) {
        fragment.showErrorView();
    }
}
