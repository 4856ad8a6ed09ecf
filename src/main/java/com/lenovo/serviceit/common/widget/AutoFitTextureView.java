/*
 * Keeps a TextureView at a requested width-to-height ratio by fitting the largest such box inside
 * the space its parent offers. setAspectRatio stores the ratio and requests a new layout, and
 * onMeasure then applies it. Until a nonzero ratio is set, the view just takes the offered size.
 */
package com.lenovo.serviceit.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/***
 * @Description：自适应输出View，
 ***/
public class AutoFitTextureView extends TextureView {

    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置比例
     * @param width w
     * @param height h
     */
    public void setAspectRatio(int width, int height) {
        int realWidth = width, realHeight = height;
        // Zero is accepted and turns the ratio off in onMeasure; only negatives are rejected.
        if (realWidth < 0 || realHeight < 0) {
            throw new IllegalArgumentException("width or height can not be negative.");
        }
        this.ratioWidth = realWidth;
        this.ratioHeight = realHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == ratioWidth || ratioHeight == 0) {
            setMeasuredDimension(width, height);
        } else {
            // Example: 1080 x 1920 offered with ratio 3:4 gives 1920*3/4 = 1440, which exceeds
            // 1080. So the width stays 1080 and the height becomes 1080*4/3 = 1440. Integer
            // division truncates both results.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }
}
