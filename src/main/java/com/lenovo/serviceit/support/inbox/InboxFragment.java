/*
 * Shows the inbox list with pull-to-refresh and an empty/error view, fed by InboxViewModel.
 * initViews gets the view model and sets the layout manager and adapter. initData then observes
 * the messages LiveData and starts the first load, which is skipped when data already exists. Each
 * result goes to showMessages, which caches and shows a non-empty list or switches the empty view.
 */
package com.lenovo.serviceit.support.inbox;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentInboxBinding;

import java.util.List;

import unnamed.BaseViewModelFragment;
import unnamed.DeviceUtils;
import unnamed.InboxNews;
import unnamed.Resource;
import unnamed.StatusBarUtils;

public class InboxFragment extends BaseViewModelFragment implements SwipeRefreshLayout.OnRefreshListener {

    public InboxViewModel viewModel;
    public InboxAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inbox;
    }

    @Override
    public void initData() {
        super.initData();
        // Observing with the fragment as owner ties updates to its lifecycle; refreshMessages
        // returns true only when a fetch starts, and only then does the adapter shimmer.
        viewModel.getMessages().observe(this, this::showMessages);
        if (viewModel.refreshMessages(requireActivity(), false)) {
            adapter.enableShimmer();
        }
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // The view model is assigned here and used later by initData, the empty-view tap and swipe
        // refresh.
        viewModel = getActivityViewModel(InboxViewModel.class);
        ((FragmentInboxBinding) getBinding()).swipeRefreshLayout.setOnRefreshListener(this);
        ((FragmentInboxBinding) getBinding()).swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        ((FragmentInboxBinding) getBinding()).emptyView.setEmptyTitle(R.string.str_no_messages);
        ((FragmentInboxBinding) getBinding()).emptyView.setEmptyImageResource(R.drawable.ic_inbox_empty);
        // Normal screens get a single-column list; large screens get a vertical staggered grid
        // whose column count comes from the grid_span_count resource.
        if (!DeviceUtils.isLargeScreen(requireActivity())) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
            ((FragmentInboxBinding) getBinding()).recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            int span = requireActivity().getResources().getInteger(R.integer.grid_span_count);
            StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.VERTICAL);
            ((FragmentInboxBinding) getBinding()).recyclerView.setLayoutManager(mLayoutManager);
        }
        ((FragmentInboxBinding) getBinding()).recyclerView.setAdapter(adapter);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        ((FragmentInboxBinding) getBinding()).emptyView.setEmptyClickListener(this::onEmptyClick);
    }

    private void onEmptyClick(View view) {
        ((FragmentInboxBinding) getBinding()).emptyView.setLayoutType(3);
        // A tap on the empty view always forces a reload, even if messages were loaded before.
        if (viewModel.refreshMessages(requireActivity(), true)) {
            adapter.enableShimmer();
        }
    }

    public final void showMessages(Resource<List<InboxNews>> resource) {
        ((FragmentInboxBinding) getBinding()).swipeRefreshLayout.setRefreshing(false);
        if (resource.isSuccess()) {
            List<InboxNews> messages = resource.getRes();
            // Non-empty lists are cached and replace the shimmer; a null or empty success switches
            // the empty view to layout type 0, while a failure shows the error message and type 2.
            if (null != messages && messages.size() > 0) {
                //cache messages
                viewModel.cacheMessages(messages);
                adapter.setDataAndStopShimmer(messages);
            } else {
                ((FragmentInboxBinding) getBinding()).emptyView.setLayoutType(0);
            }
        } else {
            HelpApp.showToast(requireActivity(), resource.getErrorInfo().getMsg());
            ((FragmentInboxBinding) getBinding()).emptyView.setLayoutType(2);
        }
    }

    @Override
    public void onRefresh() {
        // Swipe refresh always forces a fetch and leaves the shimmer off; the swipe spinner stays
        // until showMessages stops it.
        viewModel.refreshMessages(requireActivity(), true);
    }
}
