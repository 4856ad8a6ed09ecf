package com.lenovo.serviceit.support.survey.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.ScreenPositionHelper;

/**
 * A layout view that can be dragged across the screen.
 * It handles touch events to move itself and snaps to a horizontal screen edge when released.
 */
public class DragViewLayout extends RelativeLayout {

    // --- Touch & Drag State ---

    /**
     * Flag indicating if a drag operation is in progress.
     */
    public boolean isDragging = false;

    /**
     * The minimum pixels a user must move their finger to initiate a drag.
     * Helps differentiate a drag from a click.
     */
    public int touchSlop = 0;

    // --- Position & Movement ---

    /**
     * Helper class for managing and accessing screen-specific view positions.
     */
    public final ScreenPositionHelper positionHelper = ScreenPositionHelper.getInstance();

    /**
     * Parameters for this view's placement in the window.
     */
    public WindowManager.LayoutParams layoutParams;

    /**
     * The low-level window manager for adding/updating this view on the screen.
     */
    public WindowManager windowManager;

    /**
     * The latest raw screen X-coordinate of the touch.
     */
    public float rawX;

    /**
     * The latest raw screen Y-coordinate of the touch.
     */
    public float rawY;

    /**
     * Horizontal offset of the touch position from this view's top-left corner.
     * Used to keep the view under the finger during a drag.
     */
    public float touchOffsetX;

    /**
     * Vertical offset of the touch position from this view's top-left corner.
     * Used to keep the view under the finger during a drag.
     */
    public float touchOffsetY;

    /**
     * The last known raw X-coordinate of the touch, used to measure the drag distance.
     */
    public int lastRawX;

    /**
     * The last known raw Y-coordinate of the touch, used to measure the drag distance.
     */
    public int lastRawY;

    public DragViewLayout(Context context) {
        this(context, null);
    }

    /**
     * Constructor used when inflating from XML.
     */
    public DragViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Full constructor, used when inflating from XML with a style attribute.
     */
    public DragViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // On devices where DeviceUtils asks for it, the slop is halved, so a drag starts after a
        // shorter move.
        if (DeviceUtils.useReducedTouchSlop()) {
            touchSlop /= 2;
        }

        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Initialize the WindowManager.LayoutParams for how this view will behave
        // as a window.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                // 1000 is TYPE_APPLICATION_PANEL.
                1000,
                // Flags make the view non-modal and non-intrusive.
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.RGBA_8888);
        // Top-start gravity makes layoutParams.x and y offsets from the top-left, matching the raw
        // screen coordinates used in updatePosition.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
    }

    public void removeFromWindow() {
        if (windowManager != null) {
            // Removes synchronously. Throws IllegalArgumentException if the view was never added.
            windowManager.removeViewImmediate(this);
        }
    }

    /**
     * Intercepts all touch events for the view and its children to enable dragging.
     *
     * @param ev The motion event being dispatched.
     * @return true if the event was handled, false otherwise.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                // getX and getY are relative to this view, so during a drag the view's corner
                // keeps the same distance from the finger.
                touchOffsetX = ev.getX();
                touchOffsetY = ev.getY();

                rawX = ev.getRawX();
                rawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastRawX and lastRawY keep the DOWN position until a drag starts, so the slop
                // test compares the total distance from DOWN.
                int deltaX = (int) ev.getRawX() - lastRawX;
                int deltaY = (int) ev.getRawY() - lastRawY;

                // Check if motion exceeds tap threshold -> consider it a drag
                if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                    isDragging = true;
                }

                rawX = ev.getRawX();
                rawY = ev.getRawY();

                if (isDragging) {
                    lastRawX = (int) ev.getRawX();
                    lastRawY = (int) ev.getRawY();
                }
                // The view follows the finger on every MOVE, even before isDragging becomes true.
                updatePosition();
                break;
            case MotionEvent.ACTION_UP:
                // Only a drag is consumed. A tap falls through to super, so children still get
                // their click.
                if (isDragging) {
                    // Snap the view to a horizontal edge of the screen.
                    animateToEdge();
                    isDragging = false;
                    return true; // Consume the event after a drag.
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        // DOWN and MOVE always reach the children as well.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Polls up to ten times, 100 ms apart (about one second), until x is no longer -1. An
     * interrupt is only logged, and polling goes on.
     */
    public final void waitForPosition(int[] position) {
        int count = 0;
        do {
            try {
                TimeUnit.MILLISECONDS.sleep(100);
            } catch (InterruptedException e) {
                Logger.error("survey-->" + e);
            }
            position[0] = positionHelper.getPosition()[0];
            position[1] = positionHelper.getPosition()[1];
        } while (position[0] == -1 && ++count < 10);
    }

    /**
     * An x of -1 means no position arrived within the wait, so the view is not added.
     */
    public final void showWithPosition(int[] position, Void unused) {
        // async
        if (position[0] == -1) {
            Logger.debug("survey--> show: position is -1");
            return;
        }
        layoutParams.x = position[0];
        layoutParams.y = position[1];
        Logger.debug("survey--> x:" + layoutParams.x + " y:" + layoutParams.y);
        windowManager.addView(this, layoutParams);
    }

    /**
     * Runs on each animation frame. Only x changes. The pair is saved so later reads from the
     * helper get the snapped spot.
     */
    public final void applyAnimatedPosition(ValueAnimator animation) {
        layoutParams.x = (Integer) animation.getAnimatedValue();
        windowManager.updateViewLayout(this, layoutParams);
        Logger.debug("survey--> x:" + layoutParams.x + " y:" + layoutParams.y);
        positionHelper.savePosition(new int[]{layoutParams.x, layoutParams.y});
    }

    /**
     * Shows the view at the position from `positionHelper`, waiting for one if it is not known yet.
     */
    public void show2() {
        int[] position = positionHelper.getPosition();
        // -1 in x marks a position that is not known yet. The wait then runs off the calling
        // thread.
        if (position[0] == -1) {
            CompletableFuture.runAsync(() -> waitForPosition(position))
                    .thenAcceptAsync(aVoid -> showWithPosition(position, aVoid),
                            new Handler(Looper.getMainLooper())::post);
        } else {
            layoutParams.x = position[0];
            layoutParams.y = position[1];

            Logger.debug("survey--> direct---x:" + layoutParams.x + " y:" + layoutParams.y);
            windowManager.addView(this, layoutParams);
        }
    }

    /**
     * Animates the view's position to the left or right edge of the screen.
     */
    public final void animateToEdge() {
        ValueAnimator valueAnimator;

        // A view on the left side snaps to x = 0. Otherwise it goes to the helper's right edge
        // value, over 200 ms.
        if (positionHelper.isOnLeftSide(layoutParams.x)) {
            valueAnimator = ValueAnimator.ofInt(layoutParams.x, 0);
        } else {
            // Otherwise animate to the right edge.
            valueAnimator = ValueAnimator.ofInt(layoutParams.x, positionHelper.getEdgeX(1));
        }

        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(this::applyAnimatedPosition);
        valueAnimator.start();
    }

    /**
     * Updates the view's position on the screen during a drag event based on touch movement.
     */
    public final void updatePosition() {
        // Calculate the desired top-left corner of the view based on the drag offset.
        int rawFinalX = (int) (rawX - touchOffsetX);
        // E.g. a finger at raw (500, 800) touching 40, 30 inside the view puts the corner at (460,
        // 770) before clamping.
        int rawFinalY = (int) (rawY - touchOffsetY);

        // Constrain the final X and Y coordinates.
        layoutParams.x = positionHelper.clampX(rawFinalX);
        layoutParams.y = positionHelper.clampY(rawFinalY);

        Logger.debug("survey--> x:" + layoutParams.x + " y:" + layoutParams.y);
        // Apply the new position to the view.
        windowManager.updateViewLayout(this, layoutParams);

        // Store the new coordinates.
        positionHelper.savePosition(new int[]{layoutParams.x, layoutParams.y});
    }

    /**
     * Sets the view's position and updates the window layout.
     *
     * @param position An int array containing the x and y coordinates.
     */
    public void setPosition(int[] position) {
        // Only update if layoutParams has been initialized.
        if (layoutParams != null) {
            // The view must already be added to windowManager. updateViewLayout throws
            // IllegalArgumentException for a view that is not attached.
            layoutParams.x = position[0];
            layoutParams.y = position[1];
            // updateViewLayout invalidates the current view and applies new layout params.
            windowManager.updateViewLayout(this, layoutParams);
            Logger.debug("survey--> x:" + layoutParams.x + " y:" + layoutParams.y);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.debug("survey--> DragViewLayout::onConfigurationChanged");
        // refreshPosition runs before getPosition, so setPosition receives the refreshed value.
        positionHelper.refreshPosition();
        setPosition(positionHelper.getPosition());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}
