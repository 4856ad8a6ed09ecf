/*
 * Popup menu for a product entry whose delete action shows a spinner and calls the view model with
 * the product's ID. The result is observed as LiveData on the hosting activity. Success dismisses
 * the spinner, shows a toast and posts ProductEvent(2) on EventBus. An error with a special code
 * starts a re-login and, if that succeeds, repeats the request; any other error dismisses the
 * spinner and shows the resolved message. setProduct must be called before the delete item can be
 * used.
 */
package com.lenovo.serviceit.account.myproducts.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import java.util.Objects;

import unnamed.ReLoginManager;
import unnamed.ErrorInfo;
import unnamed.ErrorMessageResolver;
import unnamed.AccountErrorMessages;
import de.greenrobot.event.EventBus;
import unnamed.LabelledValue;
import unnamed.LoadingSpinnerDialog;
import unnamed.LoginSessionResponse;
import unnamed.Product;
import unnamed.ProductEvent;
import unnamed.ViewModelEntryPoint;
import unnamed.ProductViewModel;
import unnamed.Resource;
import unnamed.ServiceNavigator;
import dagger.hilt.internal.GeneratedComponentManager;

public class ProductPopMenu extends PopupMenu implements PopupMenu.OnMenuItemClickListener {
    private Context context;

    private boolean showDeleteDialog;

    private Product product;
    private boolean allowDelete;

    private final ProductViewModel viewModel;

    private LoadingSpinnerDialog dialog;

    public ProductPopMenu(@NonNull Context context, @NonNull View anchor, boolean showDeleteDialog, boolean allowDelete) {
        this(context, anchor, Gravity.START | Gravity.TOP, showDeleteDialog, allowDelete);
    }

    public ProductPopMenu(@NonNull Context context, @NonNull View v, int gravity, boolean showDeleteDialog, boolean allowDelete) {
        super(context, v, gravity);
        this.context = context;
        this.showDeleteDialog = showDeleteDialog;
        this.allowDelete = allowDelete;

        // The context must resolve to an activity that is a Hilt GeneratedComponentManager whose
        // component implements ViewModelEntryPoint. Otherwise requireNonNull or one of the casts
        // throws.
        viewModel = ((ViewModelEntryPoint) ((GeneratedComponentManager) Objects.requireNonNull(HelpApp.getActivity(context))).generatedComponent()).createProductViewModel();
        Activity activity = HelpApp.getActivity(context);
        // The result is observed only when the activity is a LifecycleOwner; otherwise no result
        // ever reaches onDeleteResult.
        if (activity instanceof LifecycleOwner) {
            viewModel.getResultLiveData().observe((LifecycleOwner) activity, this::onDeleteResult);
        }

        initMenu();
    }

    /**
     * Used both for the first tap and as the retry after a successful re-login. It reads product,
     * which must already be set.
     */
    private void requestDelete() {
        showDialog();
        viewModel.loadProductDetail(product.getId());
    }

    private void dismissDialog() {
        // Setting the field to null lets showDialog create a new spinner on the next request.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void initMenu() {
        getMenuInflater().inflate(R.menu.product_opts_menu, this.getMenu());
        this.setOnMenuItemClickListener(this);
    }

    public void setProduct(Product localProduct) {
        this.product = localProduct;
    }

    private void handleError(ErrorInfo errorInfo) {
        // For special codes the spinner stays up during re-login. It is dismissed when login fails
        // or when the repeated request finishes.
        if (ErrorMessageResolver.isSpecialCode(errorInfo.getCodeStr())) {
            ReLoginManager.reLogin(HelpApp.getActivity(context), new ReLoginManager.LoginCallback() {
                @Override
                public void onLoginFailed(LabelledValue errorCode) {
                    dismissDialog();
                    HelpApp.showToast(context, AccountErrorMessages.getErrorMessage(errorCode.getKey()));
                    ServiceNavigator.openLogin(context);
                }

                @Override
                public void onLoginSuccess(LoginSessionResponse response) {
                    requestDelete();
                }
            });
        } else {
            dismissDialog();
            HelpApp.showToast(context, ErrorMessageResolver.resolve(context, errorInfo.getCodeStr()));
        }
    }

    private void onDeleteResult(Resource<Product> response) {
        if (response.isSuccess()) {
            dismissDialog();
            HelpApp.showToast(context, context.getString(R.string.lenovo_id_product_deleted));
            EventBus.getDefault().post(new ProductEvent(2));
        } else {
            handleError(response.getErrorInfo());
        }
    }

    private void showDialog() {
        // A new spinner is created only when none is showing, so a retry after re-login does not
        // stack a second one.
        if (dialog == null || !dialog.isShowing()) {
            dialog = LoadingSpinnerDialog.create(context);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every item click is consumed by returning true, but only actionDelete triggers an
        // action.
        if (item.getItemId() == R.id.actionDelete) {
            requestDelete();
        }

        return true;
    }


}
