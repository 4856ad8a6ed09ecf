/*
 * Abstract binding for the user profile layout. It exposes an empty-state stub, a RecyclerView,
 * and the binding of an included title layout rather than a plain view. A subclass supplies all
 * three through the constructor, which passes the component, root and local field count to
 * ViewDataBinding before storing each one.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentUserProfileBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewStub emptyStub;
    @NonNull
    public final ViewUserProfileTitleBinding titleBinding;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewStub emptyStub
        , ViewUserProfileTitleBinding titleBinding
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStub = emptyStub;
        this.titleBinding = titleBinding;
        this.recyclerView = recyclerView;
    }


}
