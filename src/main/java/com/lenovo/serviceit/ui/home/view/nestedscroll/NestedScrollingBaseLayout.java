/*
 * A LinearLayout that acts as a nested-scrolling parent for its descendants. It accepts every
 * nested scroll and hands the start/stop bookkeeping to a NestedScrollingParentHelper. The scroll
 * and fling callbacks consume nothing, so children keep all their scroll distance and fling
 * velocity unless these public methods are overridden.
 */
package com.lenovo.serviceit.ui.home.view.nestedscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;

public class NestedScrollingBaseLayout extends LinearLayout implements NestedScrollingParent2 {
    /**
     * Records the axes accepted in onNestedScrollAccepted and clears them in onStopNestedScroll;
     * getNestedScrollAxes reads its answer from here.
     */
    public NestedScrollingParentHelper nestedScrollHelper = new NestedScrollingParentHelper(this);

    public NestedScrollingBaseLayout(Context context) {
        super(context);
    }

    public NestedScrollingBaseLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollingBaseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Returning true for any axes and type means every descendant's nested scroll, whether
        // from touch or fling, is accepted.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        nestedScrollHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        nestedScrollHelper.onStopNestedScroll(target, type);
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollHelper.getNestedScrollAxes();
    }
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // False leaves the pre-fling to the child.
        return false;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // False reports that this layout did not handle the fling.
        return false;
    }

}
