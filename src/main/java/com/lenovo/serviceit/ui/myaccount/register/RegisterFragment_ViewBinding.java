/*
 * Wires a RegisterFragment to its inflated layout for ButterKnife. The constructor resolves
 * fourteen view ids in source and writes each view into the matching fragment field. Each lookup
 * throws if the id is absent or the view has another class, so the layout must contain all of
 * them. unbind sets the same fields and the target to null, so the fragment must not touch these
 * views afterwards, and a second unbind throws.
 */
package com.lenovo.serviceit.ui.myaccount.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.CheckBox;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  public RegisterFragment target;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when a lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", MaterialEditText.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'etPassWord'", MaterialEditText.class);
    target.ivViewPw = Utils.findRequiredViewAsType(source, R.id.ivViewPw, "field 'ivViewPw'", ImageView.class);
    target.etReTryPassWord = Utils.findRequiredViewAsType(source, R.id.etReTryPassWord, "field 'etReTryPassWord'", MaterialEditText.class);
    target.ivViewReTryPw = Utils.findRequiredViewAsType(source, R.id.ivViewReTryPw, "field 'ivViewReTryPw'", ImageView.class);
    target.etVerifCode = Utils.findRequiredViewAsType(source, R.id.etVerifCode, "field 'etVerifCode'", MaterialEditText.class);
    target.lidVerificationTextview = Utils.findRequiredViewAsType(source, R.id.lid_verification_textview, "field 'lidVerificationTextview'", TextView.class);
    target.userRefreshCode = Utils.findRequiredViewAsType(source, R.id.user_refresh_code, "field 'userRefreshCode'", ImageView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", LinearLayout.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cbTerms, "field 'cbTerms'", CheckBox.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets this.target be cleared before the fields, and clearing it
    // first makes the null check reject a repeated call.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, which is why
    // RegisterFragment.onDestroyView removes its listeners before calling unbind.
    target.ivBack = null;
    target.rlTitle = null;
    target.etEmail = null;
    target.etPassWord = null;
    target.ivViewPw = null;
    target.etReTryPassWord = null;
    target.ivViewReTryPw = null;
    target.etVerifCode = null;
    target.lidVerificationTextview = null;
    target.userRefreshCode = null;
    target.code = null;
    target.cbTerms = null;
    target.tvTerms = null;
    target.btnRegister = null;
  }
}
