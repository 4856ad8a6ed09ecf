/*
 * Holds direct references to the views of the warranty alert dialog layout so callers avoid
 * repeated id lookups. The inflate methods inflate that layout and pass the new root to bind,
 * which may also be called on a root inflated elsewhere. bind resolves each child by id in a fixed
 * order, stops at the first required view that is missing and throws a NullPointerException naming
 * its id. The content barrier and the second divider are optional and may end up null, and the
 * root must be a ConstraintLayout because bind casts it.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

public final class DialogWarrantyAlertBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline btnEnd;
    @NonNull
    public final Guideline btnStart;
    /**
     * Nullable because bind does not require this view; it stays null when the layout lacks the
     * id.
     */
    @Nullable
    public final Barrier contentBarrier;
    @NonNull
    public final Guideline divider1;
    /**
     * Optional like contentBarrier: bind stores whatever the lookup returns, including null.
     */
    @Nullable
    public final Guideline divider2;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivLogoPlace;
    @NonNull
    public final ImageView ivProductImage;
    @NonNull
    public final Guideline logoLeft;
    @NonNull
    public final Guideline logoLeft1;
    @NonNull
    public final Guideline logoRight;
    @NonNull
    public final Guideline logoRight1;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View topGuide;
    @NonNull
    public final TextView tvLater;
    @NonNull
    public final TextView tvNeverShow;
    @NonNull
    public final TextView tvOK;
    @NonNull
    public final TextView tvWarrantyDesc;
    @NonNull
    public final TextView tvWarrantyTitle;

    /**
     * Arguments are stored as given; the constructor checks none of them and leaves the
     * required-view checks to bind.
     */
    public DialogWarrantyAlertBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline btnEnd,
            @NonNull Guideline btnStart, @Nullable Barrier contentBarrier, @NonNull Guideline divider1,
            @Nullable Guideline divider2, @NonNull ImageView ivLogo, @NonNull ImageView ivLogoPlace,
            @NonNull ImageView ivProductImage, @NonNull Guideline logoLeft, @NonNull Guideline logoLeft1,
            @NonNull Guideline logoRight, @NonNull Guideline logoRight1, @NonNull View middleDivider,
            @NonNull View topGuide, @NonNull TextView tvLater, @NonNull TextView tvNeverShow,
            @NonNull TextView tvOK, @NonNull TextView tvWarrantyDesc, @NonNull TextView tvWarrantyTitle) {
        this.rootLayout = rootLayout;
        this.btnEnd = btnEnd;
        this.btnStart = btnStart;
        this.contentBarrier = contentBarrier;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.ivLogo = ivLogo;
        this.ivLogoPlace = ivLogoPlace;
        this.ivProductImage = ivProductImage;
        this.logoLeft = logoLeft;
        this.logoLeft1 = logoLeft1;
        this.logoRight = logoRight;
        this.logoRight1 = logoRight1;
        this.middleDivider = middleDivider;
        this.topGuide = topGuide;
        this.tvLater = tvLater;
        this.tvNeverShow = tvNeverShow;
        this.tvOK = tvOK;
        this.tvWarrantyDesc = tvWarrantyDesc;
        this.tvWarrantyTitle = tvWarrantyTitle;
    }

    /**
     * Returns the ConstraintLayout passed to the constructor, which bind takes from rootView
     * itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogWarrantyAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static DialogWarrantyAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, with parent used only for layout parameters, and
        // attached by hand afterwards so bind sees the same root either way.
        View root = inflater.inflate(R.layout.dialog_warranty_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWarrantyAlertBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so after a break it names exactly the view that was
        // missing.
        int id;
        // Each required lookup that returns null breaks out of this labelled block, skipping the
        // constructor call and falling through to the exception below.
        missingId: {
            id = R.id.btnEnd;
            // findChildViewById searches the views under rootView for the id; the order of lookups
            // here decides which missing id is reported when several are absent.
            Guideline btnEnd = ViewBindings.findChildViewById(rootView, id);
            if (btnEnd == null) {
                break missingId;
            }

            id = R.id.btnStart;
            Guideline btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            // No null check: a missing barrier is allowed and passed on as null.
            id = R.id.contentBarrier;
            Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);

            id = R.id.divider1;
            Guideline divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            // Also optional; id is still updated, so a later failure reports its own id, not this
            // one.
            id = R.id.divider2;
            Guideline divider2 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivLogoPlace;
            ImageView ivLogoPlace = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoPlace == null) {
                break missingId;
            }

            id = R.id.ivProductImage;
            ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
            if (ivProductImage == null) {
                break missingId;
            }

            id = R.id.logoLeft;
            Guideline logoLeft = ViewBindings.findChildViewById(rootView, id);
            if (logoLeft == null) {
                break missingId;
            }

            id = R.id.logoLeft1;
            Guideline logoLeft1 = ViewBindings.findChildViewById(rootView, id);
            if (logoLeft1 == null) {
                break missingId;
            }

            id = R.id.logoRight;
            Guideline logoRight = ViewBindings.findChildViewById(rootView, id);
            if (logoRight == null) {
                break missingId;
            }

            id = R.id.logoRight1;
            Guideline logoRight1 = ViewBindings.findChildViewById(rootView, id);
            if (logoRight1 == null) {
                break missingId;
            }

            id = R.id.middleDivider;
            View middleDivider = ViewBindings.findChildViewById(rootView, id);
            if (middleDivider == null) {
                break missingId;
            }

            id = R.id.topGuide;
            View topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            id = R.id.tvLater;
            TextView tvLater = ViewBindings.findChildViewById(rootView, id);
            if (tvLater == null) {
                break missingId;
            }

            id = R.id.tvNeverShow;
            TextView tvNeverShow = ViewBindings.findChildViewById(rootView, id);
            if (tvNeverShow == null) {
                break missingId;
            }

            id = R.id.tvOK;
            TextView tvOK = ViewBindings.findChildViewById(rootView, id);
            if (tvOK == null) {
                break missingId;
            }

            id = R.id.tvWarrantyDesc;
            TextView tvWarrantyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWarrantyDesc == null) {
                break missingId;
            }

            id = R.id.tvWarrantyTitle;
            TextView tvWarrantyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWarrantyTitle == null) {
                break missingId;
            }

            // Reached only when every required view was found; the cast makes the root a
            // ConstraintLayout, so binding another root type throws ClassCastException.
            return new DialogWarrantyAlertBinding((ConstraintLayout) rootView, btnEnd, btnStart,
                    contentBarrier, divider1, divider2, ivLogo, ivLogoPlace, ivProductImage, logoLeft,
                    logoLeft1, logoRight, logoRight1, middleDivider, topGuide, tvLater, tvNeverShow,
                    tvOK, tvWarrantyDesc, tvWarrantyTitle);
        }
        // Turns the failing numeric id back into its resource name for the message; for a missing
        // tvOK the message names tvOK.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
