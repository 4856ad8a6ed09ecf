/*
 * Installs LinkMovementMethod in every constructor, because the two shorter ones delegate to the
 * three-argument one; without it, clickable spans in the text ignore taps.
 */
package com.lenovo.serviceit.common.widget.span;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose link spans (LeSchemUrlSpan) take taps.
 */
public class SpanTextView extends AppCompatTextView {

    public SpanTextView(Context context) {
        this(context, null);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs) {
        // Uses the platform text view style as the default, as a plain TextView would.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
