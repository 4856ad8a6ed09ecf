/*
 * WebView that, on phones, measures its height against a very large AT_MOST limit instead of the
 * parent's height spec, so it can size to its content.
 */
package com.lenovo.serviceit.supportweb.iframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

public class IFrameWebView extends WebView {

    public IFrameWebView(@NonNull Context context) {
        super(context);
    }

    public IFrameWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IFrameWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 平板使用给定的高度
        // 不是平板则重写heightMeasureSpec, 高度上限设定为 Integer.MAX_VALUE / 4
        boolean isTablet = getContext().getResources().getBoolean(R.bool.is_tablet);
        if (!isTablet) {
            // Integer.MAX_VALUE / 4 is 536870911, which fits in the 30 size bits of a MeasureSpec,
            // so getSize returns it unchanged.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(Integer.MAX_VALUE / 4), View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
