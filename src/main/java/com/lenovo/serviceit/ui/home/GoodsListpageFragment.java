/*
 * Shows the children of the TabItem from the arguments in a two-column grid and opens an item's
 * URL as a web page on click; nothing is fetched and pull-to-refresh stays off. Each instance is
 * one page of a ViewPager. When it is the current page at resume, or when it becomes visible, it
 * hands its RecyclerView to the enclosing NestedScrollingOuterLayout. That outer layout comes from
 * newInstance or is found by walking up the view's parents, and the page's position is compared
 * with the ViewPager's current item.
 */
package com.lenovo.serviceit.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.home.adapter.GoodsSimpleAdapter;
import com.lenovo.serviceit.ui.home.view.nestedscroll.NestedScrollingOuterLayout;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import unnamed.GoodsItem;
import unnamed.Navigator;
import unnamed.QuickItem;
import unnamed.TabItem;

public class GoodsListpageFragment extends HelpMvpBaseFragment implements BaseQuickAdapter.OnItemClickListener {

	@BindView(R.id.rvList)
	RecyclerView rvList;
	@BindView(R.id.sflRefresh)
	SwipeRefreshLayout sflRefresh;
	@BindView(R.id.emptyView)
	EmptyViewStub emptyView;
	GoodsSimpleAdapter adapter;
	private TabItem classifyItem;
    /**
     * Index of this page in the ViewPager; set by newInstance and read again from the arguments in
     * initView.
     */
    private int position;
	private Unbinder unbinder;

    /**
     * Not stored in the arguments; outerLayout() fills it from the view hierarchy when it is null.
     */
    private NestedScrollingOuterLayout outerLayout;
    
    /**
     * The TabItem and the position are placed in the arguments, so a page the system recreates
     * keeps them. The outer layout lives in a plain field; a recreated page finds it among its
     * view's parents.
     */
    public static GoodsListpageFragment newInstance(TabItem item, NestedScrollingOuterLayout parentLayout,
			int position) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("KEY_PARAM_CLASSIFIES_ITEM", item);
		bundle.putInt("KEY_PARAM_POSITION", position);
		GoodsListpageFragment fragment = new GoodsListpageFragment();
		fragment.setArguments(bundle);
		fragment.setPosition(position);
		fragment.setOuterLayout(parentLayout);

		return fragment;
	}

	public void setPosition(int position) {
		this.position = position;
	}

    private boolean isCurrentPage() {
		// True only when the view's direct parent is a ViewPager whose current item equals
		// position. For example, position 2 with current item 2 is true; no view yet, or a
		// ViewPager further up the tree, gives false.
		if (getView() != null && getView().getParent() instanceof View) {
			View parent = (View) getView().getParent();
			if (parent instanceof ViewPager) {
				ViewPager viewPager = (ViewPager) parent;
				if (viewPager.getCurrentItem() == position) {
					return true;
				}
			}
		}
		return false;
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
		// Clears the bound view fields; the binding throws if this runs twice.
		unbinder.unbind();
	}

    @Override
    protected void onClick2(View view) {
    }

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initView(View rootView) {
		Bundle bundle = getArguments();
		if (bundle != null) {
			this.classifyItem = (TabItem) bundle.getSerializable("KEY_PARAM_CLASSIFIES_ITEM");
			// Falls back to 0 when the key is missing.
			this.position = bundle.getInt("KEY_PARAM_POSITION");
		}

		// Refresh is disabled because the list is built only from the arguments.
		sflRefresh.setEnabled(false);

		emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
		emptyView.setEmptyContentVisible(false);
		emptyView.setLayoutType(1);
		// A null item, or one with null or empty children, gets layout type 0; otherwise layout
		// type 3.
		if (classifyItem == null ||  classifyItem.getChildren() == null || classifyItem.getChildren().isEmpty()) {
			emptyView.setLayoutType(0);
		} else {
			emptyView.setLayoutType(3);
		}
		
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
		rvList.setLayoutManager(layoutManager);
		// The adapter gets null children when there is no item.
		adapter = new GoodsSimpleAdapter(getActivity(), classifyItem == null ? null : classifyItem.getChildren());
		rvList.setAdapter(adapter);
		rvList.setBackgroundColor(Color.WHITE);
		adapter.setOnItemClickListener(this);
	}

    public void setOuterLayout(NestedScrollingOuterLayout parentLayout) {
        this.outerLayout = parentLayout;
    }

    /**
     * The outer layout set by newInstance, or for a page the system recreated without it, the
     * nearest outer layout among the view's parents; null while there is none.
     */
    private NestedScrollingOuterLayout outerLayout() {
        // The walk only runs once a view exists; a found layout is cached in the field, so later
        // calls skip it.
        if (outerLayout == null && getView() != null) {
            for (ViewParent parent = getView().getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof NestedScrollingOuterLayout) {
                    outerLayout = (NestedScrollingOuterLayout) parent;
                    break;
                }
            }
        }
        return outerLayout;
    }

	@Override
	protected int getLayoutId() {
		return R.layout.list_rv_in_empty_stub_layout;
	}

	@Override
	public void loadData() {

	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		GoodsSimpleAdapter parentAdapter = this.adapter;
		if (parentAdapter != null) {
			// Assumes every adapter item is a GoodsItem; items with an empty URL do nothing on
			// click.
			QuickItem item = (GoodsItem) parentAdapter.getItem(position);
			if (!TextUtils.isEmpty(item.getUrl())) {
				Navigator.openWebPage(getActivity(), item.getUrl(), item.getName());
			}
		}
	}

    @Override
    public void onResume() {
        super.onResume();
        // outerLayout() runs before the field is read, so the field is filled by the parent walk
        // before setChildRecyclerView uses it.
        if (isCurrentPage() && outerLayout() != null) {
            outerLayout.setChildRecyclerView(rvList);
        }
    }

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The hint can arrive before the view exists; isCurrentPage then returns false and the
		// handoff waits for onResume.
		if (isVisibleToUser && isCurrentPage() && outerLayout() != null) {
            outerLayout.setChildRecyclerView(rvList);
        }
	}
}
