/*
 * Exposes the six views of a service provider row and creates bindings for the
 * item_service_provider_list layout. It can inflate the layout with DataBindingUtil or bind an
 * already inflated root with the default component. All six fields are final and set only by the
 * constructor, which the concrete subclass calls with the views it has located.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lenovo.serviceit.R;

/**
 * Views of item_service_provider_list: one provider row with name, address, hours, distance and
 * the call and directions buttons.
 */
public abstract class ItemServiceProviderListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout callLl;
    @NonNull
    public final TextView centerName;
    @NonNull
    public final TextView centerStreet;
    @NonNull
    public final LinearLayout directionLl;
    @NonNull
    public final TextView distance;
    @NonNull
    public final TextView workHour;

    public ItemServiceProviderListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout callLl, TextView centerName, TextView centerStreet, LinearLayout directionLl, TextView distance, TextView workHour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callLl = callLl;
        this.centerName = centerName;
        this.centerStreet = centerStreet;
        this.directionLl = directionLl;
        this.distance = distance;
        this.workHour = workHour;
    }

    @NonNull
    public static ItemServiceProviderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root; otherwise root, if given,
        // only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_service_provider_list, root, attachToRoot);
    }

    @NonNull
    public static ItemServiceProviderListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is returned detached.
        return DataBindingUtil.inflate(inflater, R.layout.item_service_provider_list, null, false);
    }

    public static ItemServiceProviderListBinding bind(@NonNull View view) {
        // Uses the default binding component, and the view must be this layout's root for the cast
        // to succeed.
        return (ItemServiceProviderListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_service_provider_list);
    }
}
