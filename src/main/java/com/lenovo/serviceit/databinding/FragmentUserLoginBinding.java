/*
 * Gives callers typed, final references to views so they can reach them without findViewById. A
 * concrete subclass resolves the views from the inflated tree and hands them to the constructor,
 * so the references stay fixed for the life of the binding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the password sign-in page: the two inputs, the remember and privacy checks and the buttons.
 */
public abstract class FragmentUserLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnAuto;

    @NonNull
    public final android.widget.TextView btnLogin;

    @NonNull
    public final android.widget.CheckBox cbAgreePrivacy;

    @NonNull
    public final android.widget.CheckBox cbRmbUsername;

    @NonNull
    public final com.rengwuxian.materialedittext.MaterialEditText etPassword;

    @NonNull
    public final com.rengwuxian.materialedittext.MaterialEditText etUsername;

    @NonNull
    public final android.widget.ImageView togglePwd;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvForgotPwd;

    @NonNull
    public final android.widget.TextView tvPrivacy;

    /**
     * Each argument is stored as passed, in parameter order, so a subclass must pass them in
     * exactly this order. Several arguments share a type (the TextViews, the two CheckBoxes,
     * etPassword and etUsername), so swapping them compiles but wires the wrong view.
     * _localFieldCount goes to ViewDataBinding and sets how many observed fields it tracks.
     */
    public FragmentUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView btnAuto,
            android.widget.TextView btnLogin,
            android.widget.CheckBox cbAgreePrivacy,
            android.widget.CheckBox cbRmbUsername,
            com.rengwuxian.materialedittext.MaterialEditText etPassword,
            com.rengwuxian.materialedittext.MaterialEditText etUsername,
            android.widget.ImageView togglePwd,
            android.widget.TextView tvCancel,
            android.widget.TextView tvForgotPwd,
            android.widget.TextView tvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuto = btnAuto;
        this.btnLogin = btnLogin;
        this.cbAgreePrivacy = cbAgreePrivacy;
        this.cbRmbUsername = cbRmbUsername;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.togglePwd = togglePwd;
        this.tvCancel = tvCancel;
        this.tvForgotPwd = tvForgotPwd;
        this.tvPrivacy = tvPrivacy;
    }
}
