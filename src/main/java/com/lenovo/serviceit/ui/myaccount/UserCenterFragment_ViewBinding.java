/*
 * Binds UserCenterFragment's seven views by id onto its public fields, and clears them in unbind.
 * Every lookup is required, so a layout without one of these ids fails when the binding is built.
 */
package com.lenovo.serviceit.ui.myaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.myaccount.loginout.widget.UserInfoView;

public class UserCenterFragment_ViewBinding implements Unbinder {
    public UserCenterFragment target;

    @UiThread
    public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
        this.target = target;

        // Each call finds the view under source and casts it to the given class; the quoted field
        // name appears only in the error raised for a missing or mismatched view.
        target.userInfoView = Utils.findRequiredViewAsType(source, R.id.userInfoView, "field 'userInfoView'", UserInfoView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivCountryLanguage = Utils.findRequiredViewAsType(source, R.id.ivCountryLanguage, "field 'ivCountryLanguage'", ImageView.class);
        target.ivSettings = Utils.findRequiredViewAsType(source, R.id.ivSettings, "field 'ivSettings'", ImageView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'sflRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCenterFragment target = this.target;
        // Unbinding twice throws rather than passing silently. The binding drops its target before
        // clearing the fields, so it keeps no reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code that reads these fields sees null, a case showRefreshing and
        // hideRefreshing already check for.
        target.userInfoView = null;
        target.tvName = null;
        target.ivCountryLanguage = null;
        target.ivSettings = null;
        target.appBar = null;
        target.rvList = null;
        target.sflRefresh = null;
    }
}
