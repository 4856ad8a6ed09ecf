/*
 * A ButterKnife view binding for SearchGoodsHistoryFragment. It looks up the required list view by
 * id into the fragment's field, and unbind sets that field to null. The target reference is
 * cleared at unbind, so a second unbind throws.
 */
package com.lenovo.serviceit.support.search;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class SearchGoodsHistoryFragment_ViewBinding implements Unbinder {

    private SearchGoodsHistoryFragment target;

    @UiThread
    public SearchGoodsHistoryFragment_ViewBinding(SearchGoodsHistoryFragment target, View source) {
        this.target = target;
        // Throws if no view with that id exists, or if the view is not a ListView.
        target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGoodsHistoryFragment target = this.target;
        // A null target means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvItems = null;
    }
}
