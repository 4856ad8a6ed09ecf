/*
 * Adds bottom spacing to each row by comparing the row's adapter position with the state's item
 * count.
 */
package com.lenovo.serviceit.account.profile;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space below every field row except the last.
 */
public class ProfileItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public ProfileItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 3 items, positions 0 and 1 get the space and position 2 gets 0. A view whose
        // adapter position is unknown (NO_POSITION) also gets the space.
        outRect.bottom = position == RecyclerView.NO_POSITION || position < count - 1 ? space : 0;
    }
}
