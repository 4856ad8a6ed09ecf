/*
 * A picker for one level of a product catalog. loadSubSeries asks a lazily created
 * CatalogSeriesPresenter for items under a key and category, and the CatalogView methods
 * (showSubSeries, showError, the wait dialog ones) fill the view. Selecting an item, either the
 * first one on load or one chosen in ProductSelectDialog, updates the label, optionally shows and
 * records the product, and calls loadSubSeries on the attached sub view with that item's ID.
 * Chained views therefore load level by level, while resetView clears this level and every chained
 * one. The presenter is detached when the view leaves the window.
 */
package com.lenovo.serviceit.ui.support.product.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiError;
import unnamed.CatalogSeriesPresenter;
import unnamed.CatalogView;
import unnamed.ImageLoader;
import unnamed.KeywordItem;
import unnamed.LoadingSpinnerDialog;
import unnamed.ProductRecorder;
import unnamed.ProductSelectDialog;

public class CatalogSeriesView extends FrameLayout implements View.OnClickListener, CatalogView, ProductSelectDialog.Listener {
    public TextView seriesTitleText;
    public TextView subSeriesText;
    public FrameLayout subSeriesLayout;
    public LoadingSpinnerDialog waitDialog;
    public ImageView productImage;
    public ImageView arrowImage;
    public TextView productNameText;
    public KeywordItem curProduct;
    public LinearLayout curProductLayout;
    public boolean productViewVisible;
    public CatalogSeriesPresenter presenter;
    public List<KeywordItem> productList = new ArrayList<>();
    public CatalogSeriesView attachedSubView;
    public Button attachButton;

    public String categoryId;
    public Context context;

    public CatalogSeriesView(@NonNull Context context) {
        this(context, null);
    }
    public CatalogSeriesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }
    /**
     * Finds curProduct's position by case-insensitive ID match and returns 0 when nothing is
     * selected or the list is empty; with no match it returns the list size, e.g. 3 for three
     * items.
     */
    private int getCurIndex() {
        if(curProduct==null||productList==null||productList.isEmpty()){
            return 0;
        }
        int index=0;
        for(KeywordItem item: productList){
            if(item.ID.equalsIgnoreCase(curProduct.ID)){
                break;
            }
            index++;
        }
        return index;
    }
    public final void initView() {
        // Inflated without a parent and then added as this frame's child; the click listener opens
        // the item dialog.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_catalog_series, null);
        subSeriesText = view.findViewById(R.id.tvSubSeries);
        subSeriesLayout = view.findViewById(R.id.flSubSeries);
        productImage = view.findViewById(R.id.ivProduct);
        arrowImage = view.findViewById(R.id.ivArrow);
        productNameText = view.findViewById(R.id.tvProductName);
        curProductLayout = view.findViewById(R.id.llCurProduct);
        seriesTitleText = view.findViewById(R.id.tvSerireTitle);

        subSeriesLayout.setOnClickListener(this);
        addView(view);
    }

    /**
     * Clears the label and selection, disables the picker and the attach button, and resets the
     * chained sub view recursively.
     */
    public final void resetView(){
        subSeriesText.setText("");
        arrowImage.setVisibility(GONE);
        subSeriesLayout.setEnabled(false);
        curProduct=null;
        if(productViewVisible) {
            curProductLayout.setVisibility(GONE);
        }
        if(attachedSubView!=null){
            attachedSubView.resetView();
        }
        if(attachButton!=null) {
            attachButton.setEnabled(false);
        }
    }

    /**
     * Needs a non-null curProduct when the product view is on; each product shown this way is also
     * passed to ProductRecorder.
     */
    public final void updateCurProductView() {
        if(productViewVisible) {
            ImageLoader.getInstance().display(productImage, curProduct.getImage(), null);
            productNameText.setText(curProduct.getName());
            new ProductRecorder(context).record(curProduct);
        }
    }

    public final void showProductDialog() {
        // An empty or null list shows a toast instead of the dialog.
        if (productList == null || productList.size() <= 0) {
            Toast.makeText(context, "no more data", Toast.LENGTH_SHORT).show();
            return;
        }
        ProductSelectDialog dlg = new ProductSelectDialog(context, R.style.AwakenDialog);
        dlg.setItems(productList);
        dlg.setListener(this);
        dlg.show();
        // Preselects the current item's position in the dialog.
        dlg.setSelectedIndex(getCurIndex());
    }

    public KeywordItem getCurSelectProduct() {
        return curProduct;
    }

    @Override
    public void hideWaitDailog() {
        // Dropping the reference lets showWaitDailog create a new dialog next time.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    @Override
    public void showSubSeries(List<KeywordItem> items) {
        // Cleared first, so an empty result leaves no stale items for the dialog before the reset.
        productList.clear();
        if (items==null||items.size() == 0) {
            resetView();
            return;
        }
        if(productViewVisible) {
            curProductLayout.setVisibility(VISIBLE);
        }
        if(attachButton!=null){
            attachButton.setEnabled(true);
        }
        arrowImage.setVisibility(VISIBLE);
        subSeriesLayout.setEnabled(true);
        productList.addAll(items);
        // The first item becomes the default selection, and its ID is what the chained view loads
        // next.
        curProduct = productList.get(0);
        if (curProduct != null) {
            subSeriesText.setText(curProduct.getName());
            updateCurProductView();
        }
        if(attachedSubView!=null){
            attachedSubView.loadSubSeries(curProduct.getID(),categoryId);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.flSubSeries:
                showProductDialog();
                break;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDetachedFromWindow() {
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        super.onDetachedFromWindow();
    }

    public void setAttachBtn(Button btn){
        attachButton=btn;
    }

    public void setAttachSubView(CatalogSeriesView subView) {
        this.attachedSubView = subView;
    }


    /**
     * Stores the flag that gates the product image, name and recording, and shows or hides that
     * layout at once.
     */
    public void setProductViewVisible(boolean visible){
        productViewVisible = visible;
        curProductLayout.setVisibility(visible?VISIBLE:GONE);
    }

    public void setSerireTitle(int titleResId) {
        seriesTitleText.setText(titleResId);
    }

    @Override
    public void showError(ApiError error) {
        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitDailog() {
        // A dialog is created only for an Activity context, and only when none is showing.
        if (context instanceof Activity) {
            if (waitDialog == null || !waitDialog.isShowing()) {
                waitDialog = LoadingSpinnerDialog.create(context);
            }
        }
    }

    /**
     * The presenter is created and attached once; categoryId is kept so later selections pass the
     * same category down to the sub view.
     */
    public void loadSubSeries(String keyId,String categoryId) {
        if (presenter == null) {
            presenter = new CatalogSeriesPresenter();
            presenter.attachView(this);
        }
        this.categoryId=categoryId;
        presenter.loadSeries(keyId, categoryId);
    }
    @Override
    public void onItemSelected(int index) {
        // The index comes from the dialog and must fall within productList.
        curProduct = productList.get(index);
        subSeriesText.setText(curProduct.getName());
        if(attachedSubView!=null){
            attachedSubView.loadSubSeries(curProduct.getID(),categoryId);
        }
        updateCurProductView();
    }

}
