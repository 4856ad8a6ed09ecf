/*
 * Holds typed references to the views of the select-product screen, each set once in the
 * constructor from what a concrete subclass passes in. The widget types are written out fully
 * qualified instead of imported, and the class declares no inflate or bind helpers of its own.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_select_product_first: the search bar, help, detect and scan entries.
 */
public abstract class FragmentSelectProductFirstBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout cvDetect;
    @NonNull
    public final android.widget.RelativeLayout cvQr;
    @NonNull
    public final android.widget.ImageView detectIcon;
    @NonNull
    public final android.widget.ImageView ivHelp;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.ImageView scanIcon;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvSearchHint;

    /**
     * Matches the eight view arguments to fields by position only. Swapping two arguments of the
     * same type, for example detectIcon and ivHelp, or cvDetect and cvQr, still compiles but
     * leaves each field holding the other view.
     */
    public FragmentSelectProductFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout cvDetect
        , android.widget.RelativeLayout cvQr
        , android.widget.ImageView detectIcon
        , android.widget.ImageView ivHelp
        , android.widget.ImageView ivSearch
        , android.widget.ImageView scanIcon
        , android.widget.TextView tvProductName
        , android.widget.TextView tvSearchHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvDetect = cvDetect;
        this.cvQr = cvQr;
        this.detectIcon = detectIcon;
        this.ivHelp = ivHelp;
        this.ivSearch = ivSearch;
        this.scanIcon = scanIcon;
        this.tvProductName = tvProductName;
        this.tvSearchHint = tvSearchHint;
    }
}
