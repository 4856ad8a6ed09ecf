/*
 * Abstract list screen for products with a toolbar that toggles an edit mode. The editing flag
 * decides what the navigation button does (leave edit mode, or finish the activity) and which icon
 * and label are shown. Add, delete and edit taps are turned into setSelectionMode calls that a
 * subclass implements. Because the event bus is enabled, any ProductEvent triggers onRefresh.
 */
package com.lenovo.serviceit.support.selectproduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.BaseListFragment;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

import unnamed.ProductEvent;

public abstract class BaseProductFragment extends BaseListFragment {

    @BindView(R.id.lvItems)
    ListView lvItems;
    @BindView(R.id.emptyView)
    EmptyViewStub emptyView;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    /**
     * True from enterEditMode until exitEditMode; read by the navigation and edit handlers.
     */
    public boolean editing;

    @BindView(R.id.rlTitle)
    Toolbar toolbar;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    private void onNavigationClick(View v) {
        if (editing) {
            exitEditMode();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        setClickListener(ivAdd);
        setClickListener(tvEdit);
        setClickListener(ivDelete);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_product;
    }

    /**
     * ivAdd turns selection mode on and ivDelete turns it off. tvEdit, while editing, both leaves
     * edit mode and turns selection off; otherwise it only enters edit mode.
     */
    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivAdd) {
            setSelectionMode(true);
        } else if (id == R.id.ivDelete) {
            setSelectionMode(false);
        } else if (id == R.id.tvEdit) {
            if (editing) {
                exitEditMode();
                setSelectionMode(false);
            } else {
                enterEditMode();
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public abstract void setSelectionMode(boolean selectionMode);

    /**
     * In edit mode the navigation icon becomes cancel and the edit label reads delete.
     */
    public void enterEditMode() {
        editing = true;
        toolbar.setNavigationIcon(R.drawable.ic_md_cancel);
        tvEdit.setText(getString(R.string.product_delete));
    }

    public void exitEditMode() {
        editing = false;
        toolbar.setNavigationIcon(R.drawable.ic_md_back);
        tvEdit.setText(R.string.edit);

    }

    /**
     * Follows the event bus convention of main-thread delivery, and every ProductEvent refreshes
     * the list whatever its type.
     */
    public void onEventMainThread(ProductEvent event) {
        onRefresh();
    }
}
