/*
 * Caps a FrameLayout's measured height at maxHeight by rewriting the height measure spec before
 * the normal FrameLayout measurement runs.
 */
package com.lenovo.serviceit.portal.pop.widgte;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MaxHeightFrameLayout extends FrameLayout {
    /**
     * Integer.MAX_VALUE means no cap: min leaves the size unchanged, and an UNSPECIFIED spec stays
     * UNSPECIFIED.
     */
    public int maxHeight = Integer.MAX_VALUE;

    public MaxHeightFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // The mode is kept, except that UNSPECIFIED becomes AT_MOST maxHeight when a cap is set.
        // For example, EXACTLY 800 with maxHeight 500 becomes EXACTLY 500.
        heightSize = Math.min(heightSize, maxHeight);
        if (heightMode == View.MeasureSpec.UNSPECIFIED && maxHeight != Integer.MAX_VALUE) {
            heightMode = View.MeasureSpec.AT_MOST;
            heightSize = maxHeight;
        }

        // With AT_MOST 800 and maxHeight 500, the spec becomes AT_MOST 500, so the layout may come
        // out shorter than the cap but never taller.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The new value is read the next time onMeasure runs.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
