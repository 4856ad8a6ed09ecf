/*
 * Wraps the community switch dialog's layout: a LinearLayout root holding three
 * ForumEntryPointView entries and a cancel text view. inflate builds the view tree and passes it
 * to bind. bind looks up each required view by id and throws on the first id it cannot find, so a
 * binding returned by bind has all four views. The class uses plain view binding, with no dirty
 * flag or rebinds.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.forum.ForumEntryPointView;

public final class DialogMeSwitchCommunityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ForumEntryPointView ivLenovo;

    @NonNull
    public final ForumEntryPointView ivGame;

    @NonNull
    public final ForumEntryPointView ivEdu;

    @NonNull
    public final TextView tvCancel;

    public DialogMeSwitchCommunityBinding(@NonNull LinearLayout rootView,
            @NonNull ForumEntryPointView ivLenovo,
            @NonNull ForumEntryPointView ivGame,
            @NonNull ForumEntryPointView ivEdu,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.ivLenovo = ivLenovo;
        this.ivGame = ivGame;
        this.ivEdu = ivEdu;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMeSwitchCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the root are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMeSwitchCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply LayoutParams without adding the view,
        // and attaching is done below. Either way, bind receives the layout's own root.
        View root = inflater.inflate(R.layout.dialog_me_switch_community, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is the layout's root or a view that holds it (the custom views inflate the layout
     * into themselves and bind that); the first missing view is named in the exception.
     */
    @NonNull
    public static DialogMeSwitchCommunityBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id that was not found.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path.
        missingId: {
            id = R.id.iv_lenovo;
            // Searches the descendants of rootView, not rootView itself.
            ForumEntryPointView ivLenovo = ViewBindings.findChildViewById(rootView, id);
            if (ivLenovo == null) {
                break missingId;
            }

            id = R.id.iv_game;
            ForumEntryPointView ivGame = ViewBindings.findChildViewById(rootView, id);
            if (ivGame == null) {
                break missingId;
            }

            id = R.id.iv_edu;
            ForumEntryPointView ivEdu = ViewBindings.findChildViewById(rootView, id);
            if (ivEdu == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new DialogMeSwitchCommunityBinding((LinearLayout) rootView, ivLenovo, ivGame, ivEdu, tvCancel);
        }
        // getResourceName turns the numeric id into its package:type/entry name. A missing
        // iv_game, for example, yields a name ending in id/iv_game.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
