/*
 * Shows the currently chosen product series and lets the user change it through a single-choice
 * dialog, passing each user pick to a registered listener. setList drops entries with empty names,
 * preselects the first one that remains, and enables the tap area. If nothing remains, reset
 * disables the tap area instead. A tap sets mode to 3 and opens the dialog, and confirming it sets
 * mode back to 1. onConfigurationChanged reads mode to rebuild an open dialog when the screen
 * turns to landscape.
 */
package com.lenovo.serviceit.account.myproducts.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewCatalogSeriesBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.CatalogProduct;

public class CatalogSeriesView extends FrameLayout {

    private Context context;
    private ViewCatalogSeriesBinding binding;

    private List<CatalogProduct> items = new ArrayList<>();
    private CatalogProduct selected;

    private OnSeriesSelectedListener listener;
    private SingleSelectDialog picker;

    /**
     * Set to 3 when the selector frame is tapped and back to 1 by the dialog's confirm callback;
     * onConfigurationChanged only rebuilds the dialog while it is 3.
     */
    private int mode = 1;

    public CatalogSeriesView(@NonNull Context context) {
        this(context, null);
    }


    /**
     * Scans items in order and compares IDs without regard to case, returning the position of the
     * first match. With IDs "a","B","c" and a selected ID of "b", the result is 1. It returns 0
     * when nothing is selected or the list is empty, and items.size() when no ID matches.
     */
    public int getCurIndex() {
        int curSelection = 0;
        if (selected != null && items != null && !items.isEmpty()) {
            for (CatalogProduct item : items) {
                if (item.ID.equalsIgnoreCase(selected.ID)) {
                    break;
                }
                curSelection++;
            }
        }
        return curSelection;
    }

    /**
     * Returns the internal list itself, so a caller's changes to it also change what the dialog
     * offers.
     */
    public List<CatalogProduct> getList() {
        return items;
    }

    public CatalogSeriesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Attaches the inflated layout directly as a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_catalog_series, this, true);

        binding.subSeriesFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = 3;
                showPicker();
            }
        });
    }


    /**
     * Clearing selected makes getCurIndex return 0, and disabling the frame keeps an empty view
     * from opening the dialog.
     */
    private void reset() {
        binding.subSeries.setText("");
        binding.arrowImage.setVisibility(GONE);
        binding.subSeriesFrame.setEnabled(false);
        selected = null;
    }

    private void showPicker() {
        if (items != null && items.size() > 0) {
            // The names are added in the same order as items, so the index the dialog returns maps
            // straight back through items.get(index).
            List<String> list = new ArrayList<>();
            for (CatalogProduct item : items) {
                list.add(item.getName());
            }

            picker = new SingleSelectDialog(context, list, getCurIndex(), new SingleSelectDialog.SelectListener() {
                @Override
                public void onItemSelected(int index) {
                    selected = items.get(index);
                    binding.subSeries.setText(selected.getName());
                    selected = items.get(index);
                    binding.subSeries.setText(selected.getName());

                    // The listener hears only picks made in the dialog, not the default set by
                    // setList or changes made through setSelection.
                    if (listener != null) {
                        listener.onSelected(selected);
                    }
                }

                @Override
                public void onCancel() {

                }
            }, R.string.add_product_item_browse_dialog_top);
            picker.show();
            picker.setCallback(new SingleSelectDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    mode = 1;
                }
            });
        } else {
            HelpApp.showToast(context, "no more data");
        }
    }

    public void setList(List<CatalogProduct> products) {
        // Clears the list before checking the argument, so a null or empty argument still empties
        // the view and then resets it.
        items.clear();

        if (products != null && products.size() != 0) {
            binding.arrowImage.setVisibility(VISIBLE);
            binding.subSeriesFrame.setEnabled(true);
            for (CatalogProduct product : products) {
                // TextUtils.isEmpty treats a null name as empty too. For example, names "A", ""
                // and "B" leave items as A and B, and A is preselected.
                if (!TextUtils.isEmpty(product.getName())) {
                    items.add(product);
                }
            }
            // The arrow and tap area were already enabled above, so when every name is empty,
            // reset is needed to turn them off again.
            if (items.isEmpty()) {
                reset();
                return;
            }
            selected = items.get(0);
            if (selected != null) {
                binding.subSeries.setText(selected.getName());
            }
        } else {
            reset();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a switch to landscape while mode is 3 dismisses the dialog and opens a new one,
        // with the current selection preselected.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && mode == 3) {
            picker.dismiss();
            showPicker();
        }
    }

    public interface OnSeriesSelectedListener {
        void onSelected(CatalogProduct series);
    }

    public void setOnItemSelectedListener(OnSeriesSelectedListener listener) {
        this.listener = listener;

    }

    /**
     * The position must lie within items, or List.get throws. The listener is not notified.
     */
    public void setSelection(int position) {
        selected = items.get(position);
        binding.subSeries.setText(selected.getName());
    }

}
