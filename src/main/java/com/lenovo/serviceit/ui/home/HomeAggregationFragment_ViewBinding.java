/*
 * Connects the fragment's annotated view fields to views in an inflated layout, and later clears
 * them. The constructor looks up each id in the source view and casts it to the field's declared
 * type; a lookup throws if the id is absent or the type does not match. unbind drops the target
 * and nulls every field, and it may run only once.
 */
package com.lenovo.serviceit.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.home.view.DeviceInfoView;
import com.lenovo.serviceit.ui.home.view.FeedComponetView;
import com.lenovo.serviceit.ui.home.view.HeroImagesView;
import com.lenovo.serviceit.ui.home.view.QuickItemsView;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.common.widget.SearchHintView;

public class HomeAggregationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as the "already cleared"
   * marker.
   */
  public HomeAggregationFragment target;

  @UiThread
  public HomeAggregationFragment_ViewBinding(HomeAggregationFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception message when the id is missing or
    // the view has the wrong type.
    target.deviceInfoView = Utils.findRequiredViewAsType(source, R.id.deviceInfoView, "field 'deviceInfoView'", DeviceInfoView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchHintView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpScroll = Utils.findRequiredViewAsType(source, R.id.vpScroll, "field 'vpScroll'", ViewPager.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    // Field and id names differ here: srlRefresh is filled from the id sflRefresh, and the
    // fragment's annotation uses the same id.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
    target.heroView = Utils.findRequiredViewAsType(source, R.id.heroView, "field 'heroView'", HeroImagesView.class);
    target.quickView = Utils.findRequiredViewAsType(source, R.id.quickView, "field 'quickView'", QuickItemsView.class);
    target.feedDoc = Utils.findRequiredViewAsType(source, R.id.feedDoc, "field 'feedDoc'", FeedComponetView.class);
    target.feedNews = Utils.findRequiredViewAsType(source, R.id.feedNews, "field 'feedNews'", FeedComponetView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAggregationFragment target = this.target;
    // A second call throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are, so the check above trips on any later call.
    this.target = null;

    // Nulling the fields means the fragment no longer holds these views once its view hierarchy is
    // gone.
    target.deviceInfoView = null;
    target.ivSearch = null;
    target.searchView = null;
    target.tabLayout = null;
    target.vpScroll = null;
    target.scrollerLayout = null;
    target.srlRefresh = null;
    target.emptyView = null;
    target.heroView = null;
    target.quickView = null;
    target.feedDoc = null;
    target.feedNews = null;
  }
}
