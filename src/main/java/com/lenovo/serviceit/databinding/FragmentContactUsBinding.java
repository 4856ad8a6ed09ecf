/*
 * Exposes the contact list and its empty stub as fields, and offers three ways to get the binding:
 * two inflate overloads and bind on an existing view. All three resolve
 * R.layout.fragment_contact_us through DataBindingUtil or ViewDataBinding.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

/**
 * Views of fragment_contact_us: the list of contact options and the empty or error state above it.
 */
public abstract class FragmentContactUsBinding extends ViewDataBinding {
    @NonNull
    public final ListView contactListView;
    @NonNull
    public final EmptyViewStub emptyStub;

    public FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView contactListView, EmptyViewStub emptyStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactListView = contactListView;
        this.emptyStub = emptyStub;
    }

    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies the layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, root, attachToRoot);
    }

    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, null, false);
    }

    public static FragmentContactUsBinding bind(@NonNull View view) {
        // Binds an already inflated view, which must come from fragment_contact_us for the cast to
        // hold.
        return (FragmentContactUsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_contact_us);
    }
}
