/*
 * Shows the user's product list with a date-order tab, a warranty filter tab and a keyword search,
 * all served by one ProductSortView panel. ProductListPresenter delivers products into the
 * products field. Each filter or keyword change reruns filterProducts over that full list, and
 * refreshList passes the result to the adapter and switches the empty view. Deleting a row stores
 * its serial and opens the product selection page; the next ProductChangeEvent sends that serial
 * to ProductDeletePresenter and resets the filters. initViews must run before any filtering
 * because it sets the selections, and loadInitialData must run before anything that touches
 * adapter.
 */
package com.lenovo.serviceit.ui.support.product;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.support.product.adapter.UserProductListAdapter;
import com.lenovo.serviceit.ui.support.product.widget.ProductSortView;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ApiError;
import unnamed.ApiResponse;
import unnamed.BaseView;
import unnamed.ErrorMessageUtils;
import unnamed.ExtraKeys;
import unnamed.SortItem;
import unnamed.Navigator;
import unnamed.ServiceNavigator;
import unnamed.PageType;
import unnamed.SimplePageType;
import unnamed.Product;
import unnamed.ProductChangeEvent;
import unnamed.ProductDeletePresenter;
import unnamed.ProductListPresenter;
import unnamed.ProductListView;
import unnamed.ServerErrorChecker;
import unnamed.StringUtils;

public class UserProductEditFragment extends BaseProductFragment implements ProductListView,
        ProductSortView.SortListener, UserProductListAdapter.OnProductDeleteListener, BaseView {

    @BindView(R.id.tvWarranty)
    public TextView tvWarranty;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvSearch)
    public TextView tvSearch;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.ivWarranty)
    public ImageView ivWarranty;
    @BindView(R.id.ivDate)
    public ImageView ivDate;
    @BindView(R.id.sortView)
    public ProductSortView sortView;
    @BindView(R.id.llWarranty)
    public LinearLayout llWarranty;
    @BindView(R.id.llDate)
    public LinearLayout llDate;
    /**
     * True while the sort panel is showing. onVisibilityChanged keeps it in step and
     * isPageSwipeEnabled reads it.
     */
    public boolean sortOpen;
    /**
     * Created in loadInitialData. refreshList, showError and the edit-mode methods dereference it,
     * so they need that call first.
     */
    public UserProductListAdapter adapter;
    /**
     * Created lazily by loadData and dropped in onDestroyView, so a later loadData attaches a
     * fresh presenter.
     */
    public ProductListPresenter productPresenter;
    /**
     * Full list as last loaded. Filtering always starts from here, so successive filters never
     * compound.
     */
    public List<Product> products = new ArrayList<>();
    /**
     * Date ids run 0..n-1 and warranty ids continue from n, so one id space separates the two
     * kinds. With a two-entry timeline array the warranty ids start at 2, which is the value
     * onItemSelected and filterProducts test for.
     */
    public List<SortItem> dateOptions = new ArrayList<>();
    public List<SortItem> warrantyOptions = new ArrayList<>();
    /**
     * Null until resetFilters first runs from initViews; filterProducts dereferences both.
     */
    public SortItem selectedDate, selectedWarranty;
    public String keyword;
    /**
     * Set by deleteProduct and consumed by the next ProductChangeEvent. setSelectMode clears it,
     * so that flow sends no delete call.
     */
    public String pendingSerial;
    public ProductDeletePresenter searchPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_product_list_v2;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        tvEdit.setVisibility(View.GONE);
        emptyView.setEmptyImageResource(R.mipmap.ic_product_list_empty);
        emptyView.setEmptyContent(R.string.product_list_empty_content);
        emptyView.setLayoutType(1);
        sortView.setVisibility(View.GONE);
        //init sort option data
        String[] timeOptions = getResources().getStringArray(R.array.str_array_timeline);
        String[] wOptions = getResources().getStringArray(R.array.str_array_warranty);
        // Example: two timeline entries and three warranty entries give dates ids 0 and 1 and
        // warranty entries ids 2, 3 and 4.
        for (int i = 0; i < timeOptions.length; i++) {
            dateOptions.add(new SortItem(timeOptions[i], i));
        }
        for (int i = 0; i < wOptions.length; i++) {
            warrantyOptions.add(new SortItem(wOptions[i], dateOptions.size() + i));
        }
        // Gives filterProducts non-null selections before the first load arrives.
        resetFilters();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        switch (view.getId()) {
            case R.id.llDate:
                showDateSort();
                break;
            case R.id.tvSearch:
            case R.id.ivSearch:
                showSearch();
                break;
            case R.id.llWarranty:
                showWarrantySort();
                break;
        }
    }

    @Override
    public void loadData(boolean forceRefresh) {
        if (productPresenter == null) {
            productPresenter = new ProductListPresenter();
            productPresenter.attachView(this);
        }
        productPresenter.loadUserProducts();
    }

    @Override
    public void setSelectMode(boolean selectMode) {
        // Clears any pending delete serial before opening the selection page, so the following
        // ProductChangeEvent only resets filters.
        pendingSerial = null;
        ServiceNavigator.startSimplePageWithTitle(getActivity(), this.getString(R.string.str_title_add_to_my_product), SimplePageType.SELECT_PRODUCT);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        emptyView.setEmptyClickListener(new EmptyViewStub.EmptyViewStubClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty view switches it back to layout type 1 and reloads.
                emptyView.setLayoutType(1);
                loadData(true);
            }
        });
        setClickListener(llDate);
        setClickListener(tvSearch);
        setClickListener(ivSearch);
        setClickListener(llWarranty);
        sortView.setmOnStatsListener(this);
    }

    @Override
    public void onProductsLoaded(ApiResponse<List<Product>> productResp) {
        // Type 3 is set first and replaced by 0 when the data is null or empty. refreshList then
        // sets 0 or 3 again from the filtered result, so a non-empty load that the filters hide
        // entirely still shows the empty layout.
        emptyView.setLayoutType(3);
        if (productResp.isSuccess()) {
            if ((productResp.getData() == null) || (productResp.getData().isEmpty())) {
                emptyView.setLayoutType(0);
            }
            products.clear();
            if (productResp.getData() != null) {
                products.addAll(productResp.getData());
            }
            refreshList(filterProducts());
        } else {
            // The response message and status code are repacked into an ApiError so that
            // showError's code-based branching applies.
            ApiError apiError = new ApiError();
            apiError.setErrorMessage(productResp.getMessage());
            apiError.setErrorCode(productResp.getStatusCode());
            showError(apiError);
        }
    }

    @Override
    public void onSingleProductLoaded(ApiResponse<Product> productResp) {
    }

    @Override
    public void onSearch(String content) {
        this.keyword = content;
        tvSearch.setSelected(false);
        ivSearch.setSelected(false);
        refreshList(filterProducts());
    }

    /**
     * Creates and attaches the presenter on first use, then passes the serial to its
     * deleteUserProduct.
     */
    public final void queryProduct(String serialNo) {
        if (searchPresenter == null) {
            searchPresenter = new ProductDeletePresenter();
            searchPresenter.attachView(this);
        }
        searchPresenter.deleteUserProduct(serialNo);
    }


    @Override
    public boolean isPageSwipeEnabled() {
        // While the panel is open, the call hides it and returns true instead of deferring to the
        // superclass.
        if (sortOpen) {
            sortView.hide();
            return true;
        } else
            return super.isPageSwipeEnabled();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (productPresenter != null) {
            productPresenter.detachView();
            productPresenter = null;
        }
    }

    @Override
    public void showError(ApiError apiError) {
        super.showError(apiError);
        if (ServerErrorChecker.isServerError(apiError.getErrorCode())) {
            HelpApp.showToast(getActivity(), apiError.getErrorMessage());
        } else if (ErrorMessageUtils.isLoginRequired(apiError.getErrorCode())) {
            Bundle args = new Bundle();
            args.putInt(ExtraKeys.KEY_FROM_PAGE, SimplePageType.USER_PRODUCT.getValue());
            Navigator.openPage(getActivity(), PageType.USER_LOGIN, args);
            getActivity().finish();
        } else {
            if (adapter.getCount() > 0) {
                HelpApp.showToast(getActivity(), ErrorMessageUtils.getErrorMessage(getActivity()
                        , apiError.getErrorCode()));
            } else {
                emptyView.setLayoutType(2);
            }
        }
    }

    @Override
    public void onEventMainThread(ProductChangeEvent event) {
        // The serial is cleared right after use so a later event does not repeat the delete call.
        if (!StringUtils.isEmpty(pendingSerial)) {
            queryProduct(pendingSerial);
            pendingSerial = null;
        }
        resetFilters();
        super.onEventMainThread(event);
    }

    @Override
    public void onItemSelected(SortItem option) {
        if (option == null) return;
        int id = option.getId();
        // Ids below 2 count as date options and the rest as warranty options. The chosen name
        // replaces that tab's label.
        if (id < 2) {
            tvDate.setText(option.getName());
            selectedDate = option;
        } else {
            tvWarranty.setText(option.getName());
            selectedWarranty = option;
        }
        refreshList(filterProducts());
    }

    public final List<Product> filterProducts() {
        List<Product> result = new ArrayList<>();
        // Date id 0 keeps load order; any other date id walks the list backwards. Warranty id 2
        // keeps every product, 3 keeps inWarranty "true" ignoring case, and any other id keeps
        // "false". A product with null or another value appears only under id 2. Example: [A true,
        // B false, C true] with date 1 and warranty 3 gives [C, A].
        if (selectedDate.getId() == 0) {
            if (selectedWarranty.getId() == 2) {
                result.addAll(products);
            } else if (selectedWarranty.getId() == 3) {
                int size = products.size();
                for (int i = 0; i < size; i++) {
                    Product p = products.get(i);
                    if ("true".equalsIgnoreCase(p.getInWarranty())) {
                        result.add(p);
                    }
                }
            } else {
                int size = products.size();
                for (int i = 0; i < size; i++) {
                    Product p = products.get(i);
                    if ("false".equalsIgnoreCase(p.getInWarranty())) {
                        result.add(p);
                    }
                }
            }
        } else {
            /**
             * id==1
             */
            if (selectedWarranty.getId() == 2) {
                int size = products.size();
                for (int i = size - 1; i >= 0; i--) {
                    result.add(products.get(i));
                }
            } else if (selectedWarranty.getId() == 3) {
                int size = products.size();
                for (int i = size - 1; i >= 0; i--) {
                    Product p = products.get(i);
                    if ("true".equalsIgnoreCase(p.getInWarranty())) {
                        result.add(p);
                    }
                }
            } else {
                int size = products.size();
                for (int i = size - 1; i >= 0; i--) {
                    Product p = products.get(i);
                    if ("false".equalsIgnoreCase(p.getInWarranty())) {
                        result.add(p);
                    }
                }
            }
        }

        // Matches the lowercased keyword as a substring of keyWordString. Iterator.remove avoids
        // the ConcurrentModificationException that removing inside a for-each would throw.
        if (!result.isEmpty() && (!StringUtils.isEmpty(keyword))) {
            for (Iterator<Product> it = result.iterator(); it.hasNext(); ) {
                Product product = it.next();
                if (!product.keyWordString().contains(keyword.toLowerCase())) {
                    it.remove();
                }
            }
        }
        return result;
    }

    @Override
    public void onVisibilityChanged(boolean show) {
        sortOpen = show;
        // Hiding clears the highlight on every tab; showing leaves highlighting to the show
        // methods.
        if (!show) {
            tvWarranty.setSelected(false);
            ivWarranty.setSelected(false);
            ivDate.setSelected(false);
            tvDate.setSelected(false);
            tvSearch.setSelected(false);
            ivSearch.setSelected(false);
        }
    }

    public final void resetFilters() {
        // Needs both option lists to be non-empty, since get(0) throws otherwise.
        selectedDate = dateOptions.get(0);
        selectedWarranty = warrantyOptions.get(0);
        tvWarranty.setText(selectedWarranty.getName());
        tvDate.setText(selectedDate.getName());
        keyword = null;
    }

    public final void showWarrantySort() {
        // The panel gets the options plus the current tab label, and only the warranty tab stays
        // highlighted.
        sortView.showItems(warrantyOptions, tvWarranty.getText().toString());
        tvSearch.setSelected(false);
        ivSearch.setSelected(false);
        tvDate.setSelected(false);
        ivDate.setSelected(false);
        tvWarranty.setSelected(true);
        ivWarranty.setSelected(true);
    }

    public final void showDateSort() {
        sortView.showItems(dateOptions, tvDate.getText().toString());
        tvSearch.setSelected(false);
        ivSearch.setSelected(false);
        tvDate.setSelected(true);
        ivDate.setSelected(true);
        tvWarranty.setSelected(false);
        ivWarranty.setSelected(false);
    }

    public final void showSearch() {
        // Seeds the search field with the current keyword, which may be null.
        sortView.showSearch(keyword);
        tvSearch.setSelected(true);
        ivSearch.setSelected(true);
        tvDate.setSelected(false);
        ivDate.setSelected(false);
        tvWarranty.setSelected(false);
        ivWarranty.setSelected(false);
    }

    @Override
    public void deleteProduct(String serialNumber) {
        // Only remembers the serial here; the delete request goes out when the next
        // ProductChangeEvent arrives.
        pendingSerial = serialNumber;
        ServiceNavigator.startSimplePageWithTitle(getActivity(), this.getString(R.string.str_title_add_to_my_product), SimplePageType.SELECT_PRODUCT);
    }

    @Override
    public void loadInitialData() {
        super.loadInitialData();
        // The fragment, which implements OnProductDeleteListener, is passed as the second
        // argument.
        adapter = new UserProductListAdapter(getActivity(), this);
        lvItems.setAdapter(adapter);
    }

    @Override
    public void enterEditMode() {
        super.enterEditMode();
        // Mirrors the inherited editMode, read after the superclass call, into the adapter's
        // select mode.
        adapter.setSelectMode(editMode);
    }

    @Override
    public void exitEditMode() {
        super.exitEditMode();
        adapter.setSelectMode(editMode);
    }

    public final void refreshList(List<Product> products) {
        if (products.isEmpty()) {
            emptyView.setLayoutType(0);
        } else {
            emptyView.setLayoutType(3);
        }
        adapter.setProducts(products);
        // Jumps back to the first row after every refilter.
        lvItems.setSelection(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
