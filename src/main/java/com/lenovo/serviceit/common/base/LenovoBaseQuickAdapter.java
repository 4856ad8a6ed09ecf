/*
 * Base for quick-adapter subclasses that installs a QuickViewLoadMoreView as the load-more footer
 * in both constructors, so every list built on it shares that footer.
 */
package com.lenovo.serviceit.common.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.QuickViewLoadMoreView;

public abstract class LenovoBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public LenovoBaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        setLoadMoreView(new QuickViewLoadMoreView());
    }


    public LenovoBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
        setLoadMoreView(new QuickViewLoadMoreView());
    }


}
