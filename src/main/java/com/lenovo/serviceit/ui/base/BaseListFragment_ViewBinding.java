/*
 * Performs the ButterKnife view lookups for BaseListFragment. The constructor finds lvItems and
 * sflRefresh in the source view and assigns them to the target's fields, and unbind sets those
 * fields back to null.
 */
package com.lenovo.serviceit.ui.base;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class BaseListFragment_ViewBinding implements Unbinder
{
   public BaseListFragment target;

   @UiThread
   public BaseListFragment_ViewBinding(BaseListFragment target, View source)
   {
      this.target = target;

      target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
      target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'sflRefresh'", SwipeRefreshLayout.class);
   }

   @Override
   @CallSuper
   public void unbind()
   {
      BaseListFragment target = this.target;
      // A second unbind throws, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.lvItems = null;
      target.sflRefresh = null;
   }
}
