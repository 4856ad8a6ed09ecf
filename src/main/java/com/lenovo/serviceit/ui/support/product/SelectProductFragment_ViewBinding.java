/*
 * Binds the views of SelectProductFragment: the constructor looks up each required view by id in
 * the inflated source view and stores it in the matching public field, and unbind sets those
 * fields back to null. The fragment keeps the Unbinder returned by ButterKnife.bind and calls
 * unbind once from onDestroyView.
 */
package com.lenovo.serviceit.ui.support.product;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

/**
 * Fragment绑定类，通过Butterknife实现
 */
public class SelectProductFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which also marks these bindings as cleared.
     */
    public SelectProductFragment target;

    @UiThread
    public SelectProductFragment_ViewBinding(SelectProductFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is missing or the
        // view is of another type, so the layout must contain every one of these views.
        target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tvSearchHint, "field 'tvSearchHint'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        // line and viewStubSpace are plain Views, so no type check is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.ivHelp = Utils.findRequiredViewAsType(source, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
        target.cvQr = Utils.findRequiredViewAsType(source, R.id.cvQr, "field 'cvQr'", CardView.class);
        target.cvDetect = Utils.findRequiredViewAsType(source, R.id.cvDetect, "field 'cvDetect'", CardView.class);
        target.cvScan = Utils.findRequiredViewAsType(source, R.id.cvScan, "field 'cvScan'", CardView.class);
        target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tvProductTitle, "field 'tvProductTitle'", TextView.class);
        target.flParent = Utils.findRequiredViewAsType(source, R.id.flParent, "field 'flParent'", FrameLayout.class);
        target.viewStubSpace = Utils.findRequiredView(source, R.id.viewStubSpace, "field 'viewStubSpace'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectProductFragment target = this.target;
        // A second unbind call throws, because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchHint = null;
        target.ivSearch = null;
        target.line = null;
        target.ivHelp = null;
        target.ivProduct = null;
        target.tvProductName = null;
        target.cvQr = null;
        target.cvDetect = null;
        target.cvScan = null;
        target.tvProductTitle = null;
        target.flParent = null;
        target.viewStubSpace = null;
    }
}
