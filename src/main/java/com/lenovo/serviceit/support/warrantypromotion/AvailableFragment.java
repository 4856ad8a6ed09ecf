/*
 * Lists the user's warranty promotion submissions and opens a detail page for a tapped or pending
 * entry. Data comes from the activity-scoped WarrantyPromotionViewModel: initViews triggers
 * refresh and observes its product list, and onPromotionLoaded fills the adapter or shows the
 * empty state. openPendingDetail opens the entry whose id matches the view model's product id.
 * That pending opening depends on the view model's dirty and loading flags, which are checked
 * after each load and whenever the fragment is shown again. A PromotionRefreshEvent can trigger a
 * reload.
 */
package com.lenovo.serviceit.support.warrantypromotion;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentWarrantyAvailableBinding;
import com.lenovo.serviceit.router.SimpleActivity;

import java.util.List;

import unnamed.CustomDialog;
import unnamed.AccountErrorMessages;
import de.greenrobot.event.EventBus;
import unnamed.NetworkUtils;
import unnamed.DeviceUtils;
import unnamed.SimplePageType;
import unnamed.PromotionItem;
import unnamed.PromotionRefreshEvent;
import unnamed.Resource;
import unnamed.StatusBarUtils;

public class AvailableFragment extends CommonFragment<FragmentWarrantyAvailableBinding> {
    public WarrantyPromotionViewModel viewModel;
    public AvailableListAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_warranty_available;
    }

    @Override
    public void initViews(View rootView) {
        StatusBarUtils.setStatusBarTheme(this.getActivity(), R.color.bg_card, true);
        // The registration check comes first because EventBus does not accept the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            // Being offline only shows a dialog; the list request below still goes out.
            showErrorDialog(null, getActivity().getResources().getString(R.string.network_error_msg));
        }
        // Scoped to the activity, so other fragments of the same activity share this list and its
        // flags.
        viewModel = getActivityViewModel(WarrantyPromotionViewModel.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        // Tablets and phones use different item layouts, and both must contain the ids that the
        // adapter binds.
        if (DeviceUtils.isTablet()) {
            adapter = new AvailableListAdapter(R.layout.item_warranty_available);
        } else {
            adapter = new AvailableListAdapter(R.layout.item_warranty_available_phone);
        }
        adapter.setNewData(null);
        getBinding().recyclerView.setAdapter(adapter);
        showLoading();
        viewModel.refresh();
        // Loading is shown before the refresh, and onPromotionLoaded dismisses it on every
        // response.
        viewModel.getProductListLiveData().observe(this, this::onPromotionLoaded);
    }

    @Override
    public void initObservers() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the con view, which the adapter registers in convert, open the detail page,
        // passing the item under the "data" extra.
        if (view.getId() == R.id.con) {
            PromotionItem item = (PromotionItem) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), SimpleActivity.class);
            intent.putExtra("BUNDLE_KEY_PAGE", SimplePageType.WARRANTY_PROMOTION_DETAIL.getValue());
            intent.putExtra("BUNDLE_KEY_TITLE", false);
            intent.putExtra("data", item);
            startActivity(intent);
        }
    }

    public final void onPromotionLoaded(Resource<List<PromotionItem>> response) {
        dismissLoading();
        // A missing or empty list, or any non-zero status, is treated as empty, which also clears
        // the adapter.
        if (response.getRes() == null || response.getRes().isEmpty() || response.getStatus() != 0) {
            showEmptyState();
            return;
        }
        List<PromotionItem> list = response.getRes();
        adapter.setNewData(list);
        // On the first successful load the loading flag is still unset, so a dirty pending item is
        // opened here. The flag is then set to true, so later loads leave the opening to
        // onHiddenChanged.
        if (!viewModel.isLoading() && viewModel.isDirty()) {
            openPendingDetail();
        }
        viewModel.setLoading(true);
        if (list == null || list.isEmpty()) {
            showEmptyState();
        } else {
            hideEmptyState();
        }
    }

    public void refreshData() {
        showLoading();
        viewModel.refresh();
    }

    public final void showEmptyState() {
        adapter.setNewData(null);
        getBinding().image.setVisibility(View.VISIBLE);
        getBinding().text.setVisibility(View.VISIBLE);
    }

    private void hideEmptyState() {
        getBinding().image.setVisibility(View.GONE);
        getBinding().text.setVisibility(View.GONE);
    }

    private void showErrorDialog(String errorCode, String errorMsg) {
        View view = View.inflate(getActivity(), R.layout.activity_exception, null);
        TextView exceptionTV = view.findViewById(R.id.solution_exception_tv);
        if (!TextUtils.isEmpty(errorCode)) {
            exceptionTV.setText(AccountErrorMessages.getErrorMessage(errorCode));
        } else {
            exceptionTV.setText(errorMsg);
        }
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(requireActivity());
        builder.setCancelable(true);
        builder.setView(view);
        CustomDialog myDialog = builder.create();
        myDialog.show();
    }

    public final void openPendingDetail() {
        List<PromotionItem> list = adapter.getData();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (PromotionItem item : list) {
            // Only the first item whose id equals the view model's product id is opened. If none
            // matches, nothing happens.
            if (item.getId().equals(viewModel.getProductId())) {
                Intent intent = new Intent(getActivity(), SimpleActivity.class);
                intent.putExtra("BUNDLE_KEY_PAGE", SimplePageType.WARRANTY_PROMOTION_DETAIL.getValue());
                intent.putExtra("BUNDLE_KEY_TITLE", false);
                intent.putExtra("data", item);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setStatusBarTheme(this.getActivity(), R.color.bg_card, true);
            // When the fragment is shown again after a load has set the flag, a still-dirty
            // pending item is opened here instead.
            if (viewModel.isDirty() && viewModel.isLoading()) {
                openPendingDetail();
            }
        }
    }

    public void onEventMainThread(PromotionRefreshEvent event) {
        // A submission (the main page reloads this list itself) and the date picker are ignored.
        // A cancelled submission reloads the list.
        if (event.success || event.pickingDate) {
            return;
        }
        if (event.cancelled) {
            refreshData();
        }
    }
}
