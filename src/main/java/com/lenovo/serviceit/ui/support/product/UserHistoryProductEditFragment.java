/*
 * Shows the saved viewing history from ProductHistoryStore as a list and lets the user delete
 * entries in edit mode. loadData reads the store into the adapter and shows or hides the edit
 * button; enterEditMode greys out and disables tvEdit until onCheckChanged finds a checked item
 * through updateEditButtonState. setSelectMode removes every checked entry from the store and
 * reloads through onRefresh, whatever its boolean argument is.
 */
package com.lenovo.serviceit.ui.support.product;

import android.view.View;
import android.widget.AdapterView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.support.product.adapter.ProductHistoryListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeywordItem;
import unnamed.ProductHistoryList;
import unnamed.ProductHistoryStore;

public class UserHistoryProductEditFragment
    extends BaseProductFragment
    implements ProductHistoryListAdapter.CheckChangeListener
{

    public ProductHistoryListAdapter adapter;

    public ProductHistoryList historyProducts;

    @Override
    public void initViews(View view)
    {
        super.initViews(view);
        tvTitle.setText(R.string.view_history);

        emptyView.setEmptyImageResource(R.mipmap.ic_no_view_history);
        // The layout type is set to 1 twice, around setting the empty content.
        emptyView.setLayoutType(1);
        emptyView.setEmptyContent(R.string.view_history_empty_content);
        emptyView.setLayoutType(1);
        ivAdd.setVisibility(View.GONE);

        adapter = new ProductHistoryListAdapter(getActivity());
        lvItems.setAdapter(adapter);

        adapter.setCheckListener(this);
    }

    @Override
    public void loadData(boolean useCache)
    {
        ProductHistoryStore mHistoryStore = new ProductHistoryStore(getActivity());
        historyProducts = mHistoryStore.load();
        // Null and empty history both take the empty branch: the edit button is hidden and the
        // adapter gets a fresh empty list.
        if (null != historyProducts && !historyProducts.isEmpty()) {
            tvEdit.setVisibility(View.VISIBLE);
            // Layout type 3 goes with a non-empty list and 0 with an empty one.
            emptyView.setLayoutType(3);
            adapter.setProducts(historyProducts.getmAescItems());
        } else {
            tvEdit.setVisibility(View.GONE);
            emptyView.setLayoutType(0);
            adapter.setProducts(new ArrayList<KeywordItem>());
        }
    }

    @Override
    public void setSelectMode(boolean select)
    {
        List<KeywordItem> products = adapter.getProducts();
        ProductHistoryStore historyStore = new ProductHistoryStore(getActivity());
        // Each checked entry is removed through a new store instance; the list is then rebuilt by
        // onRefresh instead of being edited in place.
        for (KeywordItem historyProduct : products) {
            if(historyProduct.isCheck()) {
                historyStore.remove(historyProduct);
            }
        }
        onRefresh();
        tvEdit.setTextColor(activity.getResources().getColor(
            R.color.main_color_gold));
        tvEdit.setEnabled(true);
    }

    @Override
    public void setupListeners()
    {
        super.setupListeners();
    }

    @Override
    public void enterEditMode()
    {
        super.enterEditMode();
        // The adapter's edit mode is synced after the base class updates editMode, so the read
        // value is the new one.
        adapter.setEditMode(editMode);

        tvEdit.setTextColor(activity.getResources().getColor(
            R.color.main_text_color_gray_medium));
        tvEdit.setEnabled(false);
    }

    @Override
    public void exitEditMode()
    {
        super.exitEditMode();
        adapter.setEditMode(editMode);

        tvEdit.setTextColor(activity.getResources().getColor(R.color.main_color_gold));
        tvEdit.setEnabled(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

    }

    @Override
    public void onCheckChanged(int position, boolean checkStatus)
    {
        // Checkbox changes outside edit mode leave the button state alone.
        if (editMode) {
            updateEditButtonState();
        }
    }

    public void updateEditButtonState()
    {
        boolean hasCheck = false;
        // The loop keeps scanning after a match, so the result is simply whether any item is
        // checked; with no items the button stays disabled.
        for (KeywordItem historyProduct : adapter.getProducts()) {
            if(historyProduct.isCheck()) {
                hasCheck = true;
            }
        }
        if (hasCheck) {
            tvEdit.setTextColor(activity.getResources().getColor(
                R.color.main_color_gold));
            tvEdit.setEnabled(true);
        } else {
            tvEdit.setTextColor(activity.getResources().getColor(
                R.color.main_text_color_gray_medium));
            tvEdit.setEnabled(false);
        }
    }
}
