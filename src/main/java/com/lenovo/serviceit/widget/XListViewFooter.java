/*
 * Builds the XListView footer in code: a hint line that setLoading switches between the normal and
 * loading texts, and a smaller line with the item count. It keeps its owning list so
 * updateTotalCount can read the adapter and the header and footer counts.
 */
package com.lenovo.serviceit.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lenovo.serviceit.R;

/**
 * Footer of XListView: "load more" and the number of items the list shows.
 */
public class XListViewFooter extends LinearLayout {
    private final XListView mListView;
    private final TextView mHint;
    private final TextView mTotal;

    public XListViewFooter(Context context, XListView listView) {
        super(context);
        mListView = listView;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 10 dp on every side in pixels.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mHint = new TextView(context);
        mHint.setText(R.string.xlistview_footer_hint_normal);
        mHint.setGravity(Gravity.CENTER);
        mTotal = new TextView(context);
        mTotal.setGravity(Gravity.CENTER);
        // The plain setTextSize overload takes the value in sp.
        mTotal.setTextSize(12);
        addView(mHint);
        addView(mTotal);
    }

    public void setLoading(boolean loading) {
        mHint.setText(loading ? R.string.xlistview_header_hint_loading : R.string.xlistview_footer_hint_normal);
    }

    public void setHintVisible(boolean visible) {
        mHint.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows the item count of the list's adapter (header and footer not counted). */
    public void updateTotalCount() {
        ListAdapter adapter = mListView.getAdapter();
        // With header or footer views, ListView's adapter count includes them, e.g. 20 rows plus 1
        // header and 1 footer gives 22 - 1 - 1 = 20; Math.max keeps a count that falls below zero
        // at 0.
        int count = adapter == null ? 0 : adapter.getCount() - mListView.getHeaderViewsCount()
                - mListView.getFooterViewsCount();
        mTotal.setText(getContext().getString(R.string.xlistview_footer_total, Math.max(count, 0)));
    }
}
