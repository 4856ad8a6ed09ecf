/*
 * Binds and releases the fragment's two ButterKnife fields: the constructor finds profileView and
 * emptyView by id in the source view and casts each to its type, and unbind sets both fields back
 * to null.
 */
package com.lenovo.serviceit.ui.myaccount.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class UserProfileFragment_ViewBinding implements Unbinder {
    public UserProfileFragment target;

    @UiThread
    public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
        this.target = target;

        target.profileView = Utils.findRequiredViewAsType(source, R.id.profileView, "field 'profileView'", ProfileView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserProfileFragment target = this.target;
        // Nulling target on the first call makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileView = null;
        target.emptyView = null;
    }
}
