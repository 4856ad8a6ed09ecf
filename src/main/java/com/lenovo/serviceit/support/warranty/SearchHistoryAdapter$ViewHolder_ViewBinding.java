/*
 * Binds the icon and content views of a search history row holder by id, and clears them again on
 * unbind. The constructor looks up both views in the source row and fails if either is missing or
 * has the wrong type. unbind may run once: a second call finds target null and throws.
 */
package com.lenovo.serviceit.support.warranty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class SearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SearchHistoryAdapter.ViewHolder target;

    @UiThread
    public SearchHistoryAdapter$ViewHolder_ViewBinding(SearchHistoryAdapter.ViewHolder target,
                                                       View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.icon = null;
        target.content = null;
    }

}
