// Stand-in for BaseRecyclerViewAdapterHelper 2.x's SimpleClickListener, which is not served here.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Added with RecyclerView.addOnItemTouchListener: turns taps and long presses on the list's items
 * into item (or child view) click calls, with data positions (the adapter's header not counted).
 * Touches still reach the item views.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    public static String TAG = "SimpleClickListener";

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new Gestures());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Unlike the library, no pressed state is set on the touched view and a long press gives no
     * haptic feedback.
     */
    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            dispatch(e, false);
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            dispatch(e, true);
        }
    }

    private void dispatch(MotionEvent e, boolean longPress) {
        View item = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (item == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(item);
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        int type = vh.getItemViewType();
        // Only header and loading rows are skipped; the library also skips its footer and
        // empty-view rows, which this stub reports as item clicks with positions past the data.
        if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.LOADING_VIEW) {
            return;
        }
        int position = vh.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0) {
            return;
        }
        if (vh instanceof BaseViewHolder) {
            // Long presses also match against these addOnClickListener ids, whereas the library
            // checks a separate set filled by addOnLongClickListener.
            for (Integer id : ((BaseViewHolder) vh).getChildClickViewIds()) {
                View child = item.findViewById(id);
                if (child != null && child.isShown() && inside(child, e)) {
                    if (longPress) {
                        onItemChildLongClick(adapter, child, position);
                    } else {
                        onItemChildClick(adapter, child, position);
                    }
                    return;
                }
            }
        }
        if (longPress) {
            onItemLongClick(adapter, item, position);
        } else {
            onItemClick(adapter, item, position);
        }
    }

    private boolean inside(View child, MotionEvent e) {
        int[] list = new int[2];
        int[] view = new int[2];
        recyclerView.getLocationOnScreen(list);
        child.getLocationOnScreen(view);
        float x = list[0] + e.getX();
        float y = list[1] + e.getY();
        return x >= view[0] && x < view[0] + child.getWidth() && y >= view[1] && y < view[1] + child.getHeight();
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
