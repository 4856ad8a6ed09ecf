/*
 * Spaces items in a two-column staggered grid: each item gets the full spacing below it and half
 * the spacing on the side facing the other column.
 */
package com.lenovo.serviceit.portal.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public StaggeredDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The cast requires the list to use a StaggeredGridLayoutManager.
        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        int pos = parent.getChildAdapterPosition(view);
        outRect.bottom = spacing;

        if (pos != 0 && pos != 1) {
            outRect.top = 0;
        }

        // Example with spacing 20: left-column items get right = 10 and right-column items get
        // left = 10, giving a 20 px gap between columns and none at the outer edges.
        if (spanIndex % 2 == 0) {
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
        }
    }
}
