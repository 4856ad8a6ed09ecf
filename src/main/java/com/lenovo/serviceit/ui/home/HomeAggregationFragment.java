package com.lenovo.serviceit.ui.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.home.adapter.GoodsListPageAdapter;
import com.lenovo.serviceit.ui.home.view.DeviceInfoView;
import com.lenovo.serviceit.ui.home.view.FeedComponetView;
import com.lenovo.serviceit.ui.home.view.HeroImagesView;
import com.lenovo.serviceit.ui.home.view.QuickItemsView;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.common.widget.SearchHintView;

import java.util.List;

import unnamed.ApiError;
import unnamed.ClickListener;
import unnamed.CurrentProductReader;
import unnamed.FeedPresenter;
import unnamed.FeedPresenterView;
import unnamed.FeedView;
import unnamed.HeroImage;
import unnamed.HeroPresenter;
import unnamed.HeroPresenterImpl;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;
import unnamed.SavedProduct;
import unnamed.ProductView;
import unnamed.TileItem;
import unnamed.QuickItemsPresenter;
import unnamed.QuickPresenter;
import unnamed.TabItem;

/**
 * 综合页  支持层级下拉刷新
 */
public class HomeAggregationFragment extends HelpMvpBaseFragment implements SwipeRefreshLayout.OnRefreshListener, ProductView, ClickListener, FeedView {
    /**
     * Holds the ButterKnife binding made in onCreateView. It is released in onDestroyView, and a
     * second release throws.
     */
    public Unbinder unbinder;
    @BindView(R.id.deviceInfoView)
    public DeviceInfoView deviceInfoView;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.searchView)
    public SearchHintView searchView;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.vpScroll)
    public ViewPager vpScroll;
    @BindView(R.id.scrollerLayout)
    public ConsecutiveScrollerLayout scrollerLayout;
    @BindView(R.id.sflRefresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;
    @BindView(R.id.heroView)
    public HeroImagesView heroView;
    @BindView(R.id.quickView)
    public QuickItemsView quickView;
    @BindView(R.id.feedDoc)
    public FeedComponetView feedDoc;
    @BindView(R.id.feedNews)
    public FeedComponetView feedNews;

    public HeroPresenter heroPresenter;
    public QuickPresenter quickPresenter;
    public FeedPresenterView feedPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_aggre;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View realRootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view from the base class. The fields stay set
        // until unbinder.unbind() in onDestroyView sets them back to null.
        unbinder = ButterKnife.bind(this, realRootView);
        return realRootView;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A configuration change reloads every section, the same as a swipe refresh.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        // Each presenter is cancelled and cleared before the views are unbound. Clearing it means
        // the next load call creates and attaches a new one.
        if (heroPresenter != null) {
            heroPresenter.cancel();
            heroPresenter = null;
        }
        if (quickPresenter != null) {
            quickPresenter.cancel();
            quickPresenter = null;
        }
        if (feedPresenter != null) {
            feedPresenter.cancel();
            feedPresenter = null;
        }
        // This must run only once per bind, because the binding throws IllegalStateException on a
        // second call.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void initViews(View rootView) {
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        searchView.setCidTag("ProductSearch-Home");
    }

    @Override
    public void initListener() {
        setClickListener(ivSearch);
    }

    @Override
    public void onViewClick(View v) {
        if (R.id.ivSearch == v.getId()) {
            ServiceNavigator.startSimplePage(getActivity(), SimplePageType.SEARCH_OVER_PAGE);
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void initData() {
        loadHeroImages();
        loadQuickItems();
        loadFeeds();
        updateDeviceInfo();
    }

    @Override
    public void hideWaitDailog() {
        // Ties the swipe spinner to the presenters' wait dialog, so it stops whenever the base
        // dialog is hidden.
        super.hideWaitDailog();
        hideRefresh();
    }

    /**
     * 加载banner
     */
    public final void loadHeroImages() {
        // The presenter is created and attached once, and later refreshes reuse it. The same
        // pattern is used in loadQuickItems and loadFeeds.
        if (heroPresenter == null) {
            heroPresenter = new HeroPresenterImpl();
            heroPresenter.attachView(this);
        }
        heroPresenter.load("/pc");
    }

    @Override
    public void showHeroImages(List<HeroImage> heroImages) {
        heroView.setData(heroImages);
    }

    public final void updateDeviceInfo() {
        SavedProduct productInfo = new CurrentProductReader(activityContext).getCurrentProduct();
        // With no current product the device card is hidden instead of showing stale data.
        if (productInfo == null) {
            deviceInfoView.setVisibility(View.GONE);
        } else {
            deviceInfoView.setVisibility(View.VISIBLE);
            deviceInfoView.setDeviceInfo(productInfo);
        }
    }

    public final void loadQuickItems() {
        if (quickPresenter == null) {
            quickPresenter = new QuickItemsPresenter();
            quickPresenter.attachView(this);
        }
        quickPresenter.load();
    }

    @Override
    public void showQuickItems(List<TileItem> quickItems) {
        quickView.setData(quickItems);
    }

    @Override
    public void showWaitDailog(){
        super.showWaitDailog();
        showRefresh();
    }

    @Override
    public void showTabs(List<TabItem> tabs) {
        // A null list leaves the tabs untouched. Otherwise vpScroll's pages are built from the
        // list, its adapter made on the first list and refilled on later ones, and the tabs are
        // rebuilt from that adapter.
        if (tabs == null) {
            return;
        }
        if (vpScroll.getAdapter() instanceof GoodsListPageAdapter) {
            ((GoodsListPageAdapter) vpScroll.getAdapter()).setPages(tabs);
        } else {
            vpScroll.setAdapter(new GoodsListPageAdapter(getChildFragmentManager(), tabs, null));
        }
        tabLayout.setupWithViewPager(vpScroll);
    }

    public final void loadFeeds() {
        if (feedPresenter == null) {
            feedPresenter = new FeedPresenter();
            feedPresenter.attachView(this);
        }
        feedPresenter.load("/pc");
    }

    public void hideRefresh() {
        // srlRefresh is null after unbind, so a callback that arrives after onDestroyView must not
        // touch it.
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(false);
        }
    }

    public void showRefresh() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(true);
        }
    }

    @Override
    public void showError(ApiError error) {
        // Every ApiError also shows the generic network error toast on top of the base class
        // handling.
        super.showError(error);
        HelpApp.showToast(getActivity(), getString(R.string.network_error));
    }
}
