/*
 * Shows the user's saved addresses and lets them add, edit or delete an address, or set or clear
 * the default shipping address. initViews builds the adapter and shares it through an
 * activity-scoped AddressViewModel. The fragment stores the pending address map, the action
 * string, the source and the row index in that view model before it navigates or sends a request.
 * Replies to delete, default-change, add and update all arrive on one action-result stream. There
 * the stored action decides how the adapter rows are patched, re-sorted so default rows come
 * first, and redrawn. Each row is a map read through the keys "itemId" and
 * "isDefaultShippingAddress".
 */
package com.lenovo.serviceit.account.myaddresses;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentAddressListBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CustomDialog;
import unnamed.AccountErrorMessages;
import unnamed.MapUtils;
import unnamed.MessageResponse;
import unnamed.NetworkUtils;
import unnamed.Resource;
import unnamed.StatusBarUtils;

public class AddressListFragment extends CommonFragment<FragmentAddressListBinding> {

    public NavController navController;
    public AddressViewModel viewModel;
    public AddressListAdapter adapter;
    /**
     * The same list that onAddressListLoaded sorts in place and passes to the adapter with
     * setNewData.
     */
    public List<Map<String, Object>> addresses;
    /**
     * Counts action-result replies for the current default toggle; it is reset to 0 whenever a
     * delete or default dialog is opened.
     */
    public int defaultUpdateCount;
    /**
     * The number of replies a default toggle waits for: 1 when only the tapped row is sent, 2 when
     * the old default row is cleared in a second request.
     */
    public int defaultUpdateMode;
    /**
     * Set when loading was skipped for lack of network, so the next tap on the empty view retries
     * the load instead of opening the add screen.
     */
    public boolean pendingNetworkRetry;

    /**
     * An explicit message wins; only when message is null is the text looked up from errorCode
     * through AccountErrorMessages.
     */
    private void showErrorDialog(String errorCode, String message) {
        View view = View.inflate(requireContext(), R.layout.activity_exception, null);
        TextView tvMsg = view.findViewById(R.id.solution_exception_tv);
        if (message != null) {
            tvMsg.setText(message);
        } else {
            tvMsg.setText(AccountErrorMessages.getErrorMessage(errorCode));
        }
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(requireContext());
        builder.setCancelable(true);
        builder.setView(view);
        builder.show();
    }

    /**
     * 跟踪地址点击事件到 Firebase
     *
     * @param option 点击的操作类型（add/delete/edit/set_default）
     */
    private void trackAddressClick(String option) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("source", "list");
        params.put("option", option);
        AnalyticsMonitor.getInstance().uploadClickEvent("address_book_feature", params);
    }

    // ========== Setup and loading ==========

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_list;
    }

    @Override
    public void initViews(View view) {
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
        navController = Navigation.findNavController(getBinding().getRoot());
        viewModel = getActivityViewModel(AddressViewModel.class);
        adapter = new AddressListAdapter();
        viewModel.setAdapter(adapter);
        // The layout variant decides the form: if the binding has rvAddressList the rows stack
        // vertically, otherwise rvAddressListLand shows a two-column grid; both use the one
        // adapter.
        if (null != getBinding().rvAddressList) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            getBinding().rvAddressList.setLayoutManager(linearLayoutManager);
            getBinding().rvAddressList.setAdapter(adapter);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
            getBinding().rvAddressListLand.setLayoutManager(gridLayoutManager);
            // The layout_margin dimension becomes the gap the decoration adds to the right of
            // items at even positions.
            int space = (int) requireActivity().getResources().getDimension(R.dimen.layout_margin);
            getBinding().rvAddressListLand.addItemDecoration(new AddressSpaceItemDecoration(space));
            getBinding().rvAddressListLand.setAdapter(adapter);
        }
        // Both observers use the view's lifecycle; delete, update and add results all arrive
        // through the action-result stream.
        viewModel.getAddressList().observe(getViewLifecycleOwner(), res -> onAddressListLoaded(res));
        viewModel.getAddressActionResult().observe(getViewLifecycleOwner(), res -> onAddressActionResult(res));
    }

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().viewAddressTitle.addressAddIcon.setOnClickListener(v -> onAddClick(v));
        getBinding().viewAddressTitle.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        getBinding().addressEmptyView.setEmptyClickListener(v -> onEmptyClick(v));
        adapter.setOnItemChildClickListener((adapter, view, i) -> onItemChildClick(adapter, view, i));
    }

    @Override
    public void initData() {
        loadAddresses();
    }

    /**
     * Offline, nothing is requested; the retry flag is set so a tap on the empty view reloads.
     * Online, the list is requested only while the view model's source is empty; once an item tap
     * has set it to "list", this no longer refetches.
     */
    public final void loadAddresses() {
        if (!NetworkUtils.isNetworkConnected(requireActivity())) {
            pendingNetworkRetry = true;
            getBinding().addressEmptyView.setLayoutType(2);
        } else {
            if (TextUtils.isEmpty(viewModel.getSource())) {
                showLoading();
                viewModel.requestAddresses();
            }
        }
    }

    // ========== UI events ==========

    private void onBackClick(View view) {
        requireActivity().finish();
    }

    private void onAddClick(View v) {
        openAddAddress();
    }

    /**
     * The empty view does double duty. After an offline load it clears the flag and retries, and
     * loadAddresses sets the flag again if the device is still offline; otherwise it opens the add
     * screen.
     */
    private void onEmptyClick(View view) {
        if (pendingNetworkRetry) {
            pendingNetworkRetry = false;
            getBinding().addressEmptyView.setLayoutType(3);
            loadAddresses();
        } else {
            openAddAddress();
        }
    }

    // ========== Adapter interactions ==========

    public final void openAddAddress() {
        trackAddressClick("add");
        HashMap<String, Object> params = new HashMap<>();
        viewModel.setPendingAddress(params);
        viewModel.setAction("add");
        navController.navigate(R.id.action_addressListFragment_to_addressActionFragment);
    }

    /**
     * Branches on the tapped child view, and every branch first sets the source to "list". Delete
     * and default changes go through showConfirmDialog. Edit, from the icon or the whole card,
     * goes straight to the action screen with the row index and the map from
     * MapUtils.copyOfParams.
     */
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        int vid = view.getId();
        viewModel.setSource("list");
        if (vid == R.id.tvDelete) {
            trackAddressClick("delete");
            viewModel.setAction("delete");
            defaultUpdateCount = 0;
            Map map = ((List<Map>) adapter.getData()).get(i);
            Object oResId = map.get("itemId");
            // A missing itemId becomes an empty string; a non-null id is what makes
            // showConfirmDialog take its delete branch.
            String itemId = oResId == null ? "" : oResId.toString();
            showConfirmDialog(itemId, null, 0, R.string.address_delete_confirm, R.string.str_address_delete, R.string.cancel, R.string.product_delete, false);
        } else if (vid == R.id.ivEdit || vid == R.id.con) {
            trackAddressClick("edit");
            // The index is kept so that an "update" result can replace this row through setData.
            viewModel.setAddressIndex(i);
            Map item = (Map) adapter.getItem(i);
            Map copyMap = MapUtils.copyOfParams(item);
            viewModel.setPendingAddress(copyMap);
            viewModel.setAction("update");
            navController.navigate(R.id.action_addressListFragment_to_addressActionFragment);
        } else if (vid == R.id.lin) {
            trackAddressClick("set_default");
            Map data = ((List<Map>) adapter.getData()).get(i);
            // A missing or non-Boolean flag counts as not default, which picks the make-default
            // dialog.
            Object o = data.get("isDefaultShippingAddress");
            boolean isChecked = false;
            if (o instanceof Boolean) {
                isChecked = (boolean) o;
            }
            int msg;
            int title;
            int lbl1;
            int lbl;
            // For the current default the dialog offers keep or remove; for any other row it
            // offers cancel or update.
            if (isChecked) {
                msg = R.string.address_removeDefault_hint;
                title = R.string.address_removeDefault_title;
                lbl1 = R.string.address_keep;
                lbl = R.string.remove;
            } else {
                msg = R.string.address_updateDefault_hint;
                title = R.string.address_updateDefault_title;
                lbl1 = R.string.cancel;
                lbl = R.string.address_update_positive;
            }
            viewModel.setAction("update_default_address");
            defaultUpdateCount = 0;
            // The null itemId routes the confirmation to the default-toggle branch; the adapter
            // and the row index tell it which row to change.
            showConfirmDialog(null, (AddressListAdapter) adapter, i, msg, title, lbl1, lbl, isChecked);
        }
    }

    /**
     * The close button only dismisses, and the action runs from the left button. A non-null itemId
     * deletes that id; a null one toggles the flag of row current, where isDefaultCheck true means
     * that row is the default now.
     */
    public final void showConfirmDialog(String itemId, AddressListAdapter adapter, int current, int msg, int title, int lbl1, int lbl, boolean isDefaultCheck) {
        CustomDialog dialog = new CustomDialog(requireContext());
        dialog.setMessageHtml(requireContext().getString(msg));
        dialog.setTitle(requireContext().getString(title));
        dialog.setCloseButton(requireActivity().getResources().getString(lbl1), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
            }
        });
        dialog.setLeftButton(requireActivity().getResources().getString(lbl), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
                if (itemId != null) {
                    //若是删除操作
                    if (!NetworkUtils.isNetworkConnected(requireActivity())) {
                        showErrorDialog(null, getString(R.string.network_error_msg));
                    } else {
                        showLoading();
                        viewModel.deleteAddress(itemId);
                    }
                } else {
                    List<Map<String, Object>> data = adapter.getData();
                    Map<String, Object> oldDefau = null;
                    // Finds the first row flagged default before any flag changes, so it is still
                    // the old default when a new one is set.
                    if (!data.isEmpty()) {
                        for (Map<String, Object> addInf : data) {
                            Object o = addInf.get("isDefaultShippingAddress");
                            if (o instanceof Boolean) {
                                if ((boolean) o) {
                                    //旧默认地址存在准备更新
                                    oldDefau = addInf;
                                    break;
                                }
                            }
                        }
                    }
                    List<Map<String, Object>> adData = adapter.getData();
                    Map<String, Object> newDefau = adData.get(current);
                    // Starts at one expected reply; it is raised to 2 below only when the old
                    // default is cleared too.
                    defaultUpdateMode = 1;
                    if (isDefaultCheck) {//取消默认状态
                        // The flag is written into the adapter row before the network check, and
                        // the map from MapUtils.copyOfMap is sent. The row already holds the new
                        // state when the reply triggers the re-sort.
                        newDefau.put("isDefaultShippingAddress", false);
                        if (!NetworkUtils.isNetworkConnected(requireActivity())) {
                            showErrorDialog(null, getString(R.string.network_error_msg));
                        } else {
                            showLoading();
                            viewModel.updateAddress(MapUtils.copyOfMap(newDefau));
                        }
                    } else {//设置默认状态
                        newDefau.put("isDefaultShippingAddress", true);
                        if (!NetworkUtils.isNetworkConnected(requireActivity())) {
                            showErrorDialog(null, getString(R.string.network_error_msg));
                            // Returning here when offline leaves the old default untouched; only
                            // the tapped row's flag was changed.
                            return;
                        } else {
                            showLoading();
                            viewModel.updateAddress(MapUtils.copyOfMap(newDefau));
                        }
                        if (oldDefau != null) {
                            Object o = oldDefau.get("itemId");
                            String oId = o == null ? "" : o.toString();
                            Object o2 = newDefau.get("itemId");
                            String nId = o2 == null ? "" : o2.toString();
                            // Ids are compared as strings, with a missing id read as empty.
                            // Example: A is the default with id 7, B has id 9. Confirming on B
                            // sets B true and sends it, then clears A, sets mode 2 and sends A, so
                            // the handler waits for two replies.
                            if (!oId.equals(nId)) {
                                //设置新默认地址的同时取消旧默认地址
                                oldDefau.put("isDefaultShippingAddress", false);
                                defaultUpdateMode = 2;
                                if (!NetworkUtils.isNetworkConnected(requireActivity())) {
                                    showErrorDialog(null, getString(R.string.network_error_msg));
                                } else {
                                    showLoading();
                                    viewModel.updateAddress(MapUtils.copyOfMap(oldDefau));
                                }
                            }
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    // ========== State rendering ==========

    public void onAddressActionResult(Resource<MessageResponse> msg) {
        if (!NetworkUtils.isNetworkConnected(requireActivity())) {
            dismissLoading();
            return;
        }
        final String action = viewModel.getAction();
        if (msg != null && msg.isSuccess()) {
            if ("delete".equals(action)) {
                if (adapter != null) {
                    List<Map<String, Object>> data = adapter.getData();
                    if (!data.isEmpty()) {
                        // Removes each row whose itemId string equals the reply's itemId, then
                        // refreshes the empty state and the default-first order before redrawing.
                        data.removeIf(i -> matchesItemId(msg, i));
                        toggleEmptyView(data);
                        sortByDefault(data);
                        adapter.notifyDataSetChanged();
                    }
                }
                dismissLoading();
                HelpApp.showToast(getContext(), R.string.address_deleted_hint);
            } else if ("update_default_address".equals(action)) {
                // Rows already carry their new flags from showConfirmDialog, so a reply only needs
                // a re-sort. Since && binds tighter than ||, mode 1 finishes on its first reply
                // and mode 2 on its second: count 1 waits, count 2 hides loading and re-sorts.
                defaultUpdateCount++;
                // When the old default is cleared as well, wait for both responses
                if (defaultUpdateMode == 2 && defaultUpdateCount == 2 || defaultUpdateMode == 1) {
                    dismissLoading();
                    List<Map<String, Object>> data = adapter.getData();
                    sortByDefault(data);
                    adapter.notifyDataSetChanged();
                }
            } else if ("add".equals(action)) {
                // Add and update results are ignored while the source is "list". Otherwise the
                // pending address is appended or, for update, written at the stored index.
                if ("list".equals(viewModel.getSource())) return;
                Map pp = viewModel.getPendingAddress();
                adapter.addData(pp);
                toggleEmptyView(adapter.getData());
                sortByDefault(adapter.getData());
                adapter.notifyDataSetChanged();
                HelpApp.showToast(getContext(), R.string.address_added_hint);
            } else if ("update".equals(action)) {
                if ("list".equals(viewModel.getSource())) return;
                Map pp = viewModel.getPendingAddress();
                adapter.setData(viewModel.getAddressIndex(), pp);
                sortByDefault(adapter.getData());
                adapter.notifyDataSetChanged();
                HelpApp.showToast(getContext(), R.string.address_updated_hint);
            }
        } else {
            if ("update_default_address".equals(action)) {
                defaultUpdateCount++;
                // Failures of a default toggle follow the same count rule, so one error dialog
                // appears, built from the code of the reply that completes the count.
                if (defaultUpdateMode == 2 && defaultUpdateCount == 2 || defaultUpdateMode == 1) {
                    dismissLoading();
                    showErrorDialog(msg.getErrorInfo().getCodeStr(), null);
                }
            } else {
                // Other failed actions only hide the loading indicator, with no message.
                dismissLoading();
            }
        }
    }

    /**
     * A null row never matches, and a row without itemId compares as an empty string.
     */
    private static boolean matchesItemId(Resource<MessageResponse> response, Map map) {
        return map != null
                && response.getRes().itemId.equals(map.get("itemId") == null ? "" : map.get("itemId").toString());
    }

    /**
     * Save and cancel stay hidden either way. The add icon shows only when there are rows, since
     * an empty list adds through a tap on the empty view.
     */
    public final void toggleEmptyView(List<Map<String, Object>> data) {
        if (data == null || data.isEmpty()) {
            getBinding().addressEmptyView.showEmpty();
            getBinding().viewAddressTitle.saveButton.setVisibility(View.GONE);
            getBinding().viewAddressTitle.cancelButton.setVisibility(View.GONE);
            getBinding().viewAddressTitle.addressAddIcon.setVisibility(View.GONE);
        } else {
            getBinding().addressEmptyView.setVisibility(View.GONE);
            getBinding().viewAddressTitle.saveButton.setVisibility(View.GONE);
            getBinding().viewAddressTitle.cancelButton.setVisibility(View.GONE);
            getBinding().viewAddressTitle.addressAddIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On success the list is kept, sorted in place and handed to the adapter. On failure an error
     * dialog is built from the reply's error code.
     */
    public void onAddressListLoaded(Resource<List<Map<String, Object>>> res) {
        dismissLoading();
        if (res != null && res.isSuccess()) {
            List<Map<String, Object>> data = res.getRes();
            this.addresses = data;
            toggleEmptyView(addresses);
            sortByDefault(addresses);
            adapter.setNewData(addresses);
        } else {
            showErrorDialog(res.getErrorInfo().getCodeStr(), null);
        }
    }

    // ========== Utility ==========

    public final void sortByDefault(List<Map<String, Object>> data) {
        Collections.sort(data, (a, b) -> {
            Object oa = a.get("isDefaultShippingAddress");
            boolean defaultA = false;
            if (oa instanceof Boolean) defaultA = (boolean) oa;
            Object ob = b.get("isDefaultShippingAddress");
            boolean defaultB = false;
            if (ob instanceof Boolean) defaultB = (boolean) ob;
            return ((Boolean) defaultB).compareTo(defaultA);
        });
    }
}
