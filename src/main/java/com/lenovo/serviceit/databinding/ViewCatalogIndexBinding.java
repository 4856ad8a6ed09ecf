/*
 * Declares a catalog index screen as four sections, each a LinearLayout paired with a hint
 * TextView. The constructor passes the binding component, root and field count to ViewDataBinding
 * and stores the eight views in final fields. The layouts are marked @NonNull while the hints are
 * @Nullable, so callers must check a hint for null before setting its text or visibility.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCatalogIndexBinding extends ViewDataBinding {
    /**
     * Parameters come in layout-then-hint pairs, so a subclass must pass each hint right after its
     * own layout.
     */
    public ViewCatalogIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout dataCenterLayout
        , android.widget.TextView dataCenterHint
        , android.widget.LinearLayout mobileLenovoLayout
        , android.widget.TextView mobileLenovoHint
        , android.widget.LinearLayout mobileMotoLayout
        , android.widget.TextView mobileMotoHint
        , android.widget.LinearLayout pcLayout
        , android.widget.TextView pcHint
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.dataCenterLayout = dataCenterLayout;
        this.dataCenterHint = dataCenterHint;
        this.mobileLenovoLayout = mobileLenovoLayout;
        this.mobileLenovoHint = mobileLenovoHint;
        this.mobileMotoLayout = mobileMotoLayout;
        this.mobileMotoHint = mobileMotoHint;
        this.pcLayout = pcLayout;
        this.pcHint = pcHint;
    }
    @NonNull
    public final android.widget.LinearLayout dataCenterLayout;
    @Nullable
    public final android.widget.TextView dataCenterHint;
    @NonNull
    public final android.widget.LinearLayout mobileLenovoLayout;
    @Nullable
    public final android.widget.TextView mobileLenovoHint;
    @NonNull
    public final android.widget.LinearLayout mobileMotoLayout;
    @Nullable
    public final android.widget.TextView mobileMotoHint;
    @NonNull
    public final android.widget.LinearLayout pcLayout;
    @Nullable
    public final android.widget.TextView pcHint;
}
