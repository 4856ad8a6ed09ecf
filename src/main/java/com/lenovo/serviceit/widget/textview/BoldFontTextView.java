/*
 * Shows text in a bold Roboto font loaded from app assets, using the condensed variant for
 * "ru-ru"; every constructor calls init, which caches the font in one static field shared by all
 * instances until clearFont empties it.
 */
package com.lenovo.serviceit.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lenovo.serviceit.utils.StringUtils;

public class BoldFontTextView extends TextView {
    private static Typeface mTypeFace = null;

    public BoldFontTextView(Context context) {
        super(context);
        init(context);
    }

    public BoldFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BoldFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (mTypeFace == null) {
            // The language is read only while the cache is empty, so a later language change takes
            // effect only after clearFont.
            if (StringUtils.getLanguage().equals("ru-ru"))
                mTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-Bold.ttf");
            else
                mTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        }
        setTypeface(mTypeFace);
    }

    /**
     * Views that already exist keep their font; only views created afterwards load it again.
     */
    public static void clearFont() {
        mTypeFace = null;
    }
}
