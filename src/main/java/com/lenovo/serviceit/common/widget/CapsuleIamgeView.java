/*
 * Sizes an image view to the offered width and to a height that keeps the current drawable's
 * proportions, plus vertical padding. With no drawable, it falls back to the normal image view
 * measure.
 */
package com.lenovo.serviceit.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CapsuleIamgeView extends AppCompatImageView {
    public CapsuleIamgeView(Context context) {
        super(context);
    }

    public CapsuleIamgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CapsuleIamgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable d = getDrawable();
        if (d != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // height follows the drawable's aspect ratio, rounded up
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            // Vertical padding is added on top, while horizontal padding is not subtracted from
            // the width used for the ratio. Example: width 300, a 200 x 100 drawable and 10 px top
            // and bottom padding give 150 + 20 = 170.
            setMeasuredDimension(width, height + (getPaddingTop() + getPaddingBottom()));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
