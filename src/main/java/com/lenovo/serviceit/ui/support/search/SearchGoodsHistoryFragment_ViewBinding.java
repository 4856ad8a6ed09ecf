/*
 * Binds the fragment's single lvItems list by id, failing if it is absent or not a ListView, and
 * unbind nulls it again. A second unbind throws IllegalStateException, because the target
 * reference is cleared first.
 */
package com.lenovo.serviceit.ui.support.search;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class SearchGoodsHistoryFragment_ViewBinding implements Unbinder {
    public SearchGoodsHistoryFragment target;

    @UiThread
    public SearchGoodsHistoryFragment_ViewBinding(SearchGoodsHistoryFragment target, View source) {
        this.target = target;

        target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGoodsHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvItems = null;
    }
}
