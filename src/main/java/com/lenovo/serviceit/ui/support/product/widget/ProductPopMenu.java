/*
 * Popup menu for one product that offers subscribe, delete, parts and accessories actions, and
 * also acts as the view for a delete presenter. The constructor picks one of two menu resources
 * from canDelete and registers itself as the click listener. onMenuItemClick then sends each item
 * to subscribeProduct, deleteProduct or a browser URL built by formatUrl. Deletion goes through a
 * lazily created presenter, which reports back through showWaitDailog, hideWaitDailog, showError
 * and onProductDeleted. setProduct must be called before any item is clicked, since every action
 * reads product.
 */
package com.lenovo.serviceit.ui.support.product.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import unnamed.ApiError;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.BaseView;
import unnamed.BrowserUtils;
import unnamed.ErrorCodeMapper;
import unnamed.ErrorMessageUtils;
import unnamed.EventHub;
import unnamed.LoadingSpinnerDialog;
import unnamed.LoginDialog;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.Product;
import unnamed.ProductChangeEvent;
import unnamed.ProductDeletePresenter;
import unnamed.SessionError;
import unnamed.StringUtil;

/**
 * PopMenu defined actions about product
 */
public class ProductPopMenu extends PopupMenu implements PopupMenu.OnMenuItemClickListener, BaseView {
    public Context context;
    /**
     * The spinner currently shown, or null when none is showing.
     */
    public LoadingSpinnerDialog waitDialog;

    //current product
    public Product product;

    //Has subscribe product flag
    public boolean isSubscribed;
    /**
     * When true the menu with the delete action is inflated, otherwise the subscribe-only menu.
     */
    public boolean canDelete;

    //dependency
    public ProductDeletePresenter presenter;

    public ProductPopMenu(@NonNull Context context, @NonNull View anchor, boolean isSubscribed, boolean canDelete) {
        this(context, anchor, Gravity.LEFT | Gravity.TOP, isSubscribed, canDelete);
    }

    public ProductPopMenu(@NonNull Context context, @NonNull View anchor, int gravity, boolean isSubscribed, boolean canDelete) {
        super(context, anchor, gravity);
        this.context = context;
        this.isSubscribed = isSubscribed;
        this.canDelete = canDelete;
        // Runs after the fields are assigned because inflateMenu reads canDelete.
        inflateMenu();
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public final void inflateMenu() {
        if (canDelete) {
            getMenuInflater().inflate(R.menu.product_opts_menu, getMenu());
        } else {
            getMenuInflater().inflate(R.menu.product_opts_menu_subscribe, getMenu());
        }
        setOnMenuItemClickListener(this);
    }

    public final void deleteProduct() {
        // Created and attached on first use, then reused, so repeated deletes and the retry after
        // login share one presenter.
        if (null == presenter) {
            presenter = new ProductDeletePresenter();
            presenter.attachView(this);
        }
        presenter.deleteProduct(product.getId());
    }

    public final void subscribeProduct() {
        Bundle args = new Bundle();
        args.putString("PARAM_PRODUCT_ID", product.getId());
        args.putSerializable("PARAM_PRODUCT", product);
        // Already subscribed users get the update text and others the more-subscriptions text; it
        // is passed to the page with the product id and the serialized product.
        String emailMsg = context.getString(isSubscribed ? R.string.lenovo_id_subscribed_update : R.string.lenovo_id_email_more_subscriptions);
        Navigator.openPage(context, emailMsg, PageType.USER_SUBSCRIBE_PRODUCT, args);
    }

    public final String formatUrl(String url) {
        String prodId = product.getId();
        // Falls back to the serial number when the product has no id.
        if (StringUtil.isEmpty(prodId)) {
            prodId = product.getSerial();
        }
        String showPid = prodId;
        if (!StringUtil.isEmpty(prodId)) {
            showPid = prodId.toLowerCase();
        }
        // Placeholders take country, language and product id in that order, and the whole URL is
        // lowercased, e.g. US, EN and 20XYABC end in /us/en/products/20xyabc/parts.
        return String.format(url, AppConfig.getCountry(), AppConfig.getLanguage(), showPid).toLowerCase();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionSubscribe:
                subscribeProduct();
                break;

            case R.id.actionDelete:
                deleteProduct();
                break;

            case R.id.actionParts:
                BrowserUtils.openUrl(context, formatUrl("https://support.vendor.example/%s/%s/products/%s/parts"));
                break;

            case R.id.actionAccessories:
                BrowserUtils.openUrl(context, formatUrl("https://support.vendor.example/%s/%s/products/%s/accessory"));
                break;

            default:
                break;
        }
        // Returns true for every item, unknown ids included, so each click counts as handled.
        return true;
    }

    /**
     * Parse server internal error and show message
     *
     * @param error server error
     */
    @Override
    public void showError(ApiError error) {
        // Codes that need a login open the login dialog, which retries the delete; all other codes
        // show a mapped message as a toast.
        if (ErrorMessageUtils.needsLogin(error.getCode())) {
            showLoginDlg(error);
        } else {
            HelpApp.showToast(context, ErrorMessageUtils.getMessage(context, error.getCode()));
        }
    }

    @Override
    public void showWaitDailog() {
        // A new spinner is shown only when none is already showing, so repeated calls don't stack
        // dialogs.
        if (null == waitDialog || !waitDialog.isShowing()) {
            waitDialog = LoadingSpinnerDialog.show(context);
        }
    }

    @Override
    public void hideWaitDailog() {
        if (null != waitDialog && waitDialog.isShowing()) {
            // Clearing the reference makes the next showWaitDailog create a fresh dialog.
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    /**
     * Login dialog, retries the deletion after login
     *
     * @param error server error
     */
    private void showLoginDlg(ApiError error) {
        LoginDialog.show(context, new LoginDialog.LoginCallback() {
            @Override
            public void onLoginFailed(ApiError error) {
                // A failed login shows the mapped message and then opens the full login page.
                HelpApp.showToast(context, ErrorCodeMapper.getMessage(error.getCode()));
                Navigator.openPage(context, PageType.USER_LOGIN);
            }

            @Override
            public void onLoginSuccess(SessionError error) {
                // Retries the delete for the same product.
                deleteProduct();
            }
        });
    }

    /**
     * Delete interface success callback.
     *
     * @param response api response
     */
    @Override
    public void onProductDeleted(ApiResponse<Product> response) {
        HelpApp.showToast(context, context.getString(R.string.lenovo_id_product_deleted));
        // Posts a ProductChangeEvent built with 2 on the shared event hub.
        EventHub.getDefault().post(new ProductChangeEvent(2));
    }
}
