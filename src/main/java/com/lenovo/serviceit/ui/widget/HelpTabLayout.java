/*
 * Resets the saved selection so that after a state restore the tab layout opens on the first tab
 * rather than the tab that was selected before.
 */
package com.lenovo.serviceit.ui.widget;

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

    // Always restore to the first tab
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The saved entry is overwritten before the superclass restores from the bundle, so
            // the overwrite must stay ahead of the super call; a state that is not a Bundle passes
            // through unchanged.
            bundle.putInt("mCurrentTab", 0);
        }
        super.onRestoreInstanceState(state);
    }
}
