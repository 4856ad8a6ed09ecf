/*
 * Base list screen that pairs a ListView with a SwipeRefreshLayout. onCreateView binds both views
 * through ButterKnife, initViews wires the refresh listener and colours, initListener attaches
 * item clicks, and initData starts the first load. Subclasses supply loadData, which gets false
 * for the first load and true for a pull-to-refresh. The refresh indicator is switched on in
 * onRefresh and cleared by hideWaitDailog, so one call ends either kind of loading.
 */
package com.lenovo.serviceit.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;

public abstract class BaseListFragment
   extends HelpMvpBaseFragment
   implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener
{

   /**
    * Assigned in onCreateView and released in onDestroyView; it holds the binding for lvItems and
    * sflRefresh.
    */
   public Unbinder unbinder;
   @BindView(R.id.lvItems)
   public ListView lvItems;
   @BindView(R.id.sflRefresh)
   public SwipeRefreshLayout sflRefresh;

   @Override
   public int getLayoutId()
   {
      return R.layout.view_list_in_empty;
   }

   @Override
   public void initViews(View rootView)
   {
      sflRefresh.setOnRefreshListener(this);
      sflRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
      // Runs after the refresh listener and colours are set, so subclasses can configure the bound
      // views further here.
      onViewInflated(rootView);
   }

   public void onViewInflated(View rootView)
   {

   }

   /**
    * Subclasses return false so that initListener does not register this fragment as the
    * ListView's item click listener.
    */
   public boolean isItemClickEnabled()
   {
      return true;
   }

   @Override
   public void initListener()
   {
      if(isItemClickEnabled())
         lvItems.setOnItemClickListener(this);
   }

   @Override
   public void initData()
   {
      loadData(false);
   }

   public abstract void loadData(boolean isRefresh);

   @Override
   public void hideWaitDailog()
   {
      super.hideWaitDailog();
      // This also stops the pull-to-refresh spinner and re-enables swiping.
      hideRefreshing();
   }

   @Override
   public void showWaitDailog()
   {
      super.showWaitDailog();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      // ButterKnife looks up lvItems and sflRefresh in the returned view, and both fields are null
      // before this call.
      unbinder = ButterKnife.bind(this, view);
      return view;
   }

   @Override
   public void onDestroyView()
   {
      super.onDestroyView();
      // This clears the bound view fields, and it requires onCreateView to have set unbinder
      // first.
      unbinder.unbind();
   }

   @Override
   public void onRefresh()
   {
      lvItems.setSelection(0);
      showRefreshing();
      loadData(true);
   }

   public void hideRefreshing()
   {
      // The null check covers calls made after unbind has cleared sflRefresh.
      if (sflRefresh != null)
      {
         sflRefresh.setRefreshing(false);
         sflRefresh.setEnabled(true);
      }
   }

   public void showRefreshing()
   {
      if (sflRefresh != null)
      {
         sflRefresh.setRefreshing(true);
         // Swiping is disabled while refreshing, so another pull cannot start a second
         // loadData(true) until hideRefreshing enables it again.
         sflRefresh.setEnabled(false);
      }
   }
}
