/*
 * Shows a recommendation list filled by three presenters, each created on first use, which call
 * back into this fragment so it can pass the data to a RecommendAdapter. initData requests hero
 * images, quick items and the feed list together. Swipe-refresh and every configuration change
 * call onRefresh, which reruns initData. The swipe spinner follows the base wait dialog: showing
 * the dialog starts the spinner and hiding it stops it. onDestroyView detaches and clears each
 * presenter before unbinding the views.
 */
package com.lenovo.serviceit.ui.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.home.adapter.RecommendAdapter;
import com.lenovo.serviceit.common.widget.SearchHintView;

import java.util.List;

import unnamed.ApiError;
import unnamed.ClickListener;
import unnamed.FeedPresenter;
import unnamed.FeedPresenterView;
import unnamed.FeedView;
import unnamed.HeroImage;
import unnamed.HeroPresenter;
import unnamed.HeroPresenterImpl;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;
import unnamed.ProductView;
import unnamed.TileItem;
import unnamed.QuickItemsPresenter;
import unnamed.QuickPresenter;
import unnamed.TabItem;

public class RecommendFragment extends HelpMvpBaseFragment implements ClickListener,
        ProductView, SwipeRefreshLayout.OnRefreshListener, FeedView {

    public Unbinder unbinder;
    /**
     * Presenters stay null until first use and are cleared in onDestroyView, so each load method
     * recreates them when needed. The field named bannerPresenter holds the hero-image presenter.
     */
    public HeroPresenter bannerPresenter;
    public QuickPresenter recommendPresenter;
    public FeedPresenterView feedPresenter;
    public RecommendAdapter adapter;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.sflRefresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.searchView)
    public SearchHintView searchView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void initViews(View root) {
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setColorSchemeResources(
                R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        adapter = new RecommendAdapter();
        rvList.setAdapter(adapter);
        searchView.setCidTag("ProductSearch-Home");
    }

    /**
     * Every configuration change delivered here reloads all three sections through onRefresh.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onRefresh();
    }

    @Override
    public void onViewClick(View root) {
        // Only the search icon is handled, and it opens the search-overlay simple page; the click
        // itself is registered in initListener.
        if (R.id.ivSearch == root.getId()) {
            ServiceNavigator.startSimplePage(getActivity(), SimplePageType.SEARCH_OVER_PAGE);
        }
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
        // Stops the spinner whenever the base class hides its wait dialog, which also ends a
        // pull-to-refresh.
        stopRefreshing();
    }


    @Override
    public void initListener() {
        addClickListener(ivSearch);
    }

    @Override
    public void initData() {
        // The three requests are issued in this order, and their results reach the adapter through
        // the show callbacks.
        loadBanners();
        loadRecommendList();
        loadFeedItems();
    }

    @Override
    public void showTabItems(List<TabItem> tabItems) {
        // A null tab list is ignored, so the adapter keeps its current pages.
        if (tabItems == null) {
            return;
        }
        adapter.setPages(tabItems);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Presenters are detached before the views are unbound. The nulled fields make later loads
        // build fresh presenters.
        if (null != bannerPresenter) {
            bannerPresenter.detachView();
            bannerPresenter = null;
        }
        if (null != recommendPresenter) {
            recommendPresenter.detachView();
            recommendPresenter = null;
        }
        if (null != feedPresenter) {
            feedPresenter.detachView();
            feedPresenter = null;
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Asks for hero images for "/pc"; the results arrive in showHeroImages.
     */
    public final void loadBanners() {
        if (null == bannerPresenter) {
            bannerPresenter = new HeroPresenterImpl();
            bannerPresenter.attachView(this);
        }
        bannerPresenter.requestHeroImages("/pc");
    }

    public final void loadRecommendList() {
        if (null == recommendPresenter) {
            recommendPresenter = new QuickItemsPresenter();
            recommendPresenter.attachView(this);
        }
        recommendPresenter.requestQuickItems();
    }

    public final void loadFeedItems() {
        if (null == feedPresenter) {
            feedPresenter = new FeedPresenter();
            feedPresenter.attachView(this);
        }
        feedPresenter.requestFeed("/pc");
    }

    @Override
    public void showHeroImages(List<HeroImage> datas) {
        adapter.setHeroTiles(datas);
    }

    @Override
    public void showQuickItems(List<TileItem> datas) {
        adapter.setGoods(datas);
    }

    @Override
    public void showError(ApiError error) {
        // After the base error handling, every API error also shows the same network-error toast.
        super.showError(error);
        HelpApp.showToast(getActivity(), getString(R.string.network_error));
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDailog();
        startRefreshing();
    }

    /**
     * The null checks let both spinner methods run after onDestroyView has unbound the views.
     */
    public void stopRefreshing() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(false);
        }
    }

    public void startRefreshing() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(true);
        }
    }
}
