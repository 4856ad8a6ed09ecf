/*
 * Contract for one guide highlight: one of four shapes, the rectangle to highlight for a view, a
 * radius, optional tip options and an index.
 */
package com.lenovo.serviceit.support.guide.core;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

public interface Highlight {

    Shape getShape();

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    RectF getHighlightRect(View targetView);

    float getRadius();

    @Nullable
    HighlightOptions getOptions();

    int getIndex();

}
