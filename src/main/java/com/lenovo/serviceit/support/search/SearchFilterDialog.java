/*
 * Shows search filters in an expandable list, lets the user toggle entries, and reports the
 * outcome to an optional listener when OK or cancel is tapped. setFilters copies the given list
 * into filters. onCreate then inflates the layout, wires the clicks, hands filters to a new
 * adapter and sizes the window. Filters therefore have to be set before the dialog is first
 * created, because initAdapter is the only call that passes them to the adapter. On OK the
 * listener receives whatever the adapter's getFilters returns, not the filters field.
 */
package com.lenovo.serviceit.support.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchFilterAdapter;

public class SearchFilterDialog extends Dialog implements View.OnClickListener, ExpandableListView.OnChildClickListener {

    public ExpandableListView listView;
    public TextView btnOk;
    public TextView btnCancel;
    public Context context;
    public List<SearchFilter> filters = new ArrayList<SearchFilter>();
    public SearchFilterAdapter adapter;

    public void setListener(OnFilterListener listener) {
        this.listener = listener;
    }

    public OnFilterListener listener;

    /**
     * The dialog always uses R.style.custom_dialog, whatever themeResId is passed.
     */
    public SearchFilterDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.custom_dialog);
        this.context = context;
    }

    /**
     * The listener is optional, and the dialog is dismissed whether or not one is set.
     */
    public final void notifyCancel() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * Reads from adapter, which exists only after onCreate has run initAdapter.
     */
    public final void confirm() {
        if (listener != null) {
            listener.onConfirm(adapter.getFilters());
        }
        dismiss();
    }

    public final void initAdapter() {
        adapter = new SearchFilterAdapter(context, listView);
        listView.setAdapter(adapter);
        adapter.setFilters(filters);
    }

    public final void bindViews(View view) {
        listView = view.findViewById(R.id.elvSearise);
        btnOk = view.findViewById(R.id.tvOK);
        btnCancel = view.findViewById(R.id.tvCancle);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        listView.setOnChildClickListener(this);
    }

    /**
     * Sets the window width to 80% of the smaller screen side, so the width does not change with
     * orientation. For example, portrait 1080x1920 gives 864, and landscape 1920x1080 also gives
     * 1080*0.8 = 864.
     */
    public final void adjustWidth() {
        //得到当前显示设备的宽度，单位是像素
        Display display = getWindow().getWindowManager().getDefaultDisplay();//得到窗口管理器
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (height < width) {//横屏

            params.width = (int) (display.getHeight() * 0.8);    //设置窗口的宽度
        } else {//竖屏
            params.width = (int) (display.getWidth() * 0.8);    //设置窗口的宽度
        }
        getWindow().setAttributes(params);    //设置生效
    }

    /**
     * Clears and refills the existing list rather than replacing it. A null argument leaves the
     * list empty.
     */
    public void setFilters(List<SearchFilter> filters) {
        this.filters.clear();
        if (filters != null) {
            this.filters.addAll(filters);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        adapter.toggleChild(groupPosition, childPosition);
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancle) {
            notifyCancel();
        } else if (id == R.id.tvOK) {
            confirm();
        }
    }

    /**
     * The order matters: the views exist only after setContentView, bindViews must assign listView
     * before initAdapter uses it, and getWindow is sized last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_search_filter_layout, null);
        setContentView(view);
        bindViews(view);
        initAdapter();
        adjustWidth();
    }

    public interface OnFilterListener {
        void onCancel();

        void onConfirm(List<SearchFilter> filters);
    }
}
