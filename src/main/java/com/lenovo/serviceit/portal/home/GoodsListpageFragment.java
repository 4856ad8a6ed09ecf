/*
 * Shows the children of one category node as a grid of goods on a ViewPager page, and opens a shop
 * page when an item with a URL is tapped. newInstance puts the node in the argument bundle and
 * sets the page position and outer nested-scrolling layout as plain fields. initViews reads the
 * node back, configures the empty view and grid, and gives the node's children to the adapter.
 * When this page is the pager's current item, on resume or when marked visible, it hands its list
 * to the outer layout as the child to scroll.
 */
package com.lenovo.serviceit.portal.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.portal.home.adapter.GoodsSimpleAdapter;
import com.lenovo.serviceit.portal.home.nestscroll.NestedScrollingOuterLayout;
import com.lenovo.serviceit.portal.shop.AiRecommendDecoration;

import unnamed.DeviceUtils;
import unnamed.GoodsItem;
import unnamed.ServiceNavigator;
import unnamed.TreeNode;

/**
 * 商品子分类二级页面fragment
 */
public class GoodsListpageFragment extends HelpMvpBaseFragment implements BaseQuickAdapter.OnItemClickListener {
    private static final String KEY_PARAM_CLASSIFIES_ITEM = "KEY_PARAM_CLASSIFIES_ITEM";
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.sflRefresh)
    SwipeRefreshLayout sflRefresh;
    @BindView(R.id.emptyView)
    EmptyViewStub emptyView;
    /**
     * Category node whose children fill the grid; if the arguments hold no node it stays null and
     * the adapter receives a null list.
     */
    public TreeNode classifyItem;
    public GoodsSimpleAdapter adapter;
    public Unbinder unbinder;
    public int position;
    public NestedScrollingOuterLayout outerLayout;

    public static GoodsListpageFragment newInstance(TreeNode classifiesItem,
                                                    NestedScrollingOuterLayout outerLayout,
                                                    int position) {
        Bundle args = new Bundle();
        // Only the node goes into the arguments; position and outer layout are set as fields below
        // and exist only on this instance.
        args.putSerializable(KEY_PARAM_CLASSIFIES_ITEM, classifiesItem);
        GoodsListpageFragment fragment = new GoodsListpageFragment();
        fragment.setArguments(args);
        fragment.setPosition(position);
        fragment.setOuterLayout(outerLayout);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            classifyItem = (TreeNode) bundle.getSerializable(KEY_PARAM_CLASSIFIES_ITEM);
        }
        // Pull-to-refresh is switched off because the list is filled once from the node.
        sflRefresh.setEnabled(false);
        emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        emptyView.setEmptyContentVisible(false);
        emptyView.setLayoutType(1);
        // A non-empty child list selects empty-view layout type 3; a null node, null list or empty
        // list selects 0.
        if (classifyItem != null && classifyItem.getChildren() != null
                && !classifyItem.getChildren().isEmpty()) {
            emptyView.setLayoutType(3);
        } else {
            emptyView.setLayoutType(0);
        }
        // Three columns on a large screen, otherwise two; a phone with five children shows rows of
        // 2, 2 and 1.
        int countSpanCount = 3;
        if (!DeviceUtils.isLargeScreen()) {
            countSpanCount = 2;
        }
        GridLayoutManager manager = new GridLayoutManager(getActivity(), countSpanCount, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        RecyclerView.ItemDecoration itemDecoration = new AiRecommendDecoration(requireActivity().getResources().getDimensionPixelOffset(R.dimen.layout_padding));
        rvList.addItemDecoration(itemDecoration);
        adapter = new GoodsSimpleAdapter(getActivity(), classifyItem == null ? null : classifyItem.getChildren());
        rvList.setAdapter(adapter);
        rvList.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bg_page, null));
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws if unbind runs twice, so this must pair with the single bind made in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses this fragment's adapter field rather than the argument, and navigates only when the
        // item's URL is non-empty, passing the URL and the item's name.
        if (this.adapter != null) {
            GoodsItem item = this.adapter.getItem(position);
            if (!TextUtils.isEmpty(item.getUrl())) {
                ServiceNavigator.openShopMenuPage(getActivity(), item.getUrl(), item.getName());
            }
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOuterLayout(NestedScrollingOuterLayout outerLayout) {
        this.outerLayout = outerLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page the pager is showing claims the outer layout, so other pages kept alive
        // beside it do not take over scrolling.
        if (isCurrentPage()) {
            if (outerLayout != null) {
                outerLayout.setChildRecyclerView(rvList);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists isCurrentPage returns false, so an early visibility hint does
        // nothing and onResume makes the hand-off instead.
        if (isVisibleToUser && isCurrentPage()) {
            if (outerLayout != null) {
                outerLayout.setChildRecyclerView(rvList);
            }
        }
    }

    public final boolean isCurrentPage() {
        // True only when the root view's direct parent is a ViewPager whose current item equals
        // position: with position 2, a pager on item 2 gives true, on item 1 false.
        if (getView() != null && getView().getParent() instanceof View) {
            View parent = (View) getView().getParent();
            return parent instanceof ViewPager &&
                    ((ViewPager) parent).getCurrentItem() == position;
        }
        return false;
    }
}
