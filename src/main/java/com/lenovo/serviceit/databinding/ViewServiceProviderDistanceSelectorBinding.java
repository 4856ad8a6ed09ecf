/*
 * Gives typed access to the decrease and increase images and the distance text, and offers static
 * factories that either inflate the layout or attach to an already inflated view. The factories go
 * through DataBindingUtil with this layout's resource id, which creates the concrete binding.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lenovo.serviceit.R;

/**
 * Views of view_service_provider_distance_selector: the search radius between its decrease and
 * increase buttons.
 */
public abstract class ViewServiceProviderDistanceSelectorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView decrease;
    @NonNull
    public final TextView distance;
    @NonNull
    public final ImageView increase;

    public ViewServiceProviderDistanceSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView decrease, TextView distance, ImageView increase) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decrease = decrease;
        this.distance = distance;
        this.increase = increase;
    }

    @NonNull
    public static ViewServiceProviderDistanceSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.view_service_provider_distance_selector, root, attachToRoot);
    }

    @NonNull
    public static ViewServiceProviderDistanceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view stays detached and gets no layout parameters from a parent.
        return DataBindingUtil.inflate(inflater, R.layout.view_service_provider_distance_selector, null, false);
    }

    public static ViewServiceProviderDistanceSelectorBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent; the cast assumes the view was inflated from this
        // layout.
        return (ViewServiceProviderDistanceSelectorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_service_provider_distance_selector);
    }
}
