/*
 * Shows a chosen product sub-series together with a detail area holding its image and name, and
 * lets the user change the choice through a single-choice dialog. setList drops entries with empty
 * names, preselects the first one that remains, shows the detail area and records that product in
 * ProductHistoryStore. A pick in the dialog updates the text and detail and records history the
 * same way. mode is set to 2 on a tap and back to 1 on confirm, and onConfigurationChanged uses it
 * to rebuild an open dialog in landscape.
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
import com.lenovo.serviceit.databinding.ViewCatalogSubSeriesBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.CatalogProduct;
import unnamed.DefaultProviderRegistry;
import unnamed.ProductHistoryStore;

public class CatalogSubSeriesView extends FrameLayout {
    private Context context;
    private ViewCatalogSubSeriesBinding binding;

    private List<CatalogProduct> items = new ArrayList<>();
    private CatalogProduct selected;

    private SingleSelectDialog picker;
    /**
     * Set to 2 on a tap and to 1 when the dialog is confirmed; onConfigurationChanged rebuilds the
     * dialog only while it is 2.
     */
    private int mode = 1;

    public CatalogSubSeriesView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Returns the position of the first item whose ID matches the selection, ignoring case. It
     * returns 0 when nothing is selected or the list is empty, and items.size() when no ID
     * matches.
     */
    private int getCurIndex() {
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
     * Returns null after reset, or after setList received no usable names.
     */
    public CatalogProduct getCurSelectProduct() {
        return selected;
    }

    public CatalogSubSeriesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_catalog_sub_series, this, true);

        binding.subSeriesFrame.setOnClickListener(this::onSelectClick);
    }

    private void onSelectClick(View view) {
        mode = 2;
        showPicker();
    }

    /**
     * Uses INVISIBLE rather than GONE for the detail area, so it keeps its space in the layout
     * while hidden.
     */
    public void reset() {
        binding.subSeries.setText("");
        binding.arrowImage.setVisibility(GONE);
        binding.subSeriesFrame.setEnabled(false);
        binding.detailLayout.setVisibility(INVISIBLE);
        selected = null;
    }

    /**
     * Requires a non-null selected. Each call adds the product to ProductHistoryStore, so every
     * automatic first pick from setList and every dialog pick is recorded.
     */
    private void updateDetail() {
        DefaultProviderRegistry.getInstance().loadImage(binding.productImage, selected.getImage(), null);

        binding.productName.setText(selected.getName());

        ProductHistoryStore getter = new ProductHistoryStore(context);
        getter.addHistory(selected);
    }

    private void showPicker() {
        if (items != null && items.size() > 0) {
            List<String> list = new ArrayList<>();
            for (CatalogProduct item : items) {
                list.add(item.getName());
            }
            // The dialog's index points into items, because the name list was built in the same
            // order.
            picker = new SingleSelectDialog(context, list, getCurIndex(), new SingleSelectDialog.SelectListener() {
                @Override
                public void onItemSelected(int index) {
                    selected = items.get(index);
                    binding.subSeries.setText(selected.getName());
                    updateDetail();
                }

                @Override
                public void onCancel() {

                }
            }, R.string.add_product_item_browse_dialog_bottom);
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

    public void setList(List<CatalogProduct> subSeries) {
        items.clear();
        if (subSeries != null && subSeries.size() != 0) {
            // The detail area is made visible before filtering; if every name turns out empty,
            // reset hides it again.
            binding.detailLayout.setVisibility(VISIBLE);
            binding.arrowImage.setVisibility(VISIBLE);
            binding.subSeriesFrame.setEnabled(true);
            for (CatalogProduct subSery : subSeries) {
                if (!TextUtils.isEmpty(subSery.getName())) {
                    items.add(subSery);
                }
            }
            if (items.isEmpty()) {
                reset();
                return;
            }
            // The first usable entry becomes the selection and is shown in the detail area and
            // recorded in history at once.
            selected = items.get(0);
            if (selected != null) {
                binding.subSeries.setText(selected.getName());
                updateDetail();
            }
        } else {
            reset();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a switch to landscape while mode is 2 dismisses the dialog and opens a new one with
        // the current selection.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && mode == 2) {
            picker.dismiss();
            showPicker();
        }
    }

    /**
     * Out-of-range positions are ignored. Unlike a dialog pick, this updates only the text, not
     * the detail area or the history.
     */
    public void setSelection(int position) {
        if (position >= 0 && position < items.size()) {
            selected = items.get(position);
            binding.subSeries.setText(selected.getName());
        }


    }

}
