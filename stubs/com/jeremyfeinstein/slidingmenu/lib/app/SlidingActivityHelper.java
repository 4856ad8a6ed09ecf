// Stand-in for SlidingMenu's SlidingActivityHelper, which is not served here.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Does the sliding-menu work for an activity: after onPostCreate the activity's content view sits
 * in a SlidingMenu above the behind (menu) view. The back key closes an open menu.
 */
public class SlidingActivityHelper {

    private final Activity activity;
    private SlidingMenu slidingMenu;
    private View viewAbove;
    private View viewBehind;
    private boolean broadcasting;
    private boolean onPostCreateCalled;

    public SlidingActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        slidingMenu = new SlidingMenu(activity);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        if (viewBehind == null || viewAbove == null) {
            throw new IllegalStateException("Both setBehindContentView must be called in onCreate in addition to setContentView.");
        }
        onPostCreateCalled = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (viewAbove.getParent() != null) {
            ((ViewGroup) viewAbove.getParent()).removeView(viewAbove);
        }
        slidingMenu.setContent(viewAbove);
        content.addView(slidingMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (savedInstanceState != null && savedInstanceState.getBoolean("SlidingActivityHelper.open")) {
            slidingMenu.post(new Runnable() {
                @Override
                public void run() {
                    slidingMenu.showMenu();
                }
            });
        }
    }

    /**
     * The flag is ignored here, and the menu always wraps only android.R.id.content; the library,
     * when this is enabled, can instead slide the whole window, action bar included.
     */
    public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled) {
        if (onPostCreateCalled) {
            throw new IllegalStateException("enableSlidingActionBar must be called in onCreate.");
        }
    }

    /** Finds views in the menu as well as in the content. */
    public View findViewById(int id) {
        if (slidingMenu != null) {
            View v = slidingMenu.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        if (viewBehind != null) {
            View v = viewBehind.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return viewAbove != null ? viewAbove.findViewById(id) : null;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("SlidingActivityHelper.open", slidingMenu.isMenuShowing());
    }

    public void registerAboveContentView(View v, LayoutParams params) {
        if (!broadcasting) {
            viewAbove = v;
        }
    }

    public void setContentView(View v) {
        broadcasting = true;
        activity.setContentView(v);
    }

    public void setBehindContentView(View view, LayoutParams layoutParams) {
        viewBehind = view;
        slidingMenu.setMenu(viewBehind);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void toggle() {
        slidingMenu.toggle();
    }

    public void showContent() {
        slidingMenu.showContent();
    }

    public void showMenu() {
        slidingMenu.showMenu();
    }

    public void showSecondaryMenu() {
        slidingMenu.showSecondaryMenu();
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
            showContent();
            return true;
        }
        return false;
    }
}
