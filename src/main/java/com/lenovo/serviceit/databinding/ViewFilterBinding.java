/*
 * Holds the views of the view_filter layout: a root of any View type and the categoryList
 * RecyclerView inside it. Both inflate overloads inflate the layout and end in bind. bind can also
 * be called on its own, with a view that already contains the layout.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.serviceit.R;

public final class ViewFilterBinding implements ViewBinding {
    /**
     * Typed as View, so bind accepts any root type without a cast failing.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView categoryList;

    public ViewFilterBinding(@NonNull View rootView,
            @NonNull RecyclerView categoryList) {
        this.rootView = rootView;
        this.categoryList = categoryList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added afterwards, so root is the layout's root,
        // which bind searches; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is the layout's root or a view that holds it (the custom views inflate the layout
     * into themselves and bind that); the first missing view is named in the exception.
     */
    @NonNull
    public static ViewFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.categoryList;
            RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }

            // The cast to View never fails; the binding keeps exactly the view that was passed in.
            return new ViewFilterBinding((View) rootView, categoryList);
        }
        // id still holds R.id.categoryList, the only lookup, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
