/*
 * Shows a paged, pull-to-refresh list of promotions for the id in the fragment arguments. The
 * detail appears either in a second pane or, in portrait, on a separate destination. Requests go
 * through PromotionViewModel.loadPromotions, and results come back through the repository LiveData
 * to onPromotionsLoaded. That method fills the adapter and stores the page in pageData, from which
 * createPageRequest derives the next page number. A row tap records the selection in the view
 * model and publishes the resolved URL on the shared LoadOnceViewModel.
 */
package com.lenovo.serviceit.support.promotion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentPromotionListBinding;
import com.lenovo.serviceit.supportweb.LoadOnceViewModel;

import unnamed.Logger;
import unnamed.PageQuery;
import unnamed.PromotionPage;
import unnamed.Resource;
import unnamed.ServiceEntry;
import unnamed.ServiceNavigator;
import unnamed.StatusBarUtils;

public class PromotionListFragment extends CommonFragment<FragmentPromotionListBinding>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public PromotionViewModel promotionViewModel;
    public LoadOnceViewModel loadOnceViewModel;
    /**
     * Last successfully loaded page; null makes the next request ask for page 1.
     */
    public PromotionPage pageData;
    public ComponentItemAdapter adapter;
    public String promotionId;

    @Override
    public void initObservers() {
        getBinding().toolbar.setNavigationOnClickListener(this::onNavigationClick);
        getBinding().emptyView.setEmptyClickListener(this::onEmptyRetryClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_list;
    }

    /**
     * Each call replaces the second pane with a new detail fragment instance.
     */
    private void showDetailPane() {
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        FragmentFactory fragmentFactory = getChildFragmentManager().getFragmentFactory();
        // The second pane only exists in the two-pane layout
        if (getBinding().secondPane != null) {
            String fragmentTag = PromotionDetailFragment.class.getName();
            trans.replace(R.id.secondPane,
                    fragmentFactory.instantiate(requireActivity().getClassLoader(), fragmentTag), fragmentTag);
            trans.commit();
        }
    }

    private void onEmptyRetryClick(View view) {
        initData();
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // If there is nothing to pop, this list is the root destination, so the activity is
        // finished instead.
        boolean isPopped = Navigation.findNavController(getBinding().getRoot()).popBackStack();
        if (!isPopped) {
            requireActivity().finish();
        }
    }

    /**
     * Loads only if there is no result yet, the last one failed or it is a later page. A successful
     * first page kept by the repository is reused, e.g. after rotation.
     */
    private boolean needsLoad() {
        Resource<PromotionPage> value = promotionViewModel.getPromotions().getValue();
        return value == null || !value.isSuccess() || !value.getRes().isFirstPage();
    }

    @Override
    public void initData() {
        promotionViewModel = getActivityViewModel(PromotionViewModel.class);
        loadOnceViewModel = getActivityViewModel(LoadOnceViewModel.class);
        // In portrait, an existing selection (for example one made in the two-pane layout before
        // rotating) opens the detail right away.
        if (viewModel.isScreenPortrait(requireActivity())) {
            if (promotionViewModel.hasSelection()) {
                Navigation.findNavController(getBinding().getRoot())
                        .navigate(R.id.action_promotionListFragment_to_promotionDetailFragment);
            }
        }
        showDetailPane();
        // Removing old observers first keeps repeated initData calls, such as the empty-view
        // retry, from delivering each result several times.
        promotionViewModel.getPromotions().removeObservers(this);
        promotionViewModel.getPromotions().observe(this, this::onPromotionsLoaded);
        Bundle arguments = getArguments();
        // New arguments are stored in the view model's saved state, and later reads use that copy
        // so they remain available when the fragment has no arguments.
        if (arguments != null) {
            promotionViewModel.setArguments(arguments);
        }
        String title = promotionViewModel.getSavedValue("title");
        getBinding().toolbar.setTitle(title);
        Bundle bundle = promotionViewModel.getArguments();
        if (bundle != null) {
            promotionId = bundle.getString("id", "");
            // An empty id uses the same layout type as an empty first page, and nothing is
            // requested.
            if (TextUtils.isEmpty(promotionId)) {
                getBinding().emptyView.setLayoutType(0);
            } else {
                if (adapter == null || adapter.getData().isEmpty()) {
                    // The layout type set in initViews and for non-empty results is restored while
                    // the list is still empty.
                    getBinding().emptyView.setLayoutType(3);
                }
                // Calls enableShimmer on the adapter and so relies on initViews having created it
                // first; pageData is reset so the request asks for page 1.
                if (needsLoad()) {
                    adapter.enableShimmer();
                    pageData = null;
                    promotionViewModel.loadPromotions(promotionId, createPageRequest());
                }
            }
        }
    }

    @Override
    public void initViews(View view) {
        getBinding().emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        getBinding().emptyView.setEmptyContentVisible(false);
        getBinding().emptyView.setLayoutType(3);
        getBinding().refreshLayout.setOnRefreshListener(this);
        getBinding().refreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        getBinding().rvList.setHasFixedSize(true);
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemAnimator itemAnimator = getBinding().rvList.getItemAnimator();
        // Change animations are turned off so that refreshing every row after a selection does not
        // make the rows flash.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        adapter = new ComponentItemAdapter(getActivity());
        getBinding().rvList.setAdapter(adapter);
        getBinding().rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ComponentItemAdapter itemAdapter = PromotionListFragment.this.adapter;
                ServiceEntry item = itemAdapter.getItem(position);
                if (item != null) {
                    // selectItem leaves only this row checked; notifying every row also removes
                    // the highlight from the previously selected one.
                    promotionViewModel.selectItem(itemAdapter.getData(), position);
                    itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount());
                    String url = ServiceNavigator.resolveRedirectedUrl(requireActivity(), item.getUrl());
                    Logger.debug(SimpleClickListener.TAG + "url:" + url);
                    loadOnceViewModel.setLoadUrl(url);
                    // Only portrait navigates; in the two-pane layout the detail pane already
                    // exists beside the list.
                    if (viewModel.isScreenPortrait(requireActivity())) {
                        Navigation.findNavController(getBinding().getRoot())
                                .navigate(R.id.action_promotionListFragment_to_promotionDetailFragment);
                    }
                }
            }
        });
        adapter.setOnLoadMoreListener(this, getBinding().rvList);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
    }

    public final PageQuery createPageRequest() {
        // With pageData null or empty the request asks for page 1; after page 2 has loaded it asks
        // for page 3, always 20 items per page.
        int pageNum = pageData == null || pageData.isEmpty() ? 1 : pageData.getPageNum() + 1;
        return new PageQuery(20, pageNum);
    }

    @Override
    public void onLoadMoreRequested() {
        promotionViewModel.loadPromotions(promotionId, createPageRequest());
    }

    @Override
    public void onRefresh() {
        // Resetting pageData restarts at page 1, and a first-page result replaces the adapter data
        // instead of appending.
        getBinding().refreshLayout.setRefreshing(true);
        pageData = null;
        promotionViewModel.loadPromotions(promotionId, createPageRequest());
    }

    /**
     * On success, an empty first page shows the empty layout and an empty later page ends
     * load-more. A non-empty page replaces the rows (first page) or appends them, then marks
     * load-more as ended or complete. On failure, a still-shimmering or missing adapter means no
     * rows were ever shown, so the error layout is used; otherwise the failure belongs to
     * load-more and a toast is shown.
     */
    public void onPromotionsLoaded(Resource<PromotionPage> response) {
        getBinding().refreshLayout.setRefreshing(false);
        if (response.isSuccess()) {
            PromotionPage res = response.getRes();
            pageData = res;
            if (res.isEmpty()) {
                if (res.isFirstPage()) {
                    getBinding().emptyView.setLayoutType(0);
                } else {
                    adapter.loadMoreEnd(true);
                }
            } else {
                // Without a selection, any check flags already set on the new entries are cleared,
                // so no row starts highlighted.
                if (!promotionViewModel.hasSelection()) {
                    promotionViewModel.uncheckAll(res.getResult());
                }
                getBinding().emptyView.setLayoutType(3);
                if (res.isFirstPage()) {
                    adapter.setDataAndStopShimmer(res.getResult());
                } else {
                    adapter.addData(res.getResult());
                }
                if (res.isPageEnd()) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            if (adapter != null) {
                if (adapter.isShimmering()) {
                    getBinding().emptyView.setLayoutType(2);
                } else {
                    adapter.loadMoreFail();
                    HelpApp.showToast(getActivity(), getString(R.string.network_error));
                }
            } else {
                getBinding().emptyView.setLayoutType(2);
            }
        }
    }
}
