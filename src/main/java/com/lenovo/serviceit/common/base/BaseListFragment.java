/*
 * Base for list screens backed by a ListView inside a SwipeRefreshLayout. onCreateView binds both
 * views after the superclass builds the view, and onDestroyView releases them. initData loads with
 * loadData(false), while pull-to-refresh scrolls to the top, shows the spinner and calls
 * loadData(true). Hiding the wait dialog also ends the refresh. Subclasses supply loadData and may
 * turn off item clicks.
 */
package com.lenovo.serviceit.common.base;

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

public abstract class BaseListFragment extends HelpMvpBaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /*定义ListView*/
    @BindView(R.id.lvItems)
    protected ListView lvItems;
    /*定义SwipeRefreshLayout*/
    @BindView(R.id.sflRefresh)
    protected SwipeRefreshLayout sflRefresh;

    /**
     * Set in onCreateView and released in onDestroyView, so it is used only between those two
     * callbacks.
     */
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.view_list_in_empty;
    }

    @Override
    public void initViews(View view) {
        sflRefresh.setOnRefreshListener(this);
        sflRefresh.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
    }

    @Override
    public void initListener() {
        if(isItemClickEnabled()) {
            lvItems.setOnItemClickListener(this);
        }
    }

    @Override
    public void initData() {
        loadData(false);
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * Subclasses return false to leave the list without an item-click listener.
     */
    public boolean isItemClickEnabled(){
        return true;
    }

    public abstract void loadData(boolean isLoadMore);

    public void stopRefreshing() {
        if(sflRefresh != null) {
            // The null check covers calls before binding or after unbind. Swipe is turned off
            // while refreshing and back on here, so a second pull cannot start another load
            // meanwhile.
            sflRefresh.setRefreshing(false);
            sflRefresh.setEnabled(true);
        }
    }

    public void startRefreshing() {
        if(sflRefresh != null) {
            sflRefresh.setRefreshing(true);
            sflRefresh.setEnabled(false);
        }
    }

    /**
     * Every path that hides the wait dialog also stops the refresh spinner, so one hide call ends
     * both indicators.
     */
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
        // Refresh jumps to the first row, then calls loadData with true, unlike initData's false.
        lvItems.setSelection(0);
        startRefreshing();
        loadData(true);
    }
}
