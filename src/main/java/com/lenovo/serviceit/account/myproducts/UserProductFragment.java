/*
 * Shows the user's products in a list that can be filtered by an order option, a warranty option
 * and a keyword, and lets a row be picked, renamed or given a serial. initViews builds the option
 * lists and the adapter, initObservers wires the tabs, and initData subscribes to the
 * activity-scoped UserProductViewModel, whose LiveData results feed handleProductListResult and
 * handleProductResult. Every filter change goes through refreshProductList, which saves the filter
 * state in the view model and re-runs filterProducts over allProducts. EventBus events for product
 * changes and login status trigger reloads, and a picked serial leaves the screen through an
 * EventBus post.
 */
package com.lenovo.serviceit.account.myproducts;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.ProductSortView;
import com.lenovo.serviceit.databinding.FragmentUserProductBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.support.selectproduct.ModifyNickNameDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CustomDialog;
import unnamed.ErrorCodes;
import unnamed.ErrorMessageResolver;
import unnamed.AccountErrorMessages;
import de.greenrobot.event.EventBus;
import unnamed.ImageSelectionState;
import unnamed.LoginSessionResponse;
import unnamed.ErrorInfo;
import unnamed.LabelledValue;
import unnamed.ReLoginManager;
import unnamed.LoginStatusHolder;
import unnamed.Logger;
import unnamed.SimplePageType;
import unnamed.Product;
import unnamed.ProductEvent;
import unnamed.ProductFragmentBase;
import unnamed.Resource;
import unnamed.ServiceNavigator;
import unnamed.SortItem;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;

public class UserProductFragment extends ProductFragmentBase<FragmentUserProductBinding> implements ProductSortView.OnStatsListener, UserProductListAdapter.ProductActionListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initViews with one or two columns depending on orientation; holds the filtered
     * rows, not the full list.
     */
    public UserProductListAdapter adapter;
    /**
     * Unfiltered copy of the last successful load; filterProducts always starts from this list, so
     * changing filters never needs a reload.
     */
    public final List<Product> allProducts = new ArrayList<>();
    public String keyword;
    /**
     * Mirrors the visibility of the filter panel as reported through onVisibilityChanged, and
     * decides what back does.
     */
    public boolean inSearch;
    public final List<SortItem> timelineOptions = new ArrayList<>();
    public final List<SortItem> warrantyOptions = new ArrayList<>();
    public SortItem selectedTimeline;
    /**
     * Set by onAddSerialRequested to the row's product id and cleared by openAddProductDialog; the
     * next ProductEvent that reaches the reload path submits it once and then clears it.
     */
    public String pendingSerial;
    public SortItem selectedWarranty;
    public UserProductViewModel viewModel5;

    /**
     * Asks ReLoginManager to restore the session; only failure is handled here, by showing the
     * mapped message, ending the loading state and opening the login page.
     */
    private void promptLogin() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ReLoginManager.reLogin(getActivity(), new ReLoginManager.LoginCallback() {
            @Override
            public void onLoginFailed(LabelledValue labelledValue) {
                HelpApp.showToast(getActivity(), AccountErrorMessages.getErrorMessage(labelledValue.getKey()));
                dismissLoading();
                // A page left while the login was pending has no activity to open it from.
                if (getActivity() == null) {
                    return;
                }
                ServiceNavigator.openLogin(getActivity());
            }

            @Override
            public void onLoginSuccess(LoginSessionResponse apiResponse2) {
            }
        });
    }

    private void onTimelineTabClick(View v) {
        selectTimelineFilter();
    }

    private void onKeywordTabClick(View v) {
        selectSearchFilter();
    }

    private void onWarrantyTabClick(View v) {
        selectWarrantyFilter();
    }

    public static void dismissDialog(DialogInterface d, int which) {
        d.dismiss();
    }

    /**
     * Three outcomes: codes that carry their own text show it directly; special codes start a
     * re-login and leave the loading state to promptLogin; anything else shows a resolved message
     * if rows are already visible, or switches the page to layout type 2 when the list is empty.
     */
    private void handleError(ErrorInfo errorInfo) {
        if (ErrorCodes.isDirectMessage(errorInfo.getCodeStr())) {
            dismissLoading();
            HelpApp.showToast(getActivity(), errorInfo.getMsg());
        } else if (ErrorMessageResolver.isSpecialCode(errorInfo.getCodeStr())) {
            promptLogin();
        } else {
            dismissLoading();
            if (adapter.getItemCount() > 0) {
                HelpApp.showToast(getActivity(), ErrorMessageResolver.resolve(getActivity(), errorInfo.getCodeStr()));
            } else {
                // Must follow dismissLoading, which forces layout type 3; reversing the order
                // would hide the error state.
                getBinding().a.setLayoutType(2);
            }
        }
    }

    /**
     * Result of submitting a serial; a success needs no work here.
     */
    private void handleProductResult(Resource<Product> resource) {
        dismissLoading();
        if (!resource.isSuccess()) {
            handleError(resource.getErrorInfo());
        }
    }

    /**
     * Retry from the empty or error view: switches to layout type 1, the same type set before
     * other reloads, and forces a fresh load.
     */
    public final void onEmptyViewClick(View v) {
        getBinding().a.setLayoutType(1);
        viewModel5.refreshProducts(true);
    }

    @Override
    public void onSearch(String keyword) {
        this.keyword = keyword;
        getBinding().m.setSelected(false);
        getBinding().d.setSelected(false);
        if (TextUtils.isEmpty(this.keyword)) {
            getBinding().m.setText(R.string.search_hint_text);
        } else {
            getBinding().m.setText(this.keyword.trim());
        }
        refreshProductList();
    }

    public final void onSearchTabClick(View v) {
        selectSearchFilter();
    }

    public final void onAddProductClick(View v) {
        openAddProductDialog();
    }

    public final void onNavigateBackClick(View v) {
        onBackPressed();
    }

    public final int filterAllId = 0;
    public final int filterFirstId = 1;
    public final int filterSecondId = 2;
    public final int filterThirdId = 3;
    public final int filterFourthId = 4;

    /**
     * Returns true when the product's keyword string does not contain the lowercased keyword, so
     * removeIf in filterProducts drops the non-matching products; only called when keyword is
     * non-empty, so it never reads a null keyword.
     */
    public final boolean matchesKeyword(Product p) {
        return !p.keyWordString().contains(keyword.toLowerCase());
    }

    /**
     * Closing the empty-product dialog leaves the screen with a null serial.
     */
    public final void onLeaveConfirmed(DialogInterface dialog, int witch) {
        finishWithResult(null);
    }

    /**
     * The tabs work as pairs (l with c, m with d, n with e) that are selected together; opening
     * the timeline panel selects only the l/c pair and passes the current label so the panel can
     * show the active option.
     */
    public final void selectTimelineFilter() {
        getBinding().j.showResults(timelineOptions, getBinding().l.getText().toString());
        getBinding().m.setSelected(false);
        getBinding().d.setSelected(false);
        getBinding().l.setSelected(true);
        getBinding().c.setSelected(true);
        getBinding().n.setSelected(false);
        getBinding().e.setSelected(false);
    }

    public final void selectSearchFilter() {
        getBinding().j.showSearch(keyword);
        getBinding().m.setSelected(true);
        getBinding().d.setSelected(true);
        getBinding().l.setSelected(false);
        getBinding().c.setSelected(false);
        getBinding().n.setSelected(false);
        getBinding().e.setSelected(false);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().a.setEmptyClickListener(this::onEmptyViewClick);
        getBinding().f.setOnClickListener(this::onTimelineTabClick);
        getBinding().m.setOnClickListener(this::onSearchTabClick);
        getBinding().d.setOnClickListener(this::onKeywordTabClick);
        getBinding().g.setOnClickListener(this::onWarrantyTabClick);
        getBinding().b.setOnClickListener(this::onAddProductClick);
        getBinding().k.setNavigationOnClickListener(this::onNavigateBackClick);
        // Lets the filter panel report picked options, searches and its own visibility back to
        // this fragment.
        getBinding().j.setmOnStatsListener(this);
    }

    public final void selectWarrantyFilter() {
        getBinding().j.showResults(warrantyOptions, getBinding().n.getText().toString());
        getBinding().m.setSelected(false);
        getBinding().d.setSelected(false);
        getBinding().l.setSelected(false);
        getBinding().c.setSelected(false);
        getBinding().n.setSelected(true);
        getBinding().e.setSelected(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_product;
    }

    /**
     * On success the view model's list replaces allProducts and is then filtered; an empty or null
     * list shows layout type 0 and returns before the adapter is touched.
     */
    public final void handleProductListResult(Resource<List<Product>> resource) {
        if (resource.isSuccess()) {
            dismissLoading();
            List<Product> list = resource.getRes();
            allProducts.clear();
            if (list == null || list.isEmpty()) {
                // Must come after dismissLoading, which sets layout type 3.
                getBinding().a.setLayoutType(0);
                return;
            }
            allProducts.addAll(list);
            // Immediately replaced by the filtered list in refreshProductList.
            adapter.setNewData(list);
            refreshProductList();
            // A position stored by showNicknameDialog survives recreation in the view model, so
            // the rename dialog is opened again for the row at that position in the filtered list.
            // The value -1 means no position is stored.
            int pos = viewModel5.getPosition();
            if (pos != -1 && pos < adapter.getItemCount()) {
                Product product = adapter.getData().get(pos);
                showNicknameDialog(pos, product);
            }
        } else {
            handleError(resource.getErrorInfo());
        }
    }

    /**
     * Saves the current filters in the view model before filtering so that initData can restore
     * them after the fragment is recreated.
     */
    public final void refreshProductList() {
        viewModel5.setTimeline(selectedTimeline);
        viewModel5.setWarranty(selectedWarranty);
        viewModel5.setKeyword(keyword);
        List<Product> filtered = filterProducts();
        if (filtered.isEmpty()) {
            getBinding().a.setLayoutType(0);
        } else {
            getBinding().a.setLayoutType(3);
        }
        adapter.setNewData(filtered);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        getBinding().i.setRefreshing(false);
        getBinding().a.setLayoutType(3);
    }

    @Override
    public void initData() {
        viewModel5.getProductListResult().observe(this, this::handleProductListResult);
        viewModel5.getProductResult().observe(this, this::handleProductResult);
        if (viewModel5.refreshProducts(false)) {
            getBinding().a.setLayoutType(1);
            resetFilters();
        } else {
            // A cached list means the fragment was recreated, so the saved filters are restored;
            // each onItemSelected and onSearch call re-filters, so the last one leaves the list
            // fully filtered.
            selectedTimeline = viewModel5.getTimeline();
            selectedWarranty = viewModel5.getWarranty();
            keyword = viewModel5.getKeyword();
            Logger.log("curtimeLine:" + selectedTimeline);
            Logger.log("curWarrantyStatus:" + selectedWarranty);
            onItemSelected(selectedTimeline);
            onItemSelected(selectedWarranty);
            onSearch(keyword);
        }
    }

    @Override
    public void initViews(View rootView) {
        // Scoped to the activity, so filter state and the stored position outlive this fragment.
        viewModel5 = getActivityViewModel(UserProductViewModel.class);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
        getBinding().i.setOnRefreshListener(this);
        getBinding().i.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        getBinding().a.setEmptyImageResource(R.drawable.ic_product_list_empty);
        getBinding().a.setEmptyContent(R.string.product_list_empty_content);
        getBinding().a.setLayoutType(1);
        getBinding().j.setVisibility(View.GONE);
        String[] timeLines = getResources().getStringArray(R.array.str_array_timeline);
        String[] warranties = getResources().getStringArray(R.array.str_array_warranty);
        for (int i = 0; i < timeLines.length; i++) {
            timelineOptions.add(new SortItem(timeLines[i], i));
        }
        // Warranty ids continue after the timeline ids: with two timeline entries the warranty
        // options get ids 2, 3, 4. onItemSelected and filterProducts depend on this split at id 2.
        for (int i = 0; i < warranties.length; i++) {
            warrantyOptions.add(new SortItem(warranties[i], timelineOptions.size() + i));
        }
        // Any orientation other than portrait gets a two-column staggered grid, and the adapter is
        // told the column count so rows switch to a vertical layout.
        if (requireActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            adapter = new UserProductListAdapter(getActivity(), this, null, 2);
            getBinding().h.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            adapter = new UserProductListAdapter(getActivity(), this, null, 1);
            getBinding().h.setLayoutManager(new LinearLayoutManager(requireActivity()));
        }
        getBinding().h.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (inSearch) {
            //返回仅关闭复合筛选界面
            getBinding().j.dismiss();
        } else {
            //返回关闭当前界面
            requireActivity().finish();
        }
    }

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    /**
     * Posts an ImageSelectionState carrying the serial as its description to EventBus, then
     * finishes the activity; a null serial is posted the same way.
     */
    public final void finishWithResult(String serial) {
        ImageSelectionState state = new ImageSelectionState();
        state.setHasPassword(true);
        state.setDescription(serial);
        EventBus.getDefault().post(state);
        requireActivity().finish();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        inSearch = visible;
        if (!inSearch) {
            getBinding().n.setSelected(false);
            getBinding().e.setSelected(false);
            getBinding().c.setSelected(false);
            getBinding().l.setSelected(false);
            getBinding().m.setSelected(false);
            getBinding().d.setSelected(false);
        }
    }


    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * 将选中产品的序列号返回给调用方
     *
     * @param serial 产品序列号
     */
    @Override
    public void onProductSelected(String serial) {
        // Acts only when the fragment arguments hold "callback" set to true; without arguments, a
        // tap on a row does nothing here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean fromMain = bundle.getBoolean("callback", false);
            if (!fromMain) {
                return;
            }
            if (TextUtils.isEmpty(serial)) {
                showEmptyProductDialog();
                return;
            }
            finishWithResult(serial);
        }
    }

    @Override
    public void onAddSerialRequested(String productId) {
        pendingSerial = productId;
        ServiceNavigator.startSimplePageWithTitle(getActivity(), getString(R.string.str_title_add_to_my_product), SimplePageType.SELECT_PRODUCT);
        Map<String, String> map = new HashMap<>();
        map.put("option", "add_sn");
        AnalyticsMonitor.getInstance().uploadClickEvent("user_product", map);
    }

    /**
     * 选择产品为空提示框
     */
    public final void showEmptyProductDialog() {
        CustomDialog customDialog = new CustomDialog(requireContext());
        customDialog.setMessageHtml(requireActivity().getResources().getString(R.string.str_callback_empty_product));
        customDialog.setTitle(requireActivity().getResources().getString(R.string.str_ecom_language_tips));
        customDialog.setCloseButton(requireActivity().getResources().getString(R.string.no), this::onLeaveConfirmed);
        // The left button only closes the dialog and keeps the user on the list.
        customDialog.setLeftButton(requireActivity().getResources().getString(R.string.str_callback_switch), UserProductFragment::dismissDialog);
        customDialog.show();
    }

    /**
     * 显示修改昵称框
     *
     * @param product 产品物
     */
    @Override
    public void showNicknameDialog(int pos, Product product) {
        // The position is saved in the view model before the dialog opens, so the rename event can
        // later update the right row in place. The dialog gets the nickname, or the product name
        // when there is none.
        ModifyNickNameDialogFragment dialogFragment = new ModifyNickNameDialogFragment();
        Bundle bundle = new Bundle();
        viewModel5.setPosition(pos);
        bundle.putString("PARAM_PRODUCT_ID", product.getId());
        String nickName = product.getNickname();
        bundle.putString("PARAM_PRODUCT_NICKNAME", TextUtils.isEmpty(nickName) ? product.getName() : nickName);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getChildFragmentManager(), "modifyNickName");
    }

    /**
     * Type 4 events are ignored. A type 3 event with a valid stored position only patches that
     * row's nickname and redraws it. All other events, and type 3 events whose position is out of
     * range, submit any pending serial and then reset the filters and reload.
     */
    public void onEventMainThread(ProductEvent event) {
        if (event.getEventType() == 4) {
            return;
        }
        if (event.getEventType() == 3) {
            // 显示并返回产品昵称
            Product product = event.getmProduct();
            int pos = viewModel5.getPosition();
            if (pos >= 0 && pos < adapter.getItemCount()) {
                adapter.getData().get(pos).nickname = product.getNickname();
                adapter.notifyItemChanged(pos);
                return;
            }
        }
        if (!StringUtils.isEmpty(pendingSerial)) {
            submitSerial(pendingSerial);
            pendingSerial = null;
        }
        resetFilters();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Scrolls back to the top so that the reloaded list starts at its first row.
        getBinding().h.smoothScrollToPosition(0);
        viewModel5.refreshProducts(true);
    }

    /**
     * Only a logged-in status triggers a reload, showing the loading layout first.
     */
    public void onEventMainThread(LoginStatusHolder loginStatusHolder) {
        if (!loginStatusHolder.isLoginStatus()) {
            return;
        }
        getBinding().a.setLayoutType(1);
        viewModel5.refreshProducts(true);
    }

    /**
     * The outcome arrives through the view model's product result LiveData and is handled by
     * handleProductResult, which also ends the loading state.
     */
    public final void submitSerial(String serial) {
        showLoading();
        viewModel5.addProductBySerial(serial);
    }

    public void openAddProductDialog() {
        // Clears a serial left over from an earlier add-serial tap, so this flow does not submit
        // one.
        pendingSerial = null;
        ServiceNavigator.startSimplePageWithTitle(getActivity(), getString(R.string.str_title_add_to_my_product), SimplePageType.SELECT_PRODUCT);
        Map<String, String> map = new HashMap<>();
        map.put("option", "add_product");
        AnalyticsMonitor.getInstance().uploadClickEvent("user_product", map);
    }

    /**
     * Timeline id 0 keeps the loaded order; any other timeline id walks allProducts backwards.
     * Warranty id 2 keeps every product, id 3 keeps those whose inWarranty is "true", and any
     * other id keeps those whose inWarranty is "false", ignoring case. Example: products A(true),
     * B(false), C(true) with a non-zero timeline id and warranty id 3 give C, A. The keyword
     * filter runs last, and a missing timeline or warranty option gives an empty list.
     */
    public final List<Product> filterProducts() {
        List<Product> result = new ArrayList<>();
        if (selectedTimeline == null || selectedWarranty == null) {
            return result;
        }
        if (selectedTimeline.getId() == 0) {
            if (selectedWarranty.getId() == 2) {
                result.addAll(allProducts);
            } else if (selectedWarranty.getId() == 3) {
                for (Product p : allProducts) {
                    if ("true".equalsIgnoreCase(p.getInWarranty())) {
                        result.add(p);
                    }
                }
            } else {
                for (Product p : allProducts) {
                    if ("false".equalsIgnoreCase(p.getInWarranty())) {
                        result.add(p);
                    }
                }
            }
        } else {
            if (selectedWarranty.getId() == 2) {
                for (int i = allProducts.size() - 1; i >= 0; i--) {
                    result.add(allProducts.get(i));
                }
            } else if (selectedWarranty.getId() == 3) {
                for (int i = allProducts.size() - 1; i >= 0; i--) {
                    Product p = allProducts.get(i);
                    if ("true".equalsIgnoreCase(p.getInWarranty())) {
                        result.add(p);
                    }
                }
            } else {
                for (int i = allProducts.size() - 1; i >= 0; i--) {
                    Product p = allProducts.get(i);
                    if ("false".equalsIgnoreCase(p.getInWarranty())) {
                        result.add(p);
                    }
                }
            }
        }
        if (!result.isEmpty() && !StringUtils.isEmpty(keyword)) {
            result.removeIf(this::matchesKeyword);
        }
        return result;
    }

    @Override
    public void onItemSelected(SortItem sort) {
        if (sort == null) {
            return;
        }
        // Ids below 2 are treated as timeline options and all others as warranty options, matching
        // the ids built in initViews.
        if (sort.getId() < 2) {
            getBinding().l.setText(sort.getName());
            selectedTimeline = sort;
        } else {
            getBinding().n.setText(sort.getName());
            selectedWarranty = sort;
        }
        refreshProductList();
    }

    /**
     * Resets to the first timeline option, the warranty option at the panel's selectedIndex and no
     * keyword, and updates the labels; it does not re-filter, so callers rely on the next load or
     * filter change to refresh the rows.
     */
    public final void resetFilters() {
        selectedTimeline = timelineOptions.get(0);
        selectedWarranty = warrantyOptions.get(getBinding().j.selectedIndex);
        getBinding().n.setText(selectedWarranty.getName());
        getBinding().l.setText(selectedTimeline.getName());
        keyword = null;
        getBinding().m.setText(R.string.search_hint_text);
    }
}
