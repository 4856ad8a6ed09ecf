/*
 * Builds a home screen whose single feed list is filled by six presenters, each created on first
 * use, which call back into this fragment's show methods; those pass the data to the one
 * MainFeedAdapter. initData is the entry point. It first reads the current product to set the
 * product, support info and solutions, then requests hero images, quick items and banners. The
 * feed list is requested only after categories arrive through showCategories. Pull-to-refresh and
 * a change of selected product both rerun initData. onDestroyView detaches and clears every
 * presenter, so the next load builds and attaches fresh ones.
 */
package com.lenovo.serviceit.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.home.adapter.MainFeedAdapter;
import com.lenovo.serviceit.portal.home.nestscroll.NestedScrollingOuterLayout;
import com.lenovo.serviceit.common.widget.SearchHintView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import unnamed.ApiError;
import unnamed.BannerPresenter;
import unnamed.BannerPresenterImpl;
import unnamed.Category;
import unnamed.ClickListener;
import unnamed.ContentView;
import unnamed.CurrentProductReader;
import unnamed.FeedPresenter;
import unnamed.FeedPresenterView;
import unnamed.FeedView;
import unnamed.HeroImage;
import unnamed.HeroPresenter;
import unnamed.HeroPresenterImpl;
import unnamed.PreferenceHelper;
import unnamed.ProductChangeEvent;
import unnamed.SavedProduct;
import unnamed.ProductSolutions;
import unnamed.ProductView;
import unnamed.TileItem;
import unnamed.QuickItemsPresenter;
import unnamed.QuickPresenter;
import unnamed.SerialPresenter;
import unnamed.SolutionInfo;
import unnamed.SolutionPresenter;
import unnamed.SolutionPresenterImpl;
import unnamed.SupportInfoView;
import unnamed.TabItem;
import unnamed.TicketsPresenter;
import unnamed.TicketsResponse;
import unnamed.TicketsView;

public class NestedScrollHomeFragment extends HelpMvpBaseFragment implements ProductView,
        ClickListener, FeedView, TicketsView, SupportInfoView, OnRefreshListener, ContentView {
    public Unbinder unbinder;
    /**
     * Each presenter stays null until its load method first needs it, and is set back to null in
     * onDestroyView.
     */
    public HeroPresenter productPresenter;
    public QuickPresenter feedPresenter;
    public FeedPresenterView feedListPresenter;
    public SerialPresenter serialPresenter;
    public SolutionPresenter solutionPresenter;
    public BannerPresenter bannerPresenter;
    public MainFeedAdapter feedAdapter;
    /**
     * ButterKnife fills these four views in onCreateView and sets them to null again on unbind, so
     * they are usable only between those calls.
     */
    @BindView(R.id.rcvFeedItems)
    public RecyclerView rcvFeedItems;
    @BindView(R.id.nslParent)
    public NestedScrollingOuterLayout nslParent;
    @BindView(R.id.searchView)
    public SearchHintView searchView;
    @BindView(R.id.srlRefresh)
    public SmartRefreshLayout srlRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nestscroll_layout;
    }

    @Override
    public void initViews(View root) {
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setEnableLoadMore(false);
        rcvFeedItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        feedAdapter = new MainFeedAdapter(getChildFragmentManager());
        if (nslParent != null) {
            feedAdapter.setScrollLayout(nslParent);
        }
        rcvFeedItems.setAdapter(feedAdapter);
        searchView.setCidTag("ProductSearch-Home");
    }

    @Override
    public void onViewClick(View root) {

    }

    /**
     * Empty hook run right after the wait dialog is hidden; it is public and not final, so a
     * subclass can override it.
     */
    public void onWaitDialogHidden() {

    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
        onWaitDialogHidden();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showTabItems(List<TabItem> tabItems) {
        // A null list is ignored, so the adapter keeps its current pages.
        if (tabItems == null) {
            return;
        }
        feedAdapter.setPages(tabItems);
    }

    @Override
    public void clearSolutions() {
        // Passing null empties the banner slot, which showSolutions and the cached path in
        // showProductSolutions both fill.
        feedAdapter.setBannerItems(null);
    }

    @Override
    public void showSolutions(List<SolutionInfo> infos) {
        feedAdapter.setBannerItems(infos);
    }

    @Override
    public void showCategories(List<Category> categoryList) {
        // The feed request is chained here rather than started from initData, so categories are
        // already in the adapter when feed items are requested.
        feedAdapter.setCategories(categoryList);
        loadFeedItems();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        initData();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Each presenter is detached and nulled, so the next load call creates and attaches a new
        // one.
        if (null != bannerPresenter) {
            bannerPresenter.detachView();
            bannerPresenter = null;
        }
        if (null != productPresenter) {
            productPresenter.detachView();
            productPresenter = null;
        }
        if (null != feedPresenter) {
            feedPresenter.detachView();
            feedPresenter = null;
        }
        if (null != feedListPresenter) {
            feedListPresenter.detachView();
            feedListPresenter = null;
        }
        if (null != serialPresenter) {
            serialPresenter.detachView();
            serialPresenter = null;
        }
        if (null != solutionPresenter) {
            solutionPresenter.detachView();
            solutionPresenter = null;
        }
        // After unbinding, the bound view fields are null, and anything that touches them must
        // check first.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Only events that report a change of selected product reload the page through initData; other
     * product events are ignored.
     */
    public void onEventMainThread(ProductChangeEvent event) {
        if (event.isSelectProductChange()) {
            initData();
        }
    }

    /**
     * Creates and attaches the hero presenter on first use, then asks for hero images for "/pc";
     * the results arrive in showHeroImages.
     */
    public final void loadProductFeed() {
        if (null == productPresenter) {
            productPresenter = new HeroPresenterImpl();
            productPresenter.attachView(this);
        }
        productPresenter.requestHeroImages("/pc");
    }

    /**
     * The serial presenter is reused across calls; its result reaches the adapter through
     * showSupportInfo.
     */
    public final void bindSerial(String serial) {
        if (null == serialPresenter) {
            serialPresenter = new TicketsPresenter();
            serialPresenter.attachView(this);
        }
        serialPresenter.requestBySerial(serial);
    }

    /**
     * Reached only from showProductSolutions when no cached solutions exist for the current
     * product.
     */
    public final void loadSolutionDetail() {
        if (null == solutionPresenter) {
            solutionPresenter = new SolutionPresenterImpl();
            solutionPresenter.attachView(this);
        }
        solutionPresenter.requestSolutions(0, null);
    }

    public final void loadHotTopics() {
        if (null == feedPresenter) {
            feedPresenter = new QuickItemsPresenter();
            feedPresenter.attachView(this);
        }
        feedPresenter.requestQuickItems();
    }

    /**
     * Requests the feed for the "/pc" path; it runs only from showCategories, never directly from
     * initData.
     */
    public final void loadFeedItems() {
        if (null == feedListPresenter) {
            feedListPresenter = new FeedPresenter();
            feedListPresenter.attachView(this);
        }
        feedListPresenter.requestFeed("/pc");
    }

    public final void loadBanners() {
        if (null == bannerPresenter) {
            bannerPresenter = new BannerPresenterImpl();
            bannerPresenter.attachView(this);
        }
        bannerPresenter.requestBanners(null);
    }

    @Override
    public void showHeroImages(List<HeroImage> datas) {
        feedAdapter.setHeroTiles(datas);
    }

    @Override
    public void showQuickItems(List<TileItem> datas) {
        feedAdapter.setGoods(datas);
    }

    @Override
    public void showSupportInfo(TicketsResponse serial) {
        feedAdapter.setSupportInfo(serial);
    }

    /**
     * After the base error handling, every API error also shows the same network-error toast,
     * whichever request failed.
     */
    @Override
    public void showError(ApiError error) {
        super.showError(error);
        HelpApp.showToast(getActivity(), getString(R.string.network_error));
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDailog();
        startRefreshing();
    }

    public void startRefreshing() {
        if (srlRefresh != null) {
            srlRefresh.finishRefresh(true);
        }
    }

    /**
     * The product is set first, so the adapter holds the current product before the remote
     * sections are requested.
     */
    @Override
    public void initData() {
        refreshProduct();
        loadProductFeed();
        loadHotTopics();
        loadBanners();
    }

    public final void refreshProduct() {
        // A null product still reaches the adapter, but it skips both the serial lookup and the
        // solutions.
        CurrentProductReader currentProductReader = new CurrentProductReader(context);
        SavedProduct product = currentProductReader.getCurrentProduct();
        feedAdapter.setProduct(product);
        if (null != product) {
            // Support info is requested only when the product has a non-empty serial.
            if (!TextUtils.isEmpty(product.Serial)) {
                bindSerial(product.Serial);
            }
            showProductSolutions(product);
        }
    }

    public final void showProductSolutions(SavedProduct product) {
        // Products without a top-three-level product id get no solutions. The cache lookup below
        // is keyed by ProductId and 0, not by that id.
        if (null == product || TextUtils.isEmpty(product.getTopThreeLevelProductId())) {
            return;
        }
        // Use cached solutions when present, otherwise request them.
        ProductSolutions solutions = PreferenceHelper.getProductSolutions(product.ProductId, 0);
        if (null != solutions) {
            feedAdapter.setBannerItems(solutions.solutionlist);
        } else {
            loadSolutionDetail();
        }
    }
}
