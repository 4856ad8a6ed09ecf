/*
 * Tab layout built on CommonTabLayout that reopens on its first tab after a Bundle state restore:
 * the "mCurrentTab" entry is set to 0 before the superclass reads the state, while other state
 * types pass through unchanged.
 */
package com.lenovo.serviceit.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

public class HelpTabLayout extends CommonTabLayout {
    public HelpTabLayout(Context context) {
        super(context);
    }

    public HelpTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            ((Bundle) state).putInt("mCurrentTab", 0);
        }
        super.onRestoreInstanceState(state);
    }
}
