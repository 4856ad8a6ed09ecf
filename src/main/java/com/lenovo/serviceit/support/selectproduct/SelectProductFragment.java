/*
 * Screen for choosing a product, either to add to the user's products (comeFrom 0) or to change
 * the current product (any other value). The user can search by number, browse a brand catalog,
 * scan a QR code, detect this device, or pick from a list. Serial lookups go through
 * queryBySerial, which shows a progress dialog and calls viewModel.search; onProductResponse
 * observes the view model's product list data, dismisses that dialog and acts on the returned
 * warranty record. List loads go through loadProducts and come back in handleProductResult.
 * Choosing a product in change mode saves it and posts a ProductEvent, whose handler navigates
 * from the arguments and finishes the activity.
 */
package com.lenovo.serviceit.support.selectproduct;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import com.lenovo.serviceit.databinding.FragmentSelectProductBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.support.selectproduct.adapter.ProductListAdapter;
import com.lenovo.serviceit.zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DeviceInfoProvider;
import unnamed.StatusBarUtils;
import unnamed.ProductEvent;
import unnamed.AddProductHelper;
import unnamed.Resource;
import unnamed.AppUtils;
import unnamed.ErrorMessageResolver;
import unnamed.CatalogProduct;
import unnamed.ErrorCodes;
import unnamed.BrandCode;
import unnamed.QrEvent;
import unnamed.AccountErrorMessages;
import unnamed.Logger;
import unnamed.SelectProductFragmentBase;
import unnamed.NextPageParams;
import unnamed.CustomDialog;
import unnamed.ErrorInfo;
import unnamed.LoginStatusHolder;
import unnamed.DeviceUtils;
import unnamed.PermissionUtils;
import unnamed.LoginSessionResponse;
import unnamed.LabelledValue;
import unnamed.ReLoginManager;
import unnamed.PageType;
import unnamed.Product;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;
import unnamed.WarrantyRecord;
import de.greenrobot.event.EventBus;
import unnamed.SavedProduct;

public class SelectProductFragment extends SelectProductFragmentBase {

    /**
     * Progress dialog shown by showLoading and cleared to null by dismissLoading.
     */
    public CustomDialog detectingDialog;

    /**
     * Set to true when re-login fails, so the empty view's button opens login instead of
     * reloading; handleProductResult resets it to false.
     */
    public boolean noLogin;

    public CustomDialog hardwareFailedDialog;

    /**
     * Scoped to the activity, so fragments in the same activity share this instance; initData must
     * assign it before loadProducts or queryBySerial run.
     */
    public ChangeProductViewModel viewModel;

    /**
     * Filled only by change-mode results in handleProductResult; change-mode list clicks index
     * into it by adapter position.
     */
    public List<Product> products;

    public ProductListAdapter productAdapter;

    /**
     * Comes from the SELECT_PRODUCT_COME_FROM argument and defaults to 0 (add mode); it picks the
     * adapter type, titles, analytics source and what happens to a chosen product.
     */
    public int comeFrom;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_product;
    }

    /**
     * Reads comeFrom before initProductList, because the adapter and empty-view text are chosen
     * from it.
     */
    @Override
    public void initViews(View rootView) {
        Bundle bundle = getArguments();
        StatusBarUtils.setStatusBarTheme(this.requireActivity(), R.color.bg_card, true);
        if (bundle != null) {
            comeFrom = bundle.getInt("SELECT_PRODUCT_COME_FROM", 0);
        }

        initProductList();

        // The detect card shows only when detection is supported and the app can read the serial:
        // either below Android P, or it holds the privileged phone-state permission, or it runs as
        // a system app.
        if (DeviceUtils.isDetectionSupported() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || PermissionUtils.hasPermission(getContext(), "android.permission.READ_PRIVILEGED_PHONE_STATE") || AppUtils.isSystemApp(HelpApp.getInstance(), "com.lenovo.serviceit"))) {
            ((FragmentSelectProductBinding) getBinding()).first.cvDetect.setVisibility(View.VISIBLE);
        } else {
            ((FragmentSelectProductBinding) getBinding()).first.cvDetect.setVisibility(View.GONE);
        }

        ((FragmentSelectProductBinding) getBinding()).first.tvSearchHint.setOnClickListener(this::onSearchClick);
        ((FragmentSelectProductBinding) getBinding()).first.ivSearch.setOnClickListener(this::onSearchEmptyClick);
        ((FragmentSelectProductBinding) getBinding()).first.ivHelp.setOnClickListener(this::onHelpClick);
        ((FragmentSelectProductBinding) getBinding()).first.cvDetect.setOnClickListener(this::onDetectClick);
        ((FragmentSelectProductBinding) getBinding()).first.cvQr.setOnClickListener(this::onScanClick);

        // The brand hint labels are shown only on tablets.
        if (!HelpApp.getInstance().getResources().getBoolean(R.bool.is_tablet)) {
            ((FragmentSelectProductBinding) getBinding()).second.catalogIndex.pcHint.setVisibility(View.GONE);
            ((FragmentSelectProductBinding) getBinding()).second.catalogIndex.dataCenterHint.setVisibility(View.GONE);
            ((FragmentSelectProductBinding) getBinding()).second.catalogIndex.mobileLenovoHint.setVisibility(View.GONE);
            ((FragmentSelectProductBinding) getBinding()).second.catalogIndex.mobileMotoHint.setVisibility(View.GONE);
        }
        ((FragmentSelectProductBinding) getBinding()).second.catalogIndex.pcLayout.setOnClickListener(this::onPcgClick);
        ((FragmentSelectProductBinding) getBinding()).second.catalogIndex.dataCenterLayout.setOnClickListener(this::onDcgClick);
        ((FragmentSelectProductBinding) getBinding()).second.catalogIndex.mobileLenovoLayout.setOnClickListener(this::onMbgClick);
        ((FragmentSelectProductBinding) getBinding()).second.catalogIndex.mobileMotoLayout.setOnClickListener(this::onMotoClick);
    }

    /**
     * The empty view's button serves as both the login button and the retry button, since
     * handleProductResult relabels it "retry" on a network error.
     */
    @Override
    public void initObservers() {
        ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyClickListener(this::onLoginClick);
    }

    private void onLoginClick(View view) {
        // Reloads only when the user is logged in and the last re-login did not fail; otherwise it
        // opens the login screen.
        if (HelpApp.isLogin() && !noLogin) {
            ((FragmentSelectProductBinding) getBinding()).third.emptyView.setVisibility(View.GONE);
            ((FragmentSelectProductBinding) getBinding()).third.productList.setVisibility(View.VISIBLE);
            loadProducts(true);
        } else {
            ServiceNavigator.openLogin(getActivity());
        }
    }

    private void onDetectClick(View view) {
        detectProduct();
    }

    /**
     * The brand handlers pass the BrandCode constant's name as the catalog realm.
     */
    public final void onDcgClick(View view) {
        openCatalog(BrandCode.DCG.name());
    }

    public final void onMotoClick(View view) {
        openCatalog(BrandCode.MOTO.name());
    }

    public final void onMbgClick(View view) {
        openCatalog(BrandCode.MBG.name());
    }

    private void onScanClick(View view) {
        scanBarcode();
    }

    private void onPcgClick(View view) {
        openCatalog(BrandCode.PCG.name());
    }

    private void onSearchEmptyClick(View view) {
        searchByNumber();
    }

    private void onSearchClick(View view) {
        searchByNumber();
    }

    /**
     * Opens the fixed "find-product-name" help article and then logs the help click.
     */
    private void onHelpClick(View view) {
        ServiceNavigator.openSolutionDetail(getActivity(), "find-product-name", getString(R.string.warranty_help_link_title));
        HelpEventParams helpParams = new HelpEventParams(this);
        AnalyticsMonitor.getInstance().uploadClickEvent("select_product_feature", helpParams);

    }

    @Override
    public void initData() {
        // Taking the provider from requireActivity makes this the activity-wide view model, not
        // one private to this fragment.
        viewModel = new ViewModelProvider(requireActivity()).get(ChangeProductViewModel.class);
        viewModel.getProductListLiveData().observe(this, this::onProductResponse);
        if (comeFrom == 0) {
            ((FragmentSelectProductBinding) getBinding()).third.productTitle.setText(R.string.str_add_product_from_history);
        } else {
            ((FragmentSelectProductBinding) getBinding()).third.productTitle.setText(R.string.str_select_product_from_user_product);
        }
        // Both observers use this fragment as lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.getResultLiveData().observe(this, this::handleProductResult);
        // The first load passes false for isLogin; the login paths pass true.
        loadProducts(false);
    }

    /**
     * The onEventMainThread methods below are EventBus subscriber methods; returning true requests
     * EventBus delivery for them.
     */
    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void showLoading() {
        // Replaces detectingDialog with a new "detecting" progress dialog; onProductResponse
        // dismisses it when a lookup answers.
        detectingDialog = CustomDialog.showProgressWithTitle(requireActivity(), getResources().getString(R.string.detecting));
    }

    @Override
    public void dismissLoading() {
        // Clearing the field after cancel makes a second call do nothing.
        if (detectingDialog != null && detectingDialog.isShowing()) {
            detectingDialog.cancel();
            detectingDialog = null;
        }
    }

    /**
     * Opens the page named in the arguments once a product is chosen; with no arguments it does
     * nothing.
     */
    @Override
    public void navigateFromArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        Bundle nextPageArgs = bundle.getBundle(NextPageParams.nextPageBundleKey);
        int nextPageId = bundle.getInt(NextPageParams.nextPageIdKey, -1);
        boolean hasTitle = bundle.getBoolean(NextPageParams.nextPageHasTitleKey, false);
        // Ids above 200 resolve through PageType, 1 to 200 through SimplePageType. The default of -1,
        // or any id of 0 or less, navigates nowhere.
        if (nextPageId > 200) {
            PageType nextPage = PageType.getPageByValue(nextPageId);
            if (nextPage != null) {
                ServiceNavigator.startNavPage(getActivity(), nextPage, nextPageArgs);
            }
        } else if (nextPageId > 0) {
            if (hasTitle) {
                String title = bundle.getString(NextPageParams.nextPageTitleKey, "");
                // A missing title falls back to an empty string.
                ServiceNavigator.startSimplePageWithTitleArgs(getActivity(), title, SimplePageType.getPageByValue(nextPageId), nextPageArgs);
            } else {
                ServiceNavigator.startSimplePageNoTitleArgs(getActivity(), SimplePageType.getPageByValue(nextPageId), nextPageArgs);
            }
        }
    }

    /**
     * Any ProductEvent, whatever its value, navigates onward and closes the activity; this
     * fragment posts one with 5 after saving a change-mode selection.
     */
    public void onEventMainThread(ProductEvent productEvent) {
        navigateFromArguments();
        getActivity().finish();
    }

    public void onEventMainThread(QrEvent event) {
        String qrSn = event.getQrSn();
        // A scanned serial is looked up; a null or empty one shows the unsupported-device dialog.
        if (!TextUtils.isEmpty(qrSn)) {
            queryBySerial(qrSn);
        } else {
            showHardwareFailedDialog();
        }
    }

    public void onEventMainThread(LoginStatusHolder status) {
        // Only a logged-in status reloads the list; a logged-out status changes nothing.
        if (status.isLoginStatus()) {
            ((FragmentSelectProductBinding) getBinding()).third.emptyView.setVisibility(View.GONE);
            ((FragmentSelectProductBinding) getBinding()).third.productList.setVisibility(View.VISIBLE);
            loadProducts(true);
        }
    }

    public final void openCatalog(String brand) {
        // The brand is written into the fragment's own arguments bundle when one exists, so the
        // catalog page also gets the next-page keys from it.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("CATALOG_PRODUCT_REALM_PARAM", brand);
        ServiceNavigator.startSimplePageWithArgs(getActivity(), SimplePageType.CATALOG_PRODUCT, bundle);
        // Like the other analytics maps here, this is an anonymous HashMap subclass filled by an
        // instance initializer, with source set from comeFrom.
        HashMap browseParams = new HashMap<String, String>() {{
            put("option", "browse");
            put("source", comeFrom == 0 ? "add_to_my_products" : "change_my_current_product");
        }};
        AnalyticsMonitor.getInstance().uploadClickEvent("select_product_feature", browseParams);

    }

    public final void searchByNumber() {
        // Forwards this fragment's arguments unchanged so the search page can keep the next-page
        // target.
        ServiceNavigator.startSimplePageNoTitleArgs(getActivity(), SimplePageType.SEARCH_PRODUCT_BY_NUM, getArguments());
        Map<String, String> searchSource = new HashMap<>();
        searchSource.put("source", "select_product");
        // Two events are logged per search: a general "search" and the select-product feature
        // event.
        AnalyticsMonitor.getInstance().uploadClickEvent("search", searchSource);
        HashMap searchParams = new HashMap<String, String>() {{
            put("option", "search");
            put("source", comeFrom == 0 ? "add_to_my_products" : "change_my_current_product");
        }};
        AnalyticsMonitor.getInstance().uploadClickEvent("select_product_feature", searchParams);
    }

    public final void scanBarcode() {
        // Without camera permission it requests it with request code 1 and does not open the
        // scanner in this call; the analytics event is logged either way.
        if (PermissionUtils.hasPermission(getActivity(), "android.permission.CAMERA")) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivity(intent);
        } else {
            String[] perms = {"android.permission.CAMERA"};
            requestPermissions(perms, 1);
        }
        HashMap scanParams = new HashMap<String, String>() {{
            put("option", "scan");
            put("source", comeFrom == 0 ? "add_to_my_products" : "change_my_current_product");
        }};
        AnalyticsMonitor.getInstance().uploadClickEvent("select_product_feature", scanParams);
    }

    public final void detectProduct() {
        // Either phone-state permission is enough; if neither is held, both are requested with
        // code 10000.
        if (!(PermissionUtils.hasPermission(getActivity(), "android.permission.READ_PHONE_STATE") || PermissionUtils.hasPermission(getActivity(), "android.permission.READ_PRIVILEGED_PHONE_STATE"))) {
            requestPermissions(new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_PRIVILEGED_PHONE_STATE"}, 10000);
        } else {
            if (!DeviceUtils.isDetectionSupported()) {
                showHardwareFailedDialog();
                // This early return also skips the analytics event at the end.
                return;
            }

            if (comeFrom == 0) {
                // Add mode hands the serial to AddProductHelper without checking it for emptiness;
                // only change mode checks it first.
                new AddProductHelper(getActivity(), null, DeviceUtils.getSerialNumber());
            } else {
                String serialNumber = DeviceUtils.getSerialNumber();
                Logger.log("serialNumber: " + serialNumber);
                if (TextUtils.isEmpty(serialNumber)) {
                    showHardwareFailedDialog();
                } else {
                    queryBySerial(serialNumber);
                }
            }
        }

        HashMap detectParams = new HashMap<String, String>() {{
            put("option", "detect");
            put("source", comeFrom == 0 ? "add_to_my_products" : "change_my_current_product");
        }};
        AnalyticsMonitor.getInstance().uploadClickEvent("select_product_feature", detectParams);
    }

    public final void queryBySerial(String serial) {
        // Shows the progress dialog before the search so onProductResponse can dismiss it when the
        // result arrives.
        showLoading();
        viewModel.search(serial);
    }

    private void showHardwareFailedDialog() {

        // The dialog is kept in a field so the OK button's listener can dismiss it.
        hardwareFailedDialog = new CustomDialog(getActivity());
        hardwareFailedDialog.setTitle(R.string.hardware_failed);
        hardwareFailedDialog.setMessage(R.string.device_no_support_detail);
        hardwareFailedDialog.setCloseButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (hardwareFailedDialog != null) {
                    hardwareFailedDialog.dismiss();
                }
            }
        });
        hardwareFailedDialog.show();
        // Made non-cancelable after show, so only OK closes it; back and outside taps do nothing.
        hardwareFailedDialog.setCancelable(false);
        hardwareFailedDialog.setCanceledOnTouchOutside(false);
    }

    public final void initProductList() {
        // Logged-out users see the empty view with its button, whose click opens login.
        if (!HelpApp.isLogin()) {
            ((FragmentSelectProductBinding) getBinding()).third.emptyView.setVisibility(View.VISIBLE);
            ((FragmentSelectProductBinding) getBinding()).third.productList.setVisibility(View.GONE);
            ((FragmentSelectProductBinding) getBinding()).third.emptyView.setLayoutType(0);
            ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyBtnIsVisible(true);
        }
        if (comeFrom == 0) {
            // The boolean passed to the adapter is true in add mode (history items) and false in
            // change mode (user products).
            productAdapter = new ProductListAdapter(getActivity(), true, R.layout.item_product_list_layout);
            ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyContent(R.string.view_history_empty_content);
            ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyImageResource(R.drawable.ic_select_product_history);
            ((FragmentSelectProductBinding) getBinding()).third.emptyView.setLayoutType(0);
        } else {
            productAdapter = new ProductListAdapter(getActivity(), false, R.layout.item_product_list_layout);
            ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyContent(R.string.str_sgin_in_tips);
            ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyTitle(R.string.search_no_result);
        }
        ((FragmentSelectProductBinding) getBinding()).third.productList.setBackgroundResource(R.color.bg_card);
        ((FragmentSelectProductBinding) getBinding()).third.productList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        ((FragmentSelectProductBinding) getBinding()).third.productList.setNestedScrollingEnabled(false);
        ((FragmentSelectProductBinding) getBinding()).third.productList.setHasFixedSize(false);
        // Vertical dividers use the bg_decoration drawable.
        DividerItemDecoration divider = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.bg_decoration, null));
        ((FragmentSelectProductBinding) getBinding()).third.productList.addItemDecoration(divider);
        ((FragmentSelectProductBinding) getBinding()).third.productList.setAdapter(productAdapter);
        ((FragmentSelectProductBinding) getBinding()).third.productList.addOnItemTouchListener(new OnItemClickListener() {
            // guards against handling repeated clicks while a selection is in progress
            public final AtomicBoolean clickEnabled = new AtomicBoolean(true);

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.log("productChange->clickEnable:" + clickEnabled.get() + ";position:" + position + ";comeFrom:" + comeFrom);
                // Clicks are ignored while the adapter shows its loading shimmer, since the rows
                // are not real items yet.
                if (productAdapter.isShimmering()) {
                    return;
                }
                // Only one click passes at a time. In add mode the flag is set back only when the
                // item is non-null. In change mode it stays false, since the posted ProductEvent
                // finishes the activity.
                if (clickEnabled.compareAndSet(true, false)) {
                    if (comeFrom == 0) {
                        CatalogProduct product = productAdapter.getItem(position);
                        if (product != null) {
                            new AddProductHelper(getActivity(), null, product.getID());
                            clickEnabled.set(true);
                        }
                    } else {
                        // Uses the products field, which handleProductResult fills in change mode.
                        Product selected = products.get(position);
                        new DeviceInfoProvider(getActivity()).saveSelectedProduct(SavedProduct.toSelectedProduct(selected));
                        EventBus.getDefault().post(new ProductEvent(5));
                    }

                    HashMap listParams = new HashMap<String, String>() {{
                        put("option", "list");
                        put("source", comeFrom == 0 ? "add_to_my_products" : "change_my_current_product");
                    }};
                    AnalyticsMonitor.getInstance().uploadClickEvent("select_product_feature", listParams);
                }
            }
        });
    }

    public final void loadProducts(boolean isLogin) {
        // loadItems reports whether a load started; the shimmer is enabled only then, and it
        // blocks list clicks.
        boolean loading = viewModel.loadItems(requireActivity(), comeFrom, isLogin);
        if (loading) {
            productAdapter.enableShimmer();
        }
    }

    public final void handleProductResult(ChangeProductViewModel.UiState uiState) {
        // Any new result clears the failed re-login flag, so the empty view's button reloads
        // again.
        noLogin = false;
        if (uiState.success) {
            // The empty state appears only when both the change-mode products and the add-mode
            // items are empty.
            if (uiState.products.isEmpty() && uiState.items.isEmpty()) {
                ((FragmentSelectProductBinding) getBinding()).third.emptyView.setVisibility(View.VISIBLE);
                ((FragmentSelectProductBinding) getBinding()).third.emptyView.setLayoutType(6);
                ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyBtnIsVisible(false);
                ((FragmentSelectProductBinding) getBinding()).third.productList.setVisibility(View.GONE);
                // Mode 0 keeps the history empty image and text set in initProductList; other
                // modes switch to the product-list empty content.
                if (uiState.mode != 0) {
                    ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyImageResource(R.drawable.ic_select_product_list_empty);
                    ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyContent(R.string.product_list_empty_content);
                }
            } else {
                ((FragmentSelectProductBinding) getBinding()).third.emptyView.setVisibility(View.GONE);
                ((FragmentSelectProductBinding) getBinding()).third.productList.setVisibility(View.VISIBLE);
                // Mode 0 fills the adapter from items; other modes fill it from products and keep
                // them for item clicks.
                if (uiState.mode == 0) {
                    productAdapter.setProducts(uiState.items);
                } else {
                    products = uiState.products;
                    productAdapter.setSearchResults(products);
                }
            }
        } else {
            String code = uiState.errorInfo.getCodeStr();
            // The text code is checked when present, otherwise the numeric code as a string; a
            // special code starts re-login instead of showing the network error.
            if (ErrorMessageResolver.isSpecialCode(TextUtils.isEmpty(code) ? String.valueOf(uiState.errorInfo.getCode()) : code)) {
                showLoginFailedPage();
            } else {
                ((FragmentSelectProductBinding) getBinding()).third.emptyView.setVisibility(View.VISIBLE);
                ((FragmentSelectProductBinding) getBinding()).third.productList.setVisibility(View.GONE);
                ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyBtnIsVisible(true);
                ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyBtnMsg(getString(R.string.retry));
                ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyContent(R.string.network_error_msg);
                ((FragmentSelectProductBinding) getBinding()).third.emptyView.setLayoutType(0);
            }
        }
    }

    private void showLoginFailedPage() {
        // Re-login is skipped when the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ReLoginManager.reLogin(getActivity(), new ReLoginManager.LoginCallback() {
            @Override
            public void onLoginFailed(LabelledValue resId) {
                Logger.log("loginFailed:" + AccountErrorMessages.getErrorMessage(resId.getKey()));
                // With noLogin set, the empty view's button opens the login screen instead of
                // reloading.
                noLogin = true;
                Logger.log("showNoLoginPage");
                ((FragmentSelectProductBinding) getBinding()).third.emptyView.setVisibility(View.VISIBLE);
                ((FragmentSelectProductBinding) getBinding()).third.productList.setVisibility(View.GONE);
                ((FragmentSelectProductBinding) getBinding()).third.emptyView.setLayoutType(0);
                ((FragmentSelectProductBinding) getBinding()).third.emptyView.setEmptyBtnIsVisible(true);
            }

            @Override
            public void onLoginSuccess(LoginSessionResponse response) {

            }
        });
    }

    public void onProductResponse(Resource<WarrantyRecord> response) {
        // Dismissed first, so the progress dialog from queryBySerial closes on every outcome.
        dismissLoading();
        if (response.isSuccess()) {
            WarrantyRecord info = response.getRes();
            // A success with no record is treated as an unsupported device.
            if (info == null) {
                showHardwareFailedDialog();
            } else {
                // A null or empty Duplicated list means a single match; add mode adds it by ID,
                // and change mode saves it and posts the same ProductEvent a list click posts.
                if (info.Duplicated == null || info.Duplicated.size() == 0) {
                    if (comeFrom == 0) {
                        new AddProductHelper(getActivity(), null, info.ID);
                    } else {
                        new DeviceInfoProvider(getActivity()).saveSelectedProduct(convertToProductInfo(info));
                        EventBus.getDefault().post(new ProductEvent(5));
                    }

                } else {
                    new SingleSelectDialog(getActivity(), info.Duplicated, new SingleSelectDialog.SelectListener() {
                        @Override
                        public void onItemSelected(int index) {
                            String serial = info.Duplicated.get(index);
                            // The chosen entry gets the device's serial prefix and a dot in front,
                            // so a prefix P and entry S give "P.S", which is then looked up again.
                            serial = DeviceUtils.getSerialPrefix(requireActivity()) + "." + serial;
                            queryBySerial(serial);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, R.string.select_product).show();
                }
            }
        } else {
            ErrorInfo errorInfo = response.getErrorInfo();
            // A product-not-found code or "404" shows the unsupported-device dialog; any other
            // error shows a network-error toast.
            if (ErrorCodes.PRODUCT_NOT_FOUND.equals(errorInfo.getCodeStr()) || "404".equals(errorInfo.getCodeStr())) {
                showHardwareFailedDialog();
            } else {
                HelpApp.showToast(getActivity(), getString(R.string.network_error));
            }
        }
    }

    /**
     * Copies the warranty record's fields one by one into a SavedProduct for saving; InWarranty is
     * stored in its String.valueOf form.
     */
    private SavedProduct convertToProductInfo(WarrantyRecord warrantyInfo) {
        SavedProduct temp = new SavedProduct();
        temp.ProductId = warrantyInfo.ID;
        temp.Image = warrantyInfo.Image;
        temp.Brand = warrantyInfo.Brand;
        temp.Description = warrantyInfo.Description;
        temp.MachineType = warrantyInfo.MachineType;
        temp.Model = warrantyInfo.Model;
        temp.Name = warrantyInfo.Name;
        temp.PopDate = warrantyInfo.PopDate;
        temp.Serial = warrantyInfo.Serial;
        temp.Status = warrantyInfo.Status;
        temp.UpgradeURL = warrantyInfo.UpgradeURL;
        temp.InWarranty = String.valueOf(warrantyInfo.InWarranty);
        temp.Warranties = warrantyInfo.Warranties;
        return temp;
    }
}
