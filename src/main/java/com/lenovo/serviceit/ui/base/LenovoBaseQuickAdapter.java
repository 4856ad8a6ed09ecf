/*
 * Base quick adapter that installs the shared QuickViewLoadMoreView as the load-more view for
 * every subclass, right after the library constructor has stored the layout and the data list.
 */
package com.lenovo.serviceit.ui.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.QuickViewLoadMoreView;

/**
 * 项目BaseQuickAdapter的父类，统一设置加载更多视图
 */

public abstract class LenovoBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K>
{
   public LenovoBaseQuickAdapter(int layoutResId, @Nullable List<T> data)
   {
      super(layoutResId, data);
      setLoadMoreView(new QuickViewLoadMoreView());
   }

}
