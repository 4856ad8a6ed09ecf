/*
 * Pads RecyclerView items: every item gets bottomSpace below it, and items at even layout
 * positions also get rightSpace.
 */
package com.lenovo.serviceit.support.callback;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CallBackSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpace;
    public int rightSpace;

    public CallBackSpaceItemDecoration(int bottomSpace, int rightSpace) {
        this.bottomSpace = bottomSpace;
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Positions 0, 2, 4 and so on take the right gap and odd ones keep zero; e.g. with four
        // items, only the first and third get it.
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.right = rightSpace;
        }
        outRect.bottom = bottomSpace;
    }
}
