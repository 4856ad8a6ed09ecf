/*
 * Base for list screens backed by a RecyclerView inside a SwipeRefreshLayout. Views are bound in
 * onCreateView after the superclass builds the view and released in onDestroyView. initData calls
 * loadData(false), and pull-to-refresh scrolls to the top, shows the spinner and calls
 * loadData(true). Hiding the wait dialog also stops the refresh, and subclasses supply loadData.
 */
package com.lenovo.serviceit.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;

public abstract class BaseRecyclerViewFragment extends HelpMvpBaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    /*定义RecyclerView*/
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    /*定义SwipeRefreshLayout*/
    @BindView(R.id.sflRefresh)
    protected SwipeRefreshLayout sflRefresh;

    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.recycler_view_in_empty_layout;
    }

    @Override
    public void initViews(View view) {
        sflRefresh.setOnRefreshListener(this);
        sflRefresh.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
    }

    /**
     * Item clicks are left to subclasses and their adapters, so nothing is registered here.
     */
    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadData(false);
    }

    @Override
    public void onViewClick(View v) {

    }

    public abstract void loadData(boolean isLoadMore);

    public void stopRefreshing() {
        if(sflRefresh != null) {
            sflRefresh.setRefreshing(false);
            sflRefresh.setEnabled(true);
        }
    }

    public void startRefreshing() {
        // Safe to call before binding or after unbind because of the null check. Swipe stays off
        // until stopRefreshing, so pulls cannot overlap.
        if(sflRefresh != null) {
            sflRefresh.setRefreshing(true);
            sflRefresh.setEnabled(false);
        }
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
        stopRefreshing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Scrolls to the first item with animation before the reload starts.
        recyclerView.smoothScrollToPosition(0);
        startRefreshing();
        loadData(true);
    }
}
