/*
 * Edits a product's nickname in a dialog: it prefills the current name from its arguments, enables
 * saving only when the field has text, and sends the trimmed name with the product id through
 * ProductUpdateViewModel. The update result is observed. On success it posts a ProductEvent
 * carrying the updated product and closes the dialog; on failure it shows the error message as a
 * toast and stays open for another try. The dialog cannot be cancelled, so it closes only through
 * the cancel button or a successful save.
 */
package com.lenovo.serviceit.support.selectproduct;

import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.UserProductViewModel;
import com.lenovo.serviceit.databinding.DialogEditProductNameBinding;

import unnamed.CommonDialogFragment;
import unnamed.ErrorInfo;
import de.greenrobot.event.EventBus;
import unnamed.KeyboardUtils;
import unnamed.Product;
import unnamed.ProductEvent;
import unnamed.Resource;

public class ModifyNickNameDialogFragment extends CommonDialogFragment {
    public String productId;
    public ProductUpdateViewModel updateViewModel;
    public UserProductViewModel userProductViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_product_name;
    }

    @Override
    public void initData() {
        super.initData();
        setCancelable(false);
        // Uses updateViewModel, so initViews must already have assigned it before this runs.
        updateViewModel.getUpdateResult()
                .observe(this, result -> handleUpdateResult(result));
        BaseBundle args = getArguments();
        if (args != null) {
            productId = args.getString("PARAM_PRODUCT_ID");
            String nickName = args.getString("PARAM_PRODUCT_NICKNAME");
            // Placing the cursor at the end of the text, for example index 5 for "Work1", lets the
            // user edit from the end straight away.
            if (!TextUtils.isEmpty(nickName)) {
                ((DialogEditProductNameBinding) getBinding()).nameEditText.setText(nickName);
                ((DialogEditProductNameBinding) getBinding()).nameEditText.setSelection(nickName.length());
            }
        }
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        updateViewModel = (ProductUpdateViewModel) getFragmentViewModel(ProductUpdateViewModel.class);
        userProductViewModel = (UserProductViewModel) getActivityViewModel(UserProductViewModel.class);
        // Sets the button from the field's current text; the TextWatcher added in initObservers
        // keeps it in step afterwards.
        updateSaveButtonState();
    }

    @Override
    public void initObservers() {
        ((DialogEditProductNameBinding) getBinding()).updateNameButton.setOnClickListener(v -> onSaveClick(v));
        ((DialogEditProductNameBinding) getBinding()).cancelButton.setOnClickListener(v -> onCancelClick(v));
        ((DialogEditProductNameBinding) getBinding()).nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // not used
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButtonState();
            }
        });
        ((DialogEditProductNameBinding) getBinding()).nameEditText.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(v, hasFocus));
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideKeyboard(((DialogEditProductNameBinding) getBinding()).nameEditText);
        // Resets the selected position in the activity view model to -1 on every close, whether
        // the dialog was cancelled or saved.
        userProductViewModel.setPosition(-1);
        super.dismiss();

    }

    /**
     * Any non-empty text enables the button, including text that is only spaces; onSaveClick then
     * ignores whitespace-only input, so "   " leaves the button clickable but sends nothing.
     */
    public final void updateSaveButtonState() {
        Editable editable = ((DialogEditProductNameBinding) getBinding()).nameEditText.getText();
        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            ((DialogEditProductNameBinding) getBinding()).updateNameButton.setEnabled(false);
            return;
        }
        ((DialogEditProductNameBinding) getBinding()).updateNameButton.setEnabled(true);
    }

    private void onSaveClick(View v) {
        Editable editable = ((DialogEditProductNameBinding) getBinding()).nameEditText.getText();
        if (editable == null || TextUtils.isEmpty(editable.toString().trim())) {
            return;
        }
        saveProductName();
    }

    /**
     * Loading is shown before the text is read and disables the button, so no second submit is
     * possible until handleUpdateResult hides the loading state.
     */
    public final void saveProductName() {
        showLoading();
        Editable editable = ((DialogEditProductNameBinding) getBinding()).nameEditText.getText();
        KeyboardUtils.hideKeyboard(((DialogEditProductNameBinding) getBinding()).nameEditText);
        if (null != editable) {
            String inputText = editable.toString().trim();
            // The name is trimmed, so " Home PC " is saved as "Home PC".
            updateViewModel.updateProduct(productId, inputText);
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void showLoading() {
        ((DialogEditProductNameBinding) getBinding()).loadBackground.setVisibility(View.VISIBLE);
        ((DialogEditProductNameBinding) getBinding()).lottieAnimView.setVisibility(View.VISIBLE);
        ((DialogEditProductNameBinding) getBinding()).lottieAnimView.playAnimation();
        ((DialogEditProductNameBinding) getBinding()).updateNameButton.setEnabled(false);
    }

    private void hideLoading() {
        ((DialogEditProductNameBinding) getBinding()).loadBackground.setVisibility(View.GONE);
        ((DialogEditProductNameBinding) getBinding()).lottieAnimView.setVisibility(View.GONE);
        ((DialogEditProductNameBinding) getBinding()).lottieAnimView.cancelAnimation();
        ((DialogEditProductNameBinding) getBinding()).updateNameButton.setEnabled(true);
    }

    private void handleUpdateResult(Resource<Product> result) {
        // Loading is hidden on both outcomes, which also re-enables the button so a failed save
        // can be retried.
        hideLoading();
        if (result.isSuccess()) {
            // Event code 3 carries the updated product to other subscribers; the dialog then
            // closes through dismiss, which also hides the keyboard.
            EventBus.getDefault().post(new ProductEvent(3, result.getRes()));
            dismiss();
        } else {
            ErrorInfo info = result.getErrorInfo();
            HelpApp.showToast(getActivity(), info.getMsg());
        }
    }

    public static void onNameFocusChanged(View v, boolean hasFocus) {
        // not used
    }
}
