/*
 * Highlight holding a fixed rectangle, shape, index and optional options. The rectangle is
 * returned as is for any view passed in, and the radius comes from the rectangle's size and the
 * tip's layout.
 */
package com.lenovo.serviceit.support.guide.core;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.R;

import unnamed.AnchorViewLayouter;

public class HighlightItem implements Highlight {

    public RectF rect;
    public HighlightOptions options;
    public Shape shape;
    public int index;

    public HighlightItem(@NonNull RectF rect, @NonNull Shape shape, int index) {
        this.rect = rect;
        this.shape = shape;
        this.index = index;
    }

    @Override
    public RectF getHighlightRect(View targetView) {
        return rect;
    }

    @Override
    public HighlightOptions getOptions() {
        return options;
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public void setOptions(HighlightOptions options) {
        this.options = options;
    }

    @Override
    public float getRadius() {
        // A radius based on the larger side applies only when options exist and carry a tip.
        if (null != options) {
            AnchorViewLayouter tip = options.tip;
            if (null != tip) {
                // Tips with one of these five layouts get half the larger side, so a 200 by 100
                // rect gives 100 and the circle covers the whole rect.
                if (tip.layoutRes == R.layout.guide_phone_two ||
                        tip.layoutRes == R.layout.guide_cpu_new ||
                        tip.layoutRes == R.layout.guide_troubleshoot_new ||
                        tip.layoutRes == R.layout.guide_address ||
                        tip.layoutRes == R.layout.guide_address_phone)
                    return Math.max(rect.width() / 2.0f, rect.height() / 2.0f);
            }
        }
        // Default is half the smaller side, so the same 200 by 100 rect gives 50; this also covers
        // missing options or tip.
        return Math.min(rect.width() / 2.0f, rect.height() / 2.0f);
    }
}
