/*
 * Holds the views of the view_filter_options layout: a root of any View type and the optionsList
 * RecyclerView inside it. Both inflate overloads inflate the layout and end in bind. bind can also
 * wrap a view that already contains the layout.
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

public final class ViewFilterOptionsBinding implements ViewBinding {
    /**
     * Typed as View, so any root type is accepted without a cast failing.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView optionsList;

    public ViewFilterOptionsBinding(@NonNull View rootView,
            @NonNull RecyclerView optionsList) {
        this.rootView = rootView;
        this.optionsList = optionsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller must add the returned root to a view group
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFilterOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added, so root is the layout's root for bind to
        // search; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_filter_options, parent, false);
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
    public static ViewFilterOptionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.optionsList;
            RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList == null) {
                break missingId;
            }

            // The cast to View cannot fail; the binding keeps the view that was passed in as its
            // root.
            return new ViewFilterOptionsBinding((View) rootView, optionsList);
        }
        // id still holds R.id.optionsList, the only lookup, so that is the name reported in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
