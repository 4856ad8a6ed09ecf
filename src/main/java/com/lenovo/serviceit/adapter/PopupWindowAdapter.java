/*
 * Builds plain TextView rows from a list of PdfInfo entries and highlights at most one of them.
 * setIndex stores the chosen position and calls notifyDataSetChanged, so the list redraws and
 * getView recolours each row against mIndex.
 */
package com.lenovo.serviceit.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.serviceit.domain.PdfInfo;

import java.util.List;

/**
 * Rows of the warranty policy menu: one language per document; the selected one is marked.
 */
public class PopupWindowAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<PdfInfo> mList;
    /**
     * -1 matches no position, so no row is highlighted until setIndex is called.
     */
    private int mIndex = -1;

    public PopupWindowAdapter(Context context, List<PdfInfo> list) {
        mContext = context;
        mList = list;
    }

    public PdfInfo getInfo(int index) {
        return mList.get(index);
    }

    public void setIndex(int index) {
        mIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // 14 dp converted to pixels; at density 2.0 this is 28 px on each side.
        int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(0xFFFFFFFF);
        // The colour is set on every call because a recycled view may still carry another row's
        // highlight.
        tv.setTextColor(position == mIndex ? 0xFFE2231A : 0xFF333333);
        PdfInfo info = mList.get(position);
        // Falls back to the title when no language is given.
        tv.setText(info.getLanguage() != null ? info.getLanguage() : info.getTitle());
        return tv;
    }
}
