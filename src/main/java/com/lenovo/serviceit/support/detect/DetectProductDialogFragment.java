/*
 * A dialog that asks the user to confirm a detected product. The product list comes from the
 * activity's MainViewModel. With several products, initData builds one radio button per product in
 * c, checks the first one, and caps the height of d once layout has run. With one product, its
 * details are shown in e. Confirm hands the chosen product to the callback, and every dismissal
 * sets the "detect_product_close" preference.
 */
package com.lenovo.serviceit.support.detect;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonDialogFragment;
import com.lenovo.serviceit.databinding.FragmentDetectProductDialogBinding;
import com.lenovo.serviceit.portal.MainViewModel;

import java.util.List;

import unnamed.ActivityEvent;
import unnamed.CatalogProduct;
import unnamed.DetectProductCallback;
import unnamed.HelpPreferences;
import unnamed.Logger;

public class DetectProductDialogFragment extends CommonDialogFragment<FragmentDetectProductDialogBinding> {

  public DetectProductCallback callback;

  public List<CatalogProduct> products;
  @Override
  public void initObservers() {
    super.initObservers();
    getBinding().o.setOnClickListener(this::onConfirmClick);
    getBinding().g.setOnClickListener(this::onCancelClick);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_detect_product_dialog;
  }

  @Override
  public void initData() {
    super.initData();
    products = getActivityViewModel(MainViewModel.class).getProducts();
    // With a null or empty list neither section is set up, and confirm then only dismisses.
    if(products != null && !products.isEmpty()){
      if(products.size() > 1){
        getBinding().p.setText(R.string.str_detect_multi_product_title);
        getBinding().d.setVisibility(View.VISIBLE);
        getBinding().e.setVisibility(View.GONE);
        addProductOptions();
      } else{
        getBinding().p.setText(R.string.str_detect_single_product_title);
        getBinding().d.setVisibility(View.GONE);
        getBinding().e.setVisibility(View.VISIBLE);
        showSingleProduct();
      }
    }
  }

  @Override
  public void initViews(View contentView) {
    super.initViews(contentView);
    adjustDialogWidth(requireContext());
  }

  @Override
  public void onScreenMetricsChanged(@NonNull ActivityEvent event) {
    super.onScreenMetricsChanged(event);
    adjustDialogWidth(requireContext());
  }

  public final void showSingleProduct() {
    // Called only when the list holds exactly one product.
    CatalogProduct product = products.get(0);
    getBinding().l.setText(product.getName());
    getBinding().k.setText(product.getID());
    getBinding().i.setText(product.getBrand());
    getBinding().n.setText(product.getType());
  }

  /**
   * The callback lives only in a field, not in the arguments; when it is null at confirm time,
   * onConfirmClick falls back to the host activity if that activity implements
   * DetectProductCallback.
   */
  public static DetectProductDialogFragment newInstance(DetectProductCallback callback){
    Bundle args = new Bundle();
    DetectProductDialogFragment fragment = new DetectProductDialogFragment();
    fragment.setCallback(callback);
    fragment.setArguments(args);
    return fragment;
  }

  private void onCancelClick(View v) {
    dismiss();
  }

  private void onConfirmClick(View v) {
    if (callback == null && getActivity() instanceof DetectProductCallback) {
      callback = (DetectProductCallback) getActivity();
    }
    // The visibility of d, the scroller around the choices c, picks the mode. If nothing is
    // checked, the click does nothing and the dialog stays open.
    if (getBinding().d.getVisibility() == View.VISIBLE) {
      int checkId = getBinding().c.getCheckedRadioButtonId();
      if (checkId != -1) {
        RadioButton button = getBinding().c.findViewById(checkId);
        // The tag set in addProductOptions maps the checked button back to its product.
        CatalogProduct product = (CatalogProduct) button.getTag();
        if (callback != null) {
          callback.onProductSelected(product);
        }
        dismiss();
      }
    } else {
      // This branch takes the first product when the list holds one.
      if (callback != null && products != null && !products.isEmpty()) {
        callback.onProductSelected(products.get(0));
      }
      dismiss();
    }
  }

  public final void addProductOptions() {
    // One params object is shared by every button, giving each a small bottom margin.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.text_space_small));
    for (CatalogProduct product : products) {
      RadioButton button = new RadioButton(getContext());
      button.setTextColor(getResources().getColor(R.color.text_color_title));
      // The unit is pixels because getDimensionPixelSize has already converted the dimension, so
      // the size is not scaled twice.
      button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_body));
      button.setText(product.getName());
      button.setTag(product);
      getBinding().c.addView(button, params);
    }
    // The first child exists because this method runs only for more than one product; checking it
    // means confirm always has a selection.
    getBinding().c.check(getBinding().c.getChildAt(0).getId());
    // Measuring is deferred, since the new buttons have no height until layout has run.
    postAdjustHeight();
  }

  public final void adjustListHeight() {
    // Example: on a 2400 px tall screen the cap is 800; content 1000 px tall sets d to 800, while
    // content 600 px tall leaves d unchanged.
    int maxHeight = getResources().getDisplayMetrics().heightPixels / 3;
    View view = getBinding().d.getChildAt(0);
    int height = view.getHeight();
    Logger.debug("height:" + height + " maxHeight:" + maxHeight);
    if (height > maxHeight) {
      ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) (getBinding()).d.getLayoutParams();
      params.height = maxHeight;
      getBinding().d.setLayoutParams(params);
    }
  }

  public final void postAdjustHeight() {
    // The posted runnable runs after the pending layout pass, so getHeight returns the laid-out
    // height.
    getBinding().d.post(this::adjustListHeight);
  }

  public void setCallback(DetectProductCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    // Set on every dismissal, whether by confirm, by cancel or by other means.
    HelpPreferences.putBoolean("detect_product_close", true);
  }
}
