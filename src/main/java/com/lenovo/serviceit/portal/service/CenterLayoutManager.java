/*
 * Swaps RecyclerView's default smooth scroll for one that ends with the target item centred in the
 * list instead of aligned to an edge. smoothScrollToPosition builds a new CenterSmoothScroller on
 * each call, and that scroller's two overrides set where it stops and how fast it moves.
 */
package com.lenovo.serviceit.portal.service;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(
                int viewStart,
                int viewEnd,
                int boxStart,
                int boxEnd,
                int snapPreference) {
            // Ignores snapPreference and returns the shift that puts the child's midpoint on the
            // box's midpoint; a view at 100..200 in a box at 0..1000 gives 500 - 150 = 350.
            int childCenter = viewStart + (viewEnd - viewStart) / 2;
            int containerCenter = boxStart + (boxEnd - boxStart) / 2;
            return containerCenter - childCenter;
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel derived from 50 ms per inch; at 400 dpi each pixel takes
            // 0.125 ms.
            return 50f / displayMetrics.densityDpi;
        }

    }
}
