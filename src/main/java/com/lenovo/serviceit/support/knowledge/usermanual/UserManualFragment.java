/*
 * Manual list page: initData ties the view model's result to onManualsLoaded and starts
 * loadManuals, which checks the network and the serial number before asking UserManualViewModel.
 * The answer sets the empty view's layout type and fills the adapter. A pull to refresh and a tap
 * on the empty view both run loadManuals again, and tapping a row opens that manual.
 */
package com.lenovo.serviceit.support.knowledge.usermanual;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentUserManualBinding;

import unnamed.DeviceInfoProvider;
import unnamed.NetworkUtils;
import unnamed.Resource;
import unnamed.ServiceNavigator;
import unnamed.UserManualBaseFragment;

/**
 * The manuals of the selected product (PageType.USER_MANUAL). A manual opens the way the app opens
 * documents (ServiceNavigator.openUrlWithTitle).
 */
public class UserManualFragment extends UserManualBaseFragment<FragmentUserManualBinding> {
    public UserManualListAdapter adapter;
    public UserManualViewModel manualViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_manual;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        getBinding().toolbar.setTitle(R.string.user_manual_title);
        getBinding().toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        getBinding().rvManual.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvManual.setAdapter(adapter);
        // The position is turned back into its Manual through the adapter, so a click reads
        // whatever list setNewData last set.
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> openManual(adapter.getItem(position)));
        getBinding().swipeRefreshLayout.setOnRefreshListener(this::loadManuals);
        getBinding().emptyStub.setEmptyImageResource(R.drawable.ic_empty_page);
        getBinding().emptyStub.setEmptyTitle(R.string.search_no_result);
        getBinding().emptyStub.setEmptyClickListener(v -> loadManuals());
    }

    @Override
    public void initData() {
        super.initData();
        manualViewModel = new ViewModelProvider(this).get(UserManualViewModel.class);
        // It is observed with the view's lifecycle before loading, so the first request's answer
        // reaches onManualsLoaded, and delivery stops once the view is destroyed.
        manualViewModel.getManualsLiveData().observe(getViewLifecycleOwner(), this::onManualsLoaded);
        loadManuals();
    }

    public final void loadManuals() {
        // Each early exit stops the refresh spinner itself, because no answer will arrive to stop
        // it in onManualsLoaded.
        if (!NetworkUtils.isNetworkConnected(requireActivity())) {
            getBinding().swipeRefreshLayout.setRefreshing(false);
            getBinding().emptyStub.setLayoutType(2);
            return;
        }
        String serial = new DeviceInfoProvider(requireActivity()).getSerialNumber();
        // An empty or missing serial number shows type 0, since the lookup needs one.
        if (TextUtils.isEmpty(serial)) {
            getBinding().swipeRefreshLayout.setRefreshing(false);
            getBinding().emptyStub.setLayoutType(0);
            return;
        }
        // Type 1 stays until onManualsLoaded replaces it with 0, 2 or 3.
        getBinding().emptyStub.setLayoutType(1);
        manualViewModel.loadManuals(serial);
    }

    /** Layout types of the empty view: 0 nothing found, 2 failed, 3 the list shows. */
    public final void onManualsLoaded(Resource<UserManualData> result) {
        getBinding().swipeRefreshLayout.setRefreshing(false);
        // A null value only stops the spinner and keeps the current layout type.
        if (result == null) {
            return;
        }
        if (!result.isSuccess()) {
            getBinding().emptyStub.setLayoutType(2);
            return;
        }
        UserManualData data = result.getRes();
        // A missing body, a missing list and an empty list all count as nothing found.
        if (data == null || data.manuals == null || data.manuals.isEmpty()) {
            getBinding().emptyStub.setLayoutType(0);
            return;
        }
        getBinding().emptyStub.setLayoutType(3);
        adapter.setNewData(data.manuals);
    }

    public final void openManual(UserManualData.Manual manual) {
        if (manual != null) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), manual.url, manual.title);
        }
    }
}
