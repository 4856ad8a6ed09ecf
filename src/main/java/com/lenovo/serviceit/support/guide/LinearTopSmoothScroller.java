/*
 * Smooth scroller for RecyclerView that returns SNAP_TO_START, so a vertical scroll ends with the
 * target item at the list's top edge.
 */
package com.lenovo.serviceit.support.guide;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class LinearTopSmoothScroller extends LinearSmoothScroller {

    public LinearTopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
