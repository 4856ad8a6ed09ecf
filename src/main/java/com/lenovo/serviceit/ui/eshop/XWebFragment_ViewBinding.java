/*
 * Binds the fragment's four view fields by looking up required views of the expected types in the
 * inflated layout, and clears those fields again when unbound.
 */
package com.lenovo.serviceit.ui.eshop;

import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class XWebFragment_ViewBinding implements Unbinder {
    public XWebFragment target;

    @UiThread
    public XWebFragment_ViewBinding(XWebFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
        target.baseWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'baseWebView'", WebView.class);
        target.llWebView = Utils.findRequiredViewAsType(source, R.id.llWebView, "field 'llWebView'", FrameLayout.class);
        target.vsEmptyViewStub = Utils.findRequiredViewAsType(source, R.id.vsEmptyViewStub, "field 'vsEmptyViewStub'", ViewStub.class);
    }

    /**
     * Nulling target first makes a second unbind throw instead of clearing the fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        XWebFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.progressBar = null;
        target.baseWebView = null;
        target.llWebView = null;
        target.vsEmptyViewStub = null;
    }
}
