/*
 * Runs the product-selection screen: initView reads the "SELECT_PRODUCT_COME_FROM" mode and places
 * a ProductListFragment in flParent, and onViewClicked routes taps to search, help, QR scanning,
 * device detection or catalog pages. A serial from device detection or from a QrScanEvent goes to
 * searchBySerial, which creates a ProductPresenter on first use; this fragment is that presenter's
 * view and receives showWaitDailog, hideWaitDailog, showError and onProductLoaded. comeFrom 0
 * means adding a product, where a found serial or product ID opens ProductAddDialog; any other
 * value saves the loaded product as current and hands a ProductChangeEvent to a90. A
 * ProductChangeEvent reaching onEventMainThread replays navigation stored in the arguments and
 * then finishes the activity. Views are bound in onCreateView and released, with the presenter, in
 * onDestroyView.
 */
package com.lenovo.serviceit.ui.support.product;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.support.product.qr.BarcodeActivity;

import unnamed.AlertDialog2;
import unnamed.ApiError;
import unnamed.CurrentProductReader;
import unnamed.DeviceInfoReader;
import unnamed.DuplicateProductDialog;
import unnamed.ExtraKeys;
import unnamed.PageType;
import unnamed.PermissionChecker;
import unnamed.ProductAddDialog;
import unnamed.ProductChangeEvent;
import unnamed.ProductDetail;
import unnamed.SavedProduct;
import unnamed.ProductPresenter;
import unnamed.ProductSelectView;
import unnamed.QrScanEvent;
import unnamed.ServerErrorChecker;
import unnamed.Navigator;
import unnamed.a90;

/**
 * 选择产品的Fragment，包含搜索，扫描和UserProduct列表Fragment
 */
public class SelectProductFragment extends HelpMvpBaseFragment implements ProductSelectView {

    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView to clear the bound
     * view fields.
     */
    public Unbinder unbinder;

    @BindView(R.id.tvSearchHint)
    public TextView tvSearchHint;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.ivHelp)
    public ImageView ivHelp;
    @BindView(R.id.ivProduct)
    public ImageView ivProduct;
    @BindView(R.id.tvProductName)
    public TextView tvProductName;
    @BindView(R.id.cvQr)
    public CardView cvQr;
    @BindView(R.id.cvDetect)
    public CardView cvDetect;
    @BindView(R.id.cvScan)
    public CardView cvScan;

    @BindView(R.id.tvProductTitle)
    public TextView tvProductTitle;

    @BindView(R.id.flParent)
    public FrameLayout flParent;

    @BindView(R.id.viewStubSpace)
    public View viewStubSpace;

    /**
     * Selection mode read from the arguments; 0 means adding a product, other values mean choosing
     * one from the user's products. It drives the title, detectProduct and onProductLoaded.
     */
    public int comeFrom = 0;

    /**
     * Null until the first searchBySerial call, and reset to null in onDestroyView so a later
     * search attaches a new presenter.
     */
    public ProductPresenter presenter;

    /**
     * Loading dialog shown by showWaitDailog; hideWaitDailog cancels it and clears the field.
     */
    public AlertDialog2 waitDialog;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_select_layout;
    }


    @Override
    public void initView(View mRootView) {
        Bundle arguments = getArguments();
        // Without arguments comeFrom keeps its default of 0, so the screen opens in add mode.
        if (null != arguments) {
            comeFrom = arguments.getInt("SELECT_PRODUCT_COME_FROM", 0);
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = new ProductListFragment();
        // A new Bundle is built only when there are no arguments, so the child always gets a mode;
        // otherwise the child receives this fragment's own Bundle instance.
        if (null == arguments) {
            arguments = new Bundle();
            arguments.putInt("SELECT_PRODUCT_COME_FROM", comeFrom);
        }
        fragment.setArguments(arguments);
        fragmentTransaction.replace(R.id.flParent, fragment);
        fragmentTransaction.commit();
        // On Android P (API 28) and later the detect card and its spacer are hidden, so
        // detectProduct can only be reached from a tap on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewStubSpace.setVisibility(View.GONE);
            cvDetect.setVisibility(View.GONE);
        }
    }

    @Override
    public void setClickListeners() {
        addClickListener(tvSearchHint);
        addClickListener(ivHelp);
        addClickListener(ivSearch);
        addClickListener(cvDetect);
        addClickListener(cvQr);
        addClickListener(cvScan);
    }

    @Override
    public void updateTitle() {
        if (comeFrom == 0) {
            tvProductTitle.setText(R.string.str_add_product_from_history);
        } else {
            tvProductTitle.setText(R.string.str_select_product_from_user_product);
        }
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearchHint:
            // Both search views open the same page and pass the arguments through unchanged, even
            // when they are null.
            case R.id.ivSearch:
                Navigator.startPage(getActivity(), PageType.SEARCH_PRODUCT_BY_NUM, getArguments());
                break;
            case R.id.ivHelp:
                Navigator.openWebPage(getActivity(), "find-product-name", getString(R.string.warranty_help_link_title));
                break;
            case R.id.cvQr:
                //扫描二维码
                openBarcodeScanner();
                break;
            case R.id.cvDetect:
                //检测当前PC信息
                detectProduct();
                break;
            case R.id.cvScan:
                //巡检产品
                Bundle arguments = getArguments();
                // The catalog page gets the same arguments, so it inherits the comeFrom mode and
                // any nested extras.
                Navigator.openPage((Context) getActivity(), PageType.CATALOG_INDEX, arguments);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleArguments() {
        Bundle arguments = getArguments();
        if (null == arguments) {
            return;
        }
        // Pending navigation lives in a nested bundle under EXTRA_BUNDLE; with either bundle
        // missing nothing happens.
        Bundle bundleExtra = arguments.getBundle(ExtraKeys.EXTRA_BUNDLE);
        if (null == bundleExtra) {
            return;
        }
        int page = bundleExtra.getInt(ExtraKeys.EXTRA_PAGE, -1);
        boolean isNeedLogin = bundleExtra.getBoolean(ExtraKeys.EXTRA_NEED_LOGIN, false);
        // EXTRA_PAGE defaults to -1, so only a stored positive page value starts navigation; 0 is
        // ignored as well.
        if (page > 0) {
            if (isNeedLogin) {
                // The username defaults to "" when absent and is passed to the login-gated start
                // together with the nested bundle.
                String username = bundleExtra.getString(ExtraKeys.EXTRA_USER_NAME, "");
                Navigator.startPageWithLogin(getActivity(), username, PageType.getPageByValue(page), bundleExtra);
            } else {
                Navigator.startPage(getActivity(), PageType.getPageByValue(page), bundleExtra);
            }
        }
    }

    /**
     * 通过扫描当前设备SN检测是否支持当前型号
     */
    public final void detectProduct() {
        //检测读取设备信息权限
        if (!PermissionChecker.hasPermission(getActivity(), "android.permission.READ_PHONE_STATE") && !PermissionChecker.hasPermission(getActivity(), "android.permission.READ_PRIVILEGED_PHONE_STATE")) {
            // Both phone-state permissions are requested, with request code 10000, only when
            // neither is granted; this call then returns without detecting anything.
            requestPermissions(new String[]{"android.permission.READ_PHONE_STATE",
                    "android.permission.READ_PRIVILEGED_PHONE_STATE"}, 10000);
        } else {
            boolean isLenovo = DeviceInfoReader.isSupportedDevice();
            if (isLenovo) {
                String serialNumber = DeviceInfoReader.getSerialNumber(getActivity());
                // In add mode the serial goes to ProductAddDialog even if it is empty; the empty
                // check below applies only in select mode.
                if (comeFrom == 0) {//如果是添加产品。
                    new ProductAddDialog(getActivity(), null, serialNumber);
                    return;
                }
                if (!TextUtils.isEmpty(serialNumber)) {
                    searchBySerial(serialNumber);
                } else {
                    showNoSupportDialog();
                }
            } else {
                showNoSupportDialog();
            }
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    public final void openBarcodeScanner() {
        //检测相机权限
        if (!PermissionChecker.hasPermission(getActivity(), "android.permission.CAMERA")) {
            // Camera permission is requested with request code 1; BarcodeActivity is started only
            // when the permission is already granted.
            requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
        } else {
            startActivity(new Intent(getActivity(), BarcodeActivity.class));
        }
    }


    //AlertDialog2用于提示当前型号无法检测
    public AlertDialog2 alertDialog;

    /**
     * 通过serialSn查找产品
     * @param serialSn
     */
    public final void searchBySerial(String serialSn) {
        // Lazy creation: the presenter is attached to this view before its first lookup, so its
        // callbacks have somewhere to land.
        if (presenter == null) {
            presenter = new ProductPresenter();
            presenter.attachView(this);
        }
        presenter.loadProductBySerial(serialSn);
    }

    //显示检测当前型号不支持的Dailog
    public final void showNoSupportDialog() {
        // Each call builds a new dialog and overwrites the field, so the OK listener dismisses the
        // newest dialog.
        alertDialog = new AlertDialog2(getActivity());
        alertDialog.setTitle(R.string.hardware_failed);
        alertDialog.setMessage(R.string.device_no_support_detail);
        alertDialog.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != alertDialog)
                            alertDialog.dismiss();
                    }
                });
        alertDialog.show();
        // Made non-cancelable, so the OK button is the only way to close it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // Runs after the presenter is detached; it clears the view fields, so no view may be
        // touched after this point.
        unbinder.unbind();
    }

    /**
     * 产品变换后处理参数并关闭当前页面
     *
     * @param onEvent
     */
    public void onEventMainThread(ProductChangeEvent onEvent) {
        // Arguments are handled before finish() so that a page stored in the nested bundle is
        // started while the activity still exists.
        handleArguments();
        getActivity().finish();
    }

    /**
     * 扫码事件传递QrScanEvent
     *
     * @param qrScanEvent
     */
    public void onEventMainThread(QrScanEvent qrScanEvent) {
        String text = qrScanEvent.getQrSn();
        // A non-empty scanned code is looked up as a serial; an empty one shows the not-supported
        // dialog at once.
        if (!TextUtils.isEmpty(text)) {
            searchBySerial(text);
        } else {
            showNoSupportDialog();
        }
    }

    @Override
    public void showWaitDailog() {
        waitDialog = AlertDialog2.showLoading(activity, getResources().getString(
                R.string.detecting));
    }

    //隐藏旋转刷新的Dailog
    @Override
    public void hideWaitDailog() {
        if (null != waitDialog && waitDialog.isShowing()) {
            waitDialog.cancel();
            waitDialog = null;
        }
    }

    @Override
    public void showError(ApiError apiError) {
        super.showError(apiError);
        // A product-not-found code or "404" means the serial is unknown and shows the
        // not-supported dialog; any other error shows the network-error toast.
        if (ServerErrorChecker.PRODUCT_NOT_FOUND_CODE.equals(apiError.getCode()) || "404".equals(apiError.getCode())) {
            showNoSupportDialog();
        } else {
            HelpApp.showToast(getActivity(), getString(R.string.network_error));
        }
    }


    @Override
    public void onProductLoaded(final ProductDetail productDetail) {
        if (productDetail == null) {
            showNoSupportDialog();
            return;
        }
        // A non-empty Duplicated list means the serial matches several models, so the user must
        // pick one before anything is saved.
        if (null != productDetail.Duplicated && productDetail.Duplicated.size() != 0) {
            //兼容了多个型号 弹出选择窗口
            new DuplicateProductDialog(getActivity(), productDetail.Duplicated,
                    new DuplicateProductDialog.OnSelectListener() {
                        @Override
                        public void onSelected(int position) {
                            String model = productDetail.Duplicated.get(position);
                            // The retry serial joins the device's serial and the chosen model with
                            // a dot, e.g. serial "S1" and model "M2" give "S1.M2", and a new
                            // lookup starts.
                            String serialNumber = DeviceInfoReader.getSerialNumber(getActivity()) + "." + model;
                            searchBySerial(serialNumber);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, R.string.select_product).showDialog();
        } else {
            if (comeFrom == 0) {//如果是添加产品。
                // In add mode the dialog gets the product ID and the method returns before the
                // current product is saved.
                new ProductAddDialog(getActivity(), null, productDetail.ID);
                return;
            }
            //将数据保存为当前产品， 并通过event通知
            new CurrentProductReader(getActivity()).updateProduct(toProductModel(productDetail));
            // Sent only after updateProduct, so whatever the event reaches finds the new current
            // product already stored; 5 is the value this code passes.
            a90.c().b(new ProductChangeEvent(5));
        }
    }

    /**
     * 转换productDetail 到 SavedProduct
     * @param productDetail
     * @return
     */
    public final SavedProduct toProductModel(ProductDetail productDetail){
        // This is a field-by-field copy. Any SavedProduct field not set here keeps its default.
        SavedProduct productInfo = new SavedProduct();
        productInfo.ProductId = productDetail.ID;
        productInfo.Image = productDetail.Image;
        productInfo.Brand = productDetail.Brand;
        productInfo.Description = productDetail.Description;
        productInfo.MachineType = productDetail.MachineType;
        productInfo.Model = productDetail.Model;
        productInfo.Name = productDetail.Name;
        productInfo.PopDate = productDetail.PopDate;
        productInfo.Serial = productDetail.Serial;
        productInfo.Status = productDetail.Status;
        productInfo.UpgradeURL = productDetail.UpgradeURL;

        // SavedProduct keeps InWarranty as text. String.valueOf gives its string form, for example
        // true becomes "true".
        productInfo.InWarranty = String.valueOf(productDetail.InWarranty);
        // The Warranties reference is assigned as is, so both objects point to the same value.
        productInfo.Warranties = productDetail.Warranties;
        return productInfo;
    }
}
