/*
 * Abstract binding for the warranty-check fragment layout that exposes the root ConstraintLayout,
 * a WebViewDetailView and two nested bindings, a title and a search input, as public final fields.
 * A concrete subclass finds these in the view tree and passes them to this constructor, which
 * forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.supportweb.iframe.WebViewDetailView;

public abstract class FragmentWarrantyCheckBinding extends ViewDataBinding {

    public FragmentWarrantyCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout rootLayout, WebViewDetailView detail,
                                           ViewWarrantyCheckTitleBinding title,
                                           ViewWarrantyCheckSearchInputBinding searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.detail = detail;
        this.title = title;
        this.searchInput = searchInput;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final WebViewDetailView detail;
    @NonNull
    public final ViewWarrantyCheckTitleBinding title;
    @NonNull
    public final ViewWarrantyCheckSearchInputBinding searchInput;
}
