/*
 * Binds and clears the three views of CategoryItemsViewHolder, looking each up in the item view by
 * id and type at construction and nulling them again on unbind.
 */
package com.lenovo.serviceit.portal.shop.category.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class CategoryItemsViewHolder_ViewBinding implements Unbinder {
    public CategoryItemsViewHolder target;

    @UiThread
    public CategoryItemsViewHolder_ViewBinding(CategoryItemsViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at construction when the view is missing or of another type, naming
        // the field in the error.
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvGroupName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.gvItems, "field 'rvItems'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryItemsViewHolder target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its views are nulled, so this binding keeps no reference to
        // the holder.
        this.target = null;

        target.tvGroupName = null;
        target.tvDesc = null;
        target.rvItems = null;
    }
}
