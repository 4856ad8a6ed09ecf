/*
 * Abstract list screen for managing the user's products, where a title bar's back, edit, add and
 * delete controls drive a delete mode. setupListeners registers four bound views, and
 * onViewInflated dispatches on the view id. Edit toggles editMode through enterEditMode and
 * exitEditMode, back leaves delete mode before it finishes the activity, and add or delete call
 * the subclass's setSelectMode. With the event bus enabled, any ProductChangeEvent reloads the
 * list through onRefresh. The view fields are assigned by BaseProductFragment_ViewBinding and set
 * back to null on unbind, so they hold views only while bound.
 */
package com.lenovo.serviceit.ui.support.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.BaseListFragment;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import unnamed.ProductChangeEvent;

/**
 * 该Fragment，用于产品的添加和编辑列表管理
 */
public abstract class BaseProductFragment extends BaseListFragment {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvEdit)
    public TextView tvEdit;
    @BindView(R.id.ivAdd)
    public ImageView ivAdd;
    @BindView(R.id.rlTitle)
    public RelativeLayout rlTitle;
    @BindView(R.id.lvItems)
    public ListView lvItems;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;
    @BindView(R.id.ivDelete)
    public ImageView ivDelete;

    /**
     * Set by enterEditMode and exitEditMode. Decides whether back cancels or leaves, and whether
     * edit enters the mode or ends it.
     */
    public boolean editMode; // 产品删除模式

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_product_list;
    }

    @Override
    public void setupListeners() {
        // Only these four views are registered here, so tvTitle, rlTitle and the list get no click
        // handling from this class.
        addClickListener(ivBack);
        addClickListener(ivAdd);
        addClickListener(tvEdit);
        addClickListener(ivDelete);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 产品变化事件，更新产品列表
     */
    public void onEventMainThread(ProductChangeEvent event) {
        // The event's contents are not inspected; every ProductChangeEvent triggers a full reload.
        onRefresh();
    }

    @Override
    public void onViewInflated(View view) {
        final int viewId = view.getId();
        switch (viewId) {
            case R.id.ivBack:
                // In delete mode back acts as cancel: it only restores the title bar and keeps the
                // screen open. Unlike edit, it does not call setSelectMode.
                if (editMode) {
                    exitEditMode();
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.tvEdit:
                // In this mode tvEdit shows the delete label. Pressing it restores the title bar
                // first and then calls setSelectMode(false) so the subclass can act.
                if (editMode) {
                    exitEditMode();
                    setSelectMode(false);
                } else {
                    enterEditMode();
                }
                break;
            case R.id.ivAdd:
                setSelectMode(true);
                break;
            case R.id.ivDelete:
                setSelectMode(false);
                break;
            default:
                break;
        }
    }

    /**
     * 点击添加按钮时传入true，点击删除按钮或退出删除模式时传入false
     */
    public abstract void setSelectMode(boolean selectAll);

    /**
     * 进入删除模式
     */
    public void enterEditMode() {
        // exitEditMode reverses the same two views, so any view changed here must also be restored
        // there.
        editMode = true;
        ivBack.setImageResource(R.mipmap.ic_md_cancel);
        tvEdit.setText(getString(R.string.product_delete));
    }

    /**
     * 退出删除模式
     */
    public void exitEditMode() {
        editMode = false;
        ivBack.setImageResource(R.mipmap.ic_md_back);
        tvEdit.setText(R.string.product_edit);
    }
}
