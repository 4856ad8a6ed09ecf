/*
 * For horizontal LinearLayoutManager lists, picks the child at the chosen edge as the snap target
 * and scrolls it flush with that edge. Other layouts fall back to LinearSnapHelper's choice and
 * get a zero snap distance. attachToRecyclerView sets recyclerView, which calculateScrollDistance
 * needs to cap fling length and createScroller needs to build a scroller whose speed comes from
 * scrollMsPerInch. That scroller's onTargetFound reuses calculateDistanceToFinalSnap, so drags and
 * flings end at the same edge.
 */
package com.lenovo.serviceit.common.widget;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the items of a horizontal list to its start or end edge (Gravity.START or END).
 */
public class GravitySnapHelper extends LinearSnapHelper {
    /**
     * Only END and RIGHT select the end edge; every other value snaps to the start.
     */
    public final int gravity;
    public boolean snapLastItem;
    public boolean snapToPadding;
    /**
     * Only positive values cap a fling; the default -1 leaves flings uncapped.
     */
    public float maxFlingSizeFraction = -1f;
    /**
     * Milliseconds the snap scroll takes per inch; larger values scroll more slowly.
     */
    public float scrollMsPerInch = 100f;
    public RecyclerView recyclerView;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    /** Whether the last item also snaps when the list cannot scroll further. */
    public void setSnapLastItem(boolean snapLastItem) {
        this.snapLastItem = snapLastItem;
    }

    /** Whether the edge is the list's padding rather than its border. */
    public void setSnapToPadding(boolean snapToPadding) {
        this.snapToPadding = snapToPadding;
    }

    /** A fling scrolls at most this share of the list's width. */
    public void setMaxFlingSizeFraction(float maxFlingSizeFraction) {
        this.maxFlingSizeFraction = maxFlingSizeFraction;
    }

    /** Speed of the snap scroll. */
    public void setScrollMsPerInch(float scrollMsPerInch) {
        this.scrollMsPerInch = scrollMsPerInch;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    public final boolean isEnd() {
        return gravity == Gravity.END || gravity == Gravity.RIGHT;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (!layoutManager.canScrollHorizontally()) {
            return out;
        }
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        if (isEnd()) {
            int end = snapToPadding ? helper.getEndAfterPadding() : helper.getEnd();
            // Positive when the child reaches past the edge: with the edge at 1080 and the child
            // ending at 1200, the list scrolls 120 px forward.
            out[0] = helper.getDecoratedEnd(targetView) - end;
        } else {
            // Without padding, the start edge is the list's left border, 0.
            int start = snapToPadding ? helper.getStartAfterPadding() : 0;
            out[0] = helper.getDecoratedStart(targetView) - start;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int first = lm.findFirstCompletelyVisibleItemPosition();
        int last = lm.findLastCompletelyVisibleItemPosition();
        // At the list's end there is nothing left to snap unless snapLastItem is set.
        if (!snapLastItem && (isEnd() ? first == 0 : last == lm.getItemCount() - 1)) {
            return null;
        }
        // The edge child may be only partly visible; the check below decides whether it or its
        // neighbour becomes the target.
        int position = isEnd() ? lm.findLastVisibleItemPosition() : lm.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        View view = lm.findViewByPosition(position);
        if (view == null) {
            return null;
        }
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(lm);
        // Pixels of the edge child still on screen: for the start edge, a child 300 px wide whose
        // decorated end is at 100 shows 100 px, which is less than 150, so the next child is
        // chosen.
        int visible = isEnd() ? helper.getTotalSpace() - helper.getDecoratedStart(view) : helper.getDecoratedEnd(view);
        // A child less than half visible gives way to its neighbour.
        if (visible < helper.getDecoratedMeasurement(view) / 2) {
            // A neighbour that is not laid out is null, and then the edge child is kept.
            View neighbour = lm.findViewByPosition(isEnd() ? position - 1 : position + 1);
            if (neighbour != null) {
                return neighbour;
            }
        }
        return view;
    }

    @Override
    public int[] calculateScrollDistance(int velocityX, int velocityY) {
        int[] out = super.calculateScrollDistance(velocityX, velocityY);
        if (recyclerView != null && maxFlingSizeFraction > 0) {
            // For a list 1080 px wide and a fraction of 0.5, the fling distance is clamped to
            // between -540 and 540.
            int max = (int) (recyclerView.getWidth() * maxFlingSizeFraction);
            out[0] = Math.max(-max, Math.min(max, out[0]));
        }
        return out;
    }

    @Nullable
    @Override
    protected RecyclerView.SmoothScroller createScroller(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Before attachToRecyclerView there is no context for the custom scroller, so
        // LinearSnapHelper's own scroller is used.
        if (recyclerView == null) {
            return super.createScroller(layoutManager);
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(@NonNull View targetView, @NonNull RecyclerView.State state, @NonNull Action action) {
                int[] distance = calculateDistanceToFinalSnap(layoutManager, targetView);
                // A zero distance gives zero time and no action is set, so an already aligned
                // target is not moved.
                int time = calculateTimeForDeceleration(Math.abs(distance[0]));
                if (time > 0) {
                    action.update(distance[0], distance[1], time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(@NonNull DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: 100 ms per inch at 480 dpi is about 0.21 ms per pixel.
                return scrollMsPerInch / displayMetrics.densityDpi;
            }
        };
    }
}
