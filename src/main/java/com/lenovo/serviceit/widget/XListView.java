/*
 * Adds a pull-to-refresh header and a tap-to-load-more footer to ListView. onTouchEvent measures
 * the drag from the down point while the first row is visible. The header shows a hint and, once
 * released past 60 dp, sets mRefreshing and calls onRefresh. A tap on the footer calls onLoadMore.
 * The mRefreshing and mLoading flags block repeat calls until the host calls stopRefresh or
 * stopLoadMore.
 */
package com.lenovo.serviceit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.serviceit.R;

/**
 * A ListView that refreshes when pulled down at its top (header) and loads more from its footer.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int PULL_DISTANCE_DP = 60;

    private Context mContext;
    private IXListViewListener mListener;
    private TextView mHeader;
    private XListViewFooter mFooterView;
    private String mRefreshTime = "";
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = true;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * -1 means no down point is recorded; ACTION_DOWN sets it and up or cancel resets it.
     */
    private float mDownY = -1;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        // 8 dp in pixels, e.g. density 2.0 gives 16 px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        mHeader.setPadding(padding, padding, padding, padding);
        mHeader.setVisibility(GONE);
        // The header stays in the list for good as a non-selectable row; only its visibility
        // changes.
        addHeaderView(mHeader, null, false);
        mFooterView = new XListViewFooter(context, this);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in before the adapter so that it is shown with any adapter.
        if (getFooterViewsCount() == 0) {
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
        // Counted after super.setAdapter, so the footer reads the new adapter, already wrapped
        // with the header and footer rows.
        mFooterView.updateTotalCount();
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
        // Disabling hides the header at once; enabling shows nothing until the next pull.
        if (!enable) {
            mHeader.setVisibility(GONE);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mFooterView.setHintVisible(enable);
    }

    public void setRefreshTime(String time) {
        // null becomes empty, which showHeader treats as having no refresh time.
        mRefreshTime = time == null ? "" : time;
    }

    public XListViewFooter getmFooterView() {
        return mFooterView;
    }

    public void stopRefresh() {
        // Until the host calls this after onRefresh, mRefreshing stays true and every later pull
        // is ignored.
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooterView.setLoading(false);
    }

    private void showHeader(int hintRes) {
        String text = mContext.getString(hintRes);
        if (!TextUtils.isEmpty(mRefreshTime)) {
            // A non-empty refresh time adds a second line under the hint.
            text += "\n" + mContext.getString(R.string.xlistview_header_last_time, mRefreshTime);
        }
        mHeader.setText(text);
        mHeader.setVisibility(VISIBLE);
    }

    private void startLoadMore() {
        // Taps while loading, with loading disabled or with no listener do nothing.
        if (mPullLoadEnable && !mLoading && mListener != null) {
            mLoading = true;
            mFooterView.setLoading(true);
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 60 dp in pixels, e.g. density 3.0 gives 180 px.
        float threshold = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPullRefreshEnable && !mRefreshing && mDownY >= 0 && getFirstVisiblePosition() == 0) {
                    float dy = ev.getRawY() - mDownY;
                    // Upward moves leave the header as it was.
                    if (dy > 0) {
                        showHeader(dy > threshold ? R.string.xlistview_header_hint_ready
                                : R.string.xlistview_header_hint_normal);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Raw screen Y is used so that the list's own scrolling does not change the
                // distance; with no recorded down the distance is 0, which never passes the
                // threshold.
                float dy = mDownY < 0 ? 0 : ev.getRawY() - mDownY;
                mDownY = -1;
                if (mPullRefreshEnable && !mRefreshing && getFirstVisiblePosition() == 0) {
                    // A cancel never starts a refresh, however far it was pulled; it only hides
                    // the header.
                    if (ev.getAction() == MotionEvent.ACTION_UP && dy > threshold && mListener != null) {
                        mRefreshing = true;
                        showHeader(R.string.xlistview_header_hint_loading);
                        mListener.onRefresh();
                    } else {
                        mHeader.setVisibility(GONE);
                    }
                }
                break;
            default:
                break;
        }
        // The event always goes on to ListView, so scrolling and clicks still work during a pull.
        return super.onTouchEvent(ev);
    }
}
