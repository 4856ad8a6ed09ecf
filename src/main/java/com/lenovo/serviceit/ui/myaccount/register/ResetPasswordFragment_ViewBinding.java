/*
 * Connects ResetPasswordFragment's public view fields to views in an inflated layout and later
 * disconnects them. The constructor looks up each id in source and stores the view in the matching
 * field, and unbind sets all six fields and its own target to null. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.lenovo.serviceit.ui.myaccount.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
    public ResetPasswordFragment target;

    @UiThread
    public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or its view is not of the given class,
        // so the layout must contain all six views with these types.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", MaterialEditText.class);
        target.etVerifCode = Utils.findRequiredViewAsType(source, R.id.etVerifCode, "field 'etVerifCode'", MaterialEditText.class);
        target.lidVerificationTextview = Utils.findRequiredViewAsType(source, R.id.lid_verification_textview, "field 'lidVerificationTextview'", TextView.class);
        target.userRefreshCode = Utils.findRequiredViewAsType(source, R.id.user_refresh_code, "field 'userRefreshCode'", ImageView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", LinearLayout.class);
        target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnReset, "field 'btnReset'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResetPasswordFragment target = this.target;
        // target is null only after a previous unbind, so this check stops a second unbind from
        // running.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.etVerifCode = null;
        target.lidVerificationTextview = null;
        target.userRefreshCode = null;
        target.code = null;
        target.btnReset = null;
    }
}
