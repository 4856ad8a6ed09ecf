/*
 * Pages a list of component items for the component id given in the arguments, 20 per request,
 * through ComponentPresenter. Results come back to onDataLoaded, which replaces or appends the
 * adapter data and sets the adapter's load-more state; failures come to showError. pageResult
 * keeps the last page delivered and sets the next page number, and a pull-to-refresh clears it to
 * restart at page 1. Views are bound with ButterKnife in onCreateView and unbound in
 * onDestroyView, which also cancels the presenter.
 */
package com.lenovo.serviceit.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.home.adapter.ComponentItemAdapter;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

import unnamed.ApiError;
import unnamed.ProductNavigator;
import unnamed.ComponentItem;
import unnamed.ComponentPage;
import unnamed.ComponentPresenter;
import unnamed.ComponentPresenterImpl;
import unnamed.ComponentView;
import unnamed.PageParam;

public class ComponentDetailFragment extends HelpMvpBaseFragment
		implements SwipeRefreshLayout.OnRefreshListener, ComponentView, BaseQuickAdapter.RequestLoadMoreListener {

	private ComponentItemAdapter adapter;
	@BindView(R.id.rvList)
	RecyclerView rvList;
	@BindView(R.id.sflRefresh)
	SwipeRefreshLayout srlRefresh;
	@BindView(R.id.emptyView)
	EmptyViewStub emptyView;
	private ComponentPresenter presenter;
	/**
	 * Last page delivered; null before the first reply and right after a refresh.
	 */
	private ComponentPage pageResult;
	
	/**
	 * Null when there are no arguments, or "" when the key is missing; initData treats both as
	 * nothing to load.
	 */
	private String componentId;
	
	private Unbinder unbinder;

	@Override
	protected void initListener() {
		emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
			@Override
			public void onClick(View v) {
				initData();
			}
		});

	}

	@Override
	protected void initData() {
		// With no id, the empty view gets layout type 0 and no request is sent.
		if (TextUtils.isEmpty(componentId)) {
			emptyView.setLayoutType(0);
		} else {
			// Layout type 3 is set only while the adapter holds no items, so a refresh over a
			// filled list leaves the empty view as it is.
			if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
				emptyView.setLayoutType(3);
			}
			requestComponentList();
		}
	}

	private void requestComponentList() {
		// Created and attached on first use; onDestroyView cancels and drops it, so a new view
		// gets a new presenter.
		if (presenter == null) {
			presenter = new ComponentPresenterImpl();
			presenter.attachView(this);
		}

		presenter.loadComponents(componentId, buildPageParam());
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
		if (presenter != null) {
			// The presenter is cancelled and dropped before the bound views are cleared by unbind.
			presenter.cancel();
			presenter = null;
		}
		unbinder.unbind();
	}

	@Override
	protected void onViewClick(View view) {

	}

	@Override
	protected void initViews(View view) {
		Bundle bundle = this.getArguments();
		if (bundle != null){
			componentId = bundle.getString("PARAMS_COMPONENT_ID", "");
		}

		emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
		emptyView.setEmptyContentVisible(false);
		emptyView.setLayoutType(3);

		srlRefresh.setOnRefreshListener(this);
		srlRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);

		rvList.setHasFixedSize(true);
		rvList.setBackgroundColor(Color.WHITE);
		rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
		DividerItemDecoration divider = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
		divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_line));
		rvList.addItemDecoration(divider);

		adapter = new ComponentItemAdapter(getActivity());
		rvList.setAdapter(adapter);
		// The shimmer stays on until data arrives; showError uses it to tell a first-load failure
		// from a load-more failure.
		adapter.startShimmer();

		rvList.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads from the fragment's adapter field rather than the listener's parameter; a
				// null item opens nothing.
				ComponentItem item = ComponentDetailFragment.this.adapter.getItem(position);
				if (item != null) {
					ProductNavigator.open(view.getContext(), item.toTileItem());
				}
			}
		});

		// Reaching the end of the list calls onLoadMoreRequested, which requests the next page.
		adapter.setOnLoadMoreListener(this, rvList);
	}

	private PageParam buildPageParam() {
		int pageNum = 1;
		// The next page is the last page's number plus one, else page 1. For example, after page 3
		// with items it asks for page 4 of size 20; with no previous page or an empty one it asks
		// for page 1.
		if (pageResult != null && !pageResult.isEmpty()) {
			pageNum = pageResult.getPageNum() + 1;
		}

		return new PageParam(20, pageNum);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_rv_in_empty_stub_layout;
	}

	@Override
	public void onDataLoaded(ComponentPage page) {

		// Stored even when empty, so buildPageParam restarts at page 1 after an empty page.
		this.pageResult = page;
		if (page.isEmpty()) {
			//empty view
			if (page.isFirstPage()) {
				emptyView.setLayoutType(0);
			} else {
				adapter.loadMoreEnd(true);
			}
		} else {
			emptyView.setLayoutType(3);
			// A first page replaces the list (this is how a refresh resets it); later pages are
			// appended.
			if (page.isFirstPage()) {
				adapter.setData(page.getResult());
			} else {
				adapter.addData(page.getResult());
			}

			// The last page turns load-more off; otherwise loadMoreComplete lets the next scroll
			// to the end request more.
			if (page.isPageEnd()) {
				adapter.loadMoreEnd(true);
			} else {
				adapter.loadMoreComplete();
			}
		}

		stopRefreshing();
	}

	public void stopRefreshing() {
		// Null-checked because the bound views are cleared after onDestroyView.
		if (srlRefresh != null) {
			srlRefresh.setRefreshing(false);
			srlRefresh.setEnabled(true);
		}
	}

	public void startRefreshing() {
		if (srlRefresh != null) {
			srlRefresh.setRefreshing(true);
			// The swipe stays disabled while refreshing so a second pull can't start a parallel
			// reload; stopRefreshing re-enables it.
			srlRefresh.setEnabled(false);
		}
	}

	@Override
	public void showError(ApiError error) {
		if (adapter != null) {
			// While the adapter still shimmers, the error goes to the empty view as layout type 2.
			// Otherwise the adapter's load-more is marked failed and a network-error toast is
			// shown.
			if (adapter.isShimmer()) {
				emptyView.setLayoutType(2);
			} else {
				adapter.loadMoreFail();
				HelpApp.showToast(getActivity(), getString(R.string.network_error));
			}
		} else {
			emptyView.setLayoutType(2);
		}

		stopRefreshing();
	}

	@Override
	public void onRefresh() {
		startRefreshing();
		// Clearing the last page before initData makes buildPageParam ask for page 1.
		this.pageResult = null;
		initData();
	}

	@Override
	public void onLoadMoreRequested() {
		requestComponentList();
	}
}
