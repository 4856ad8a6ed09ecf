/*
 * Lazily loads a fragment's data once three conditions hold: onActivityCreated has set
 * viewCreated, setUserVisibleHint has set visibleToUser, and the parent is either absent or a
 * visible LazyLoadFragment. tryLazyLoad serves the ViewPager visibility path and tryLazyLoadOnShow
 * serves the show/hide path from onHiddenChanged. Both call onLazyLoad, set dataLoaded and then
 * pass the check down to child LazyLoadFragments. onDestroy resets all four flags, so a recreated
 * fragment loads again.
 */
package com.lenovo.serviceit.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import unnamed.Logger;

/**
 * 默认情况下Fragment加载时会直接走到 onResume 生命周期方法，因此会加载数据。<br>
 * 这样如果你是 ViewPager + Fragment，默认情况下这些Fragment的onResume会同时走，同时获取数据。<br>
 * 继承该类，在onActivityCreated调用tryLazyLoad时实现了懒加载（真正界面显示时才会去加载数据）。<br>
 * 子类只需要把原来加载数据的逻辑放入 {@link #onLazyLoad()} 中处理。<br>
 */

public abstract class LazyLoadFragment extends HelpMvpBaseFragment
{
   /** onActivityCreated 是否走完 */
   public boolean viewCreated;
   /** 调用 setUserVisibleHint 时 用户界面是否可见 */
   public boolean visibleToUser;
   /** 界面数据是否已经加载过一次 */
   public boolean dataLoaded;
   /**
    * Starts as true and changes only in onHiddenChanged; child fragments read it through
    * isParentHidden.
    */
   public boolean hidden = true;

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState)
   {
      super.onActivityCreated(savedInstanceState);
      viewCreated = true;

      tryLazyLoad();

   }

   @Override
   public void onDestroy()
   {
      viewCreated = false;
      visibleToUser = false;
      dataLoaded = false;
      hidden = true;

      super.onDestroy();
   }

   @Override
   public void onHiddenChanged(boolean hidden)
   {
      super.onHiddenChanged(hidden);
      this.hidden = hidden;
      if (!hidden)
      {
         tryLazyLoadOnShow();
      }
   }

   public final boolean isParentHidden()
   {
      Fragment parent = getParentFragment();
      if (parent == null)
         return false;
      // A child may load on show only when its parent is a LazyLoadFragment that is not hidden; a
      // parent of any other type counts as hidden.
      return !(parent instanceof LazyLoadFragment) || ((LazyLoadFragment) parent).hidden;
   }

   public final boolean isParentVisible()
   {
      Fragment parent = getParentFragment();
      // A fragment with no parent counts as visible. For example, a child whose LazyLoadFragment
      // parent received setUserVisibleHint(false) cannot load until that parent becomes visible.
      return parent == null || parent instanceof LazyLoadFragment && ((LazyLoadFragment) parent).visibleToUser;
   }

   public final void notifyChildrenLoad()
   {
      List<Fragment> children = getChildFragmentManager().getFragments();
      if (children.isEmpty())
         return;
      for (Fragment child : children)
      {
         if (child instanceof LazyLoadFragment)
         {
            LazyLoadFragment fragment = (LazyLoadFragment) child;
            // Children that already have a visible hint are tried again now that the parent has
            // loaded, because isParentVisible may have blocked their own earlier attempt.
            if (fragment.visibleToUser)
               fragment.tryLazyLoad();
         }
      }
   }

   public final void notifyChildrenVisible()
   {
      List<Fragment> children = getChildFragmentManager().getFragments();
      if (children.isEmpty())
         return;
      for (Fragment child : children)
      {
         if (child instanceof LazyLoadFragment)
         {
            LazyLoadFragment fragment = (LazyLoadFragment) child;
            if (!fragment.hidden)
               fragment.tryLazyLoadOnShow();
         }
      }
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser)
   {
      super.setUserVisibleHint(isVisibleToUser);
      this.visibleToUser = isVisibleToUser;
      tryLazyLoad();
   }

   /**
    * 懒加载
    */
   public void tryLazyLoad()
   {
      Logger.log("Lazy isViewCreated=" + getClass()
            .getSimpleName() + viewCreated);
      Logger.log("Lazy isVisibleToUser=" + visibleToUser);
      Logger.log("Lazy isParentVisible=" + isParentVisible());
      Logger.log("Lazy isDataLoaded=" + dataLoaded);
      if (viewCreated && visibleToUser && isParentVisible() && (shouldReloadEveryTime() || !dataLoaded))
      {
         onLazyLoad();
         // Set after onLazyLoad, so when shouldReloadEveryTime is false, later visibility changes
         // skip the load.
         dataLoaded = true;
         notifyChildrenLoad();
      }
   }

   public void tryLazyLoadOnShow()
   {
      // Unlike tryLazyLoad, this path does not check viewCreated or visibleToUser.
      if (!isParentHidden())
      {
         if (shouldReloadEveryTime() || !dataLoaded)
         {
            onLazyLoad();
            dataLoaded = true;
            notifyChildrenVisible();
         }
      }
   }

   /**
    * 如果返回true，每次tab切换Fragment都会重新加载数据
    *
    * @return default false
    */
   public boolean shouldReloadEveryTime()
   {
      return false;
   }

   /**
    * 懒加载方法（加载数据写这里）
    */
   public abstract void onLazyLoad();
}
