/*
 * Spaces the cells of a grid-managed list: each item that does not fill the whole row gets a
 * bottom gap and half-gaps on its inner sides, so neighbouring cells are one full spacing apart
 * while the outer edges stay flush.
 */
package com.lenovo.serviceit.portal.shop;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AiRecommendDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public AiRecommendDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The parent must use a GridLayoutManager, or this cast fails.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = gridLayoutManager.getSpanCount();

        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        int spanSize = layoutParams.getSpanSize();

        // full span item, ignore it
        if (spanSize == spanCount) {
            return;
        }

        // bottom gap
        outRect.bottom = spacing;

        // left gap
        if (spanIndex != 0) {
            outRect.left = spacing / 2;
        }

        // right gap
        if ((spanIndex + spanSize) != spanCount) {
            outRect.right = spacing / 2;
        }
    }
}
