/*
 * Adds a right offset of spacing to items at even layout positions, which in the two-column
 * address grid are the left column, so a gap opens between the two columns.
 */
package com.lenovo.serviceit.account.myaddresses;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AddressSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public AddressSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(parent.getChildLayoutPosition(view) % 2 == 0){
            outRect.right = spacing;
        }
    }
}
