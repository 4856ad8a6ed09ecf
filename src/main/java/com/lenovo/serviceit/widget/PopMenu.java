/*
 * Wraps a full-screen PopupWindow around a ListView filled by a PopupWindowAdapter, and routes
 * item clicks to the listener passed to setOnItemClickListener. Taps on the list_background or
 * padding views close the window, as does dismiss.
 */
package com.lenovo.serviceit.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.adapter.PopupWindowAdapter;

/**
 * 自定义popupwindow
 *
 */
public class PopMenu {
    private ListView listView;
    private PopupWindow popupWindow;

    /**
     * 初始化menu
     *
     * @param context
     * @param adapter
     */
    public PopMenu(Context context, PopupWindowAdapter adapter) {
        View view = LayoutInflater.from(context).inflate(R.layout.popmenu, null);

        listView = (ListView) view.findViewById(R.id.poplist);
        listView.setAdapter(adapter);

        // 初始化窗口
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Gives the window a non-null background, which PopupWindow uses when dismissing on
        // outside touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        view.findViewById(R.id.list_background).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.padding).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void showAsDropDown(View parent) {
        // The window is shown only when the adapter has at least one item, at the bottom of
        // parent's window with no offset. The focus and touch flags below are set in every case,
        // and update() applies them to a window that is already showing.
        if (listView.getAdapter().getCount() > 0) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setTouchable(true);

        popupWindow.setOutsideTouchable(true);

        // 刷新状态
        popupWindow.update();
    }

    // 隐藏菜单
    public void dismiss() {
        popupWindow.dismiss();
    }

    // 获取菜单状态
    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
