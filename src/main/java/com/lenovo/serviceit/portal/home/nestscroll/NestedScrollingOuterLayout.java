package com.lenovo.serviceit.portal.home.nestscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.ui.home.view.nestedscroll.NestedScrollingBaseLayout;

/**
 * Parent of the phone home feed (its first RecyclerView child). The goods list of the current
 * page (setChildRecyclerView) scrolls inside the feed: scrolling up moves the feed first until its
 * end, scrolling down moves the list first until its top, then the feed.
 */
public class NestedScrollingOuterLayout extends NestedScrollingBaseLayout {
    public RecyclerView childRecyclerView;
    public View lastItem;

    public NestedScrollingOuterLayout(Context context) {
        super(context);
    }

    public NestedScrollingOuterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollingOuterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildRecyclerView(RecyclerView childRecyclerView) {
        this.childRecyclerView = childRecyclerView;
    }

    /** The feed's last row (the goods pages): it takes this layout's height, so at the feed's end it fills the screen. */
    public void setLastItem(View lastItem) {
        this.lastItem = lastItem;
        if (getHeight() > 0 && lastItem.getLayoutParams() != null
                && lastItem.getLayoutParams().height != getHeight()) {
            lastItem.getLayoutParams().height = getHeight();
            lastItem.requestLayout();
        }
    }

    public RecyclerView getOuterRecyclerView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        RecyclerView outer = getOuterRecyclerView();
        if (outer == null || target == outer) {
            return;
        }
        boolean feedFirst = dy > 0 && outer.canScrollVertically(1);
        boolean feedBack = dy < 0 && !target.canScrollVertically(-1) && outer.canScrollVertically(-1);
        if (feedFirst || feedBack) {
            outer.scrollBy(0, dy);
            consumed[1] = dy;
        }
    }
}
