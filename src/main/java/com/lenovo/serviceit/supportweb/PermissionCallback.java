/*
 * Answers the permission reminder shown by ClickToCallFragment: finishing closes the fragment's
 * activity, while cancelling leaves it open.
 */
package com.lenovo.serviceit.supportweb;

import unnamed.ConfirmCallback;

public class PermissionCallback implements ConfirmCallback {

    public final ClickToCallFragment fragment;

    public PermissionCallback(ClickToCallFragment clickToCallFragment) {
        this.fragment = clickToCallFragment;
    }

    @Override
    public void onFinish() {
        fragment.requireActivity().finish();
    }

    @Override
    public void onCancel() {

    }

}
