/*
 * ButterKnife view binding for SelfHelpAdapter.ViewHolder. The constructor looks up the row's
 * icon, title, detail and content views in the given row view and stores them in the holder, and
 * unbind clears them again. The binding keeps its target only until unbind, which may run once.
 */
package com.lenovo.serviceit.ui.selfhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class SelfHelpAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelfHelpAdapter.ViewHolder target;

    @UiThread
    public SelfHelpAdapter$ViewHolder_ViewBinding(SelfHelpAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or is not of
        // the expected type.
        target.selfHelpIcon = Utils.findRequiredViewAsType(source, R.id.self_help_icon, "field 'selfHelpIcon'", ImageView.class);
        target.selfHelpTitle = Utils.findRequiredViewAsType(source, R.id.self_help_title, "field 'selfHelpTitle'", TextView.class);
        target.selfHelpDetail = Utils.findRequiredViewAsType(source, R.id.self_help_detail, "field 'selfHelpDetail'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfHelpAdapter.ViewHolder target = this.target;
        // A second unbind call reaches this throw because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.selfHelpIcon = null;
        target.selfHelpTitle = null;
        target.selfHelpDetail = null;
        target.llContent = null;
    }
}
