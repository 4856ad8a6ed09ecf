/*
 * Shows the locally stored history of viewed products and lets the user check entries and delete
 * them in edit mode. Items come either from the fragment arguments, as a JSON list plus an edit
 * flag, or from ProductHistoryStore in loadData. Each refresh and each check change writes the
 * current list back to the view model under the same keys that initData reads, and mode changes
 * write the edit flag there too. Check callbacks from the adapter set whether the edit button is
 * enabled, and setSelectionMode deletes the checked entries from the store before refreshing.
 */
package com.lenovo.serviceit.support.selectproduct;

import android.os.BaseBundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.selectproduct.adapter.ProductHistoryListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CatalogProduct;
import unnamed.JsonUtils;
import unnamed.ProductHistory;
import unnamed.ProductHistoryStore;

public class UserHistoryProductEditFragment extends BaseProductFragment implements ProductHistoryListAdapter.OnItemCheckListener {

    public ProductHistoryListAdapter adapter;

    @Override
    public void initListener() {
        super.initListener();
    }


    @Override
    public void initData() {

        // When arguments are present, the list is rebuilt from their saved JSON instead of the
        // store. A null or empty parse leaves an empty list with the edit button hidden, and a
        // missing edit flag means normal mode.
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            List<CatalogProduct> products = JsonUtils.fromJsonType(bundle.getString("PARAM_PRODUCT_LIST"), new TypeToken<List<CatalogProduct>>() {
            });
            if (products != null && products.size() > 0) {
                tvEdit.setVisibility(View.VISIBLE);
                emptyView.setLayoutType(3);
                adapter.setItems(products);
            } else {
                tvEdit.setVisibility(View.GONE);
                emptyView.setLayoutType(0);
                adapter.setItems(new ArrayList<>());
            }

            boolean editMode = bundle.getBoolean("PARAM_EDIT_MODE", false);
            if (editMode) {
                enterEditMode();
            } else {
                exitEditMode();
            }
        } else {
            super.initData();
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        toolbar.setTitle(R.string.view_history);
        emptyView.setEmptyImageResource(R.drawable.ic_no_view_history);
        emptyView.setLayoutType(1);
        emptyView.setEmptyContent(R.string.view_history_empty_content);
        emptyView.setLayoutType(1);
        ivAdd.setVisibility(View.GONE);
        // Created here and then used by initData, loadData and the edit-mode methods, all of which
        // call it without a null check.
        adapter = new ProductHistoryListAdapter(getActivity());
        lvItems.setAdapter(adapter);
        adapter.setOnItemCheckListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onCheckChanged(int position, boolean isChecked) {
        if (editing) {
            updateEditButtonState();
        }
    }

    @Override
    public void loadData(boolean showRefresh) {
        // get product history and update list and edit button state
        ProductHistoryStore historyStore = new ProductHistoryStore(getActivity());
        ProductHistory history = historyStore.getHistory();
        if (history != null && !history.isEmpty()) {
            tvEdit.setVisibility(View.VISIBLE);
            emptyView.setLayoutType(3);
            adapter.setItems(history.getmAescItems());
            // The serialized history is stored under PARAM_PRODUCT_LIST, the key initData reads.
            // When there is no history, an empty string is stored instead.
            viewModel.putStringArg("PARAM_PRODUCT_LIST", JsonUtils.toJson2(history.getmAescItems()));
        } else {
            tvEdit.setVisibility(View.GONE);
            emptyView.setLayoutType(0);
            adapter.setItems(new ArrayList<>());
            viewModel.putStringArg("PARAM_PRODUCT_LIST", "");
        }
    }

    @Override
    public void setSelectionMode(boolean selectionMode) {
        // remove selected item from cache and reload products
        List<CatalogProduct> all = adapter.getItems();
        ProductHistoryStore historyStore = new ProductHistoryStore(getActivity());
        for (CatalogProduct product : all) {
            if (product.isCheck()) {
                historyStore.removeHistory(product);
            }
        }
        onRefresh();
        tvEdit.setTextColor(context.getResources().getColor(R.color.lenovo_primary_blue));
        tvEdit.setEnabled(true);
    }

    @Override
    public void enterEditMode() {
        super.enterEditMode();
        // Runs after super, so the adapter receives the editing flag as the base class left it.
        // The edit button starts disabled until updateEditButtonState finds a checked item.
        adapter.setEditMode(editing);
        tvEdit.setTextColor(context.getResources().getColor(R.color.main_text_color_gray_medium));
        tvEdit.setEnabled(false);
        viewModel.putBooleanArg("PARAM_EDIT_MODE", true);
    }


    @Override
    public void exitEditMode() {
        super.exitEditMode();
        adapter.setEditMode(editing);
        tvEdit.setTextColor(context.getResources().getColor(R.color.lenovo_primary_blue));
        tvEdit.setEnabled(true);
        viewModel.putBooleanArg("PARAM_EDIT_MODE", false);
    }

    public void updateEditButtonState() {
        List<CatalogProduct> items = adapter.getItems();
        // Saved on every check change, so the stored argument follows the current items.
        viewModel.putStringArg("PARAM_PRODUCT_LIST", JsonUtils.toJson2(items));
        boolean check = false;
        // Example: with three items and only the second checked, the loop stops at index 1 and the
        // button turns blue and enabled. With none checked, it stays grey and disabled.
        for (CatalogProduct item : items) {
            if (item.isCheck()) {
                check = true;
                break;
            }
        }
        if (check) {
            tvEdit.setTextColor(context.getResources().getColor(R.color.lenovo_primary_blue));
            tvEdit.setEnabled(true);
        } else {
            tvEdit.setTextColor(context.getResources().getColor(R.color.main_text_color_gray_medium));
            tvEdit.setEnabled(false);
        }
    }

}
