// Stand-in for SlidingMenu (jfeinstein10), which is not served here.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu view behind the content view. showMenu() slides the content aside (leaving behindOffset
 * pixels of it in sight), showContent() slides it back and then tells the OnClosedListener; a tap
 * on the uncovered content while the menu shows closes the menu. Touch dragging is not done.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private static final int DURATION = 250;

    private final FrameLayout behind;
    private final FrameLayout above;
    private final View shade;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private float fadeDegree = 0.33f;
    private boolean menuShowing;
    private OnClosedListener onClosedListener;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        shade = new View(context);
        shade.setBackgroundColor(Color.BLACK);
        shade.setAlpha(0f);
        shade.setClickable(false);
        shade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent();
            }
        });
        addView(behind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        above.addView(shade, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        behind.setVisibility(INVISIBLE);
    }

    public void setContent(View view) {
        above.removeAllViews();
        above.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        above.addView(shade, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getContent() {
        return above.getChildCount() > 1 ? above.getChildAt(0) : null;
    }

    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getMenu() {
        return behind.getChildCount() > 0 ? behind.getChildAt(0) : null;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setTouchModeAbove(int touchMode) {
        this.touchModeAbove = touchMode;
    }

    public int getTouchModeAbove() {
        return touchModeAbove;
    }

    public void setBehindOffset(int offset) {
        this.behindOffset = offset;
    }

    public void setFadeDegree(float degree) {
        this.fadeDegree = degree;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        this.onClosedListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        menuShowing = true;
        behind.setVisibility(VISIBLE);
        float distance = Math.max(0, getWidth() - behindOffset);
        // LEFT_RIGHT slides the content the same way as LEFT, because this stub keeps only one
        // menu.
        above.animate().translationX(mode == RIGHT ? -distance : distance).setDuration(DURATION).setListener(null).start();
        shade.setClickable(true);
        shade.animate().alpha(fadeDegree).setDuration(DURATION).start();
    }

    /**
     * Opens the same single menu as showMenu, unlike the library, where in LEFT_RIGHT mode this
     * slides out a separate secondary menu on the right.
     */
    public void showSecondaryMenu() {
        showMenu();
    }

    public void showContent() {
        boolean wasShowing = menuShowing;
        menuShowing = false;
        shade.setClickable(false);
        shade.animate().alpha(0f).setDuration(DURATION).start();
        above.animate().translationX(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!menuShowing) {
                    behind.setVisibility(INVISIBLE);
                    if (wasShowing && onClosedListener != null) {
                        onClosedListener.onClosed();
                    }
                }
            }
        }).start();
    }

    public interface OnClosedListener {
        void onClosed();
    }
}
