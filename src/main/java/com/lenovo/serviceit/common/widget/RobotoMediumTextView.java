/*
 * A text view that renders in Roboto Medium, loaded from the app assets. All three constructors
 * pass through one helper that loads the font once and shares it across every instance.
 */
package com.lenovo.serviceit.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RobotoMediumTextView extends AppCompatTextView {

    /**
     * Static cache shared by all instances. It is filled on the first construction and reused
     * afterwards, so the asset is read at most once per process unless the field is reset.
     */
    public static Typeface mTypeface;

    public RobotoMediumTextView(Context context) {
        super(context);
        applyTypeface(context);
    }

    public RobotoMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public RobotoMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context);
    }

    /**
     * Loads the font lazily on first use, then applies the cached typeface to this view.
     */
    private void applyTypeface(Context context) {
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        }
        setTypeface(mTypeface);
    }
}
