/*
 * Splits a fixed gap between the columns of a grid list by giving each item a left and right inset
 * computed from its column index.
 */
package com.lenovo.serviceit.portal.home.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BisectItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int spanCount;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // Each item's combined left and right inset: with spanCount 3 and spacing 30 it is 20, so
        // column 0 gets 0 and 20, column 1 gets 10 and 10, and column 2 gets 20 and 0.
        int posSpacing = (spanCount - 1) * spacing / spanCount;
        int col = position % spanCount;
        int left = col * (spacing - posSpacing);
        left = Math.min(left, posSpacing);
        outRect.set(left, 0, (posSpacing - left), 0);
    }
}
