/*
 * Holds the views of view_feedback_promotion: two text views named answer and cancel, a
 * never-again check box, and the LinearLayout root. inflate builds the views from the layout and
 * then calls bind. bind looks up each child by id and stops at the first one that is missing. The
 * root also fills the layout field.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

/**
 * Views of view_feedback_promotion. The root itself is the layout view.
 */
public final class ViewFeedbackPromotionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView answer;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final CheckBox neverAgainBox;

    public ViewFeedbackPromotionBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
            @NonNull TextView cancel, @NonNull LinearLayout layout, @NonNull CheckBox neverAgainBox) {
        this.rootView = rootView;
        this.answer = answer;
        this.cancel = cancel;
        this.layout = layout;
        this.neverAgainBox = neverAgainBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFeedbackPromotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so the returned view is its own root; when
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.view_feedback_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFeedbackPromotionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the shared throw; id keeps the last id
        // tried, so a missing cancel view is reported as R.id.cancel even though answer was found.
        missingId: {
            id = R.id.answer;
            TextView answer = ViewBindings.findChildViewById(rootView, id);
            if (answer == null) {
                break missingId;
            }
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            // layout is the root cast again, not a looked-up child, so it needs no id and cannot
            // fail, but it requires rootView to be a LinearLayout.
            LinearLayout layout = (LinearLayout) rootView;
            id = R.id.neverAgainBox;
            CheckBox neverAgainBox = ViewBindings.findChildViewById(rootView, id);
            if (neverAgainBox == null) {
                break missingId;
            }
            // rootView and layout refer to the same LinearLayout.
            return new ViewFeedbackPromotionBinding((LinearLayout) rootView, answer, cancel, layout,
                    neverAgainBox);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
