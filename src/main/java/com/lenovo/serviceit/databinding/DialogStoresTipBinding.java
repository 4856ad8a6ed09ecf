/*
 * Wraps the layout of a LinearLayout root holding a RadioGroup and two text views. inflate creates
 * the view tree and passes it to bind, which looks up each required view by id. bind throws on the
 * first id it cannot find, so a binding returned by bind has all three views. The class uses plain
 * view binding, with no dirty flag or rebinds.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

/**
 * View binding of dialog_stores_tip.xml: the store language choices and the two buttons.
 */
public final class DialogStoresTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RadioGroup rgLanguage;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvIgnore;

    public DialogStoresTipBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgLanguage,
            @NonNull TextView tvConfirm, @NonNull TextView tvIgnore) {
        this.rootView = rootView;
        this.rgLanguage = rgLanguage;
        this.tvConfirm = tvConfirm;
        this.tvIgnore = tvIgnore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStoresTipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStoresTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams but the view is not attached here, so bind always gets
        // the layout's own root.
        View root = inflater.inflate(R.layout.dialog_stores_tip, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStoresTipBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the error path below reports exactly the id that failed.
        int id;
        // A break leaves this block without reaching the return and falls through to the throw.
        missingId: {
            id = R.id.rgLanguage;
            // The lookup searches below rootView, not rootView itself.
            RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rgLanguage == null) {
                break missingId;
            }
            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.tvIgnore;
            TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
            if (tvIgnore == null) {
                break missingId;
            }
            // Throws ClassCastException if rootView is not a LinearLayout.
            return new DialogStoresTipBinding((LinearLayout) rootView, rgLanguage, tvConfirm, tvIgnore);
        }
        // Converts the id to its package:type/entry name. A missing tvIgnore, for example, ends in
        // id/tvIgnore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
