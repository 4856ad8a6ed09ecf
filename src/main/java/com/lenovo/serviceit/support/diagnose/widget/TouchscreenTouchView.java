/*
 * Draws a ring of square touch targets around the view's edge and records which ones a finger has
 * passed over, as a touchscreen test. onSizeChanged must run first: it sizes the grid from the
 * view's dimensions and allocates every rect and flag array that onDraw, checkHit, isComplete and
 * reset then read. onTouchEvent routes down, move and up events to handleTouchDown, checkHit and
 * handleTouchUp, and each checkHit pushes all flags into the SimpleViewModel. The listener hears
 * each down and up, and onCompleted fires on an up once every edge cell and all four corners are
 * flagged.
 */
package com.lenovo.serviceit.support.diagnose.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.SimpleViewModel;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.DisplayUtils;
import unnamed.Logger;
import unnamed.StatusBarUtils;

/**
 * 触摸屏测试 触摸回调View.
 */
public class TouchscreenTouchView extends View {
    /**
     * Corner rounding of each drawn cell: 2dp converted to pixels once, when the class loads.
     */
    public static final int CORNER_RADIUS = DisplayUtils.dpToPx(2.0F);
    /**
     * Number of cells along the side the layout is based on: 15 where the is_tablet resource is
     * true, 9 otherwise. The two end cells of that side are corners, so each edge array along it
     * holds GRID_COUNT - 2 cells.
     */
    public static final int GRID_COUNT = HelpApp.getInstance().getResources().getBoolean(R.bool.is_tablet)
            ? 15 : 9;
    /**
     * onDraw sets this paint's colour before every cell it draws, so no cell is drawn with the
     * gray_dark set in the constructor.
     */
    public Paint fillPaint;
    public Paint redPaint;
    /**
     * Side length in pixels of each square cell. onSizeChanged replaces the 42dp starting value
     * with the grid step minus one.
     */
    public int cellSize = DisplayUtils.dpToPx(42.0F);

    /**
     * Edge cells between the corners, one rect per cell, built by onSizeChanged. Each matching
     * flags array has the same length, and index i becomes true once rect i has been hit.
     */
    public RectF[] topRects; // 顶部长方形
    public boolean[] topFlags;
    public RectF[] rightRects; // 右部长方形
    public boolean[] rightFlags;
    public RectF[] bottomRects; // 底部长方形
    public boolean[] bottomFlags;
    public RectF[] leftRects; // 左部长方形
    public boolean[] leftFlags;

    /**
     * Corner cells are kept apart from the edge arrays, and checkHit tests each one independently
     * of the others.
     */
    public RectF topLeftRect;
    public boolean topLeftFlag;
    public RectF topRightRect;
    public boolean topRightFlag;
    public RectF bottomLeftRect;
    public boolean bottomLeftFlag;
    public RectF bottomRightRect;
    public boolean bottomRightFlag;
    /**
     * Static, so every instance shares it; checkHit sets it on any hit, and reset leaves it as it
     * is.
     */
    public static boolean anyTouched = false;

    /**
     * onTouchEvent appends one point for every event of any action, moves included; this class
     * only adds to the list.
     */
    public ArrayList<Point> touchPoints = new ArrayList<>();

    /**
     * Optional: every call site checks it for null, and while none is set, onCompleted is never
     * sent.
     */
    public OnTouchChangedListener touchListener;
    /**
     * 是否按宽度来布局.
     */
    public boolean layoutByWidth = true;

    /**
     * checkHit writes every edge flag array and corner flag here under the PARAM_* keys.
     */
    public SimpleViewModel viewModel;
    
    /**
     * Callbacks driven from onTouchEvent: onTouchDown before the down point is hit-tested,
     * onTouchUp on every up, and onCompleted right after onTouchUp when isComplete is true,
     * passing this view.
     */
    public interface OnTouchChangedListener {
        void onTouchDown();

        void onTouchUp();

        void onCompleted(View view);
    }

    /**
     * layoutByWidth chooses which side's length sets the grid step in onSizeChanged; the view
     * model can be replaced later through setSimpleViewModel.
     */
    public TouchscreenTouchView(Context context, SimpleViewModel viewModel,
                                boolean layoutByWidth) {
        super(context);
        this.viewModel = viewModel;
        this.layoutByWidth = layoutByWidth;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(getResources().getColor(R.color.gray_dark));
        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setColor(getResources().getColor(R.color.red));
    }

    /**
     * Scans top, bottom, left and right, then the corners, and returns false at the first
     * unflagged cell. With empty edge arrays, only the four corners decide the result.
     */
    public final boolean isComplete() {
        for (boolean flag : topFlags) {
            if (!flag) { // 有一个没点击到, 不完成.
                return false;
            }
        }
        for (boolean flag : bottomFlags) {
            if (!flag) {
                return false;
            }
        }
        for (boolean flag : leftFlags) {
            if (!flag) {
                return false;
            }
        }
        for (boolean flag : rightFlags) {
            if (!flag) {
                return false;
            }
        }

        if (!topLeftFlag) {
            return false;
        }
        if (!topRightFlag) {
            return false;
        }
        if (!bottomLeftFlag) {
            return false;
        }
        if (!bottomRightFlag) {
            return false;
        }
        return true;
    }

    /**
     * Clears every edge and corner flag and redraws; the arrays keep their lengths. The view model
     * keeps the last flags pushed by checkHit until the next hit test.
     */
    public void reset() {
        Arrays.fill(topFlags, false);
        Arrays.fill(rightFlags, false);
        Arrays.fill(bottomFlags, false);
        Arrays.fill(leftFlags, false);
        topLeftFlag = false;
        topRightFlag = false;
        bottomLeftFlag = false;
        bottomRightFlag = false;
        invalidate();
    }

    /**
     * Corners are tested one by one with no early exit, and the top row is always scanned. Bottom,
     * left and right are scanned in that order only while nothing has matched, and each loop stops
     * at its first match. RectF.contains counts the left and top edges as inside but the right and
     * bottom edges as outside.
     */
    public final void checkHit(int x, int y) {
        boolean in = false; // 是否命中了某个格子.
        if (topLeftRect.contains(x, y)) {
            topLeftFlag = true;
            anyTouched = true;
            in = true;
        }
        if (topRightRect.contains(x, y)) {
            topRightFlag = true;
            anyTouched = true;
            in = true;
        }
        if (bottomLeftRect.contains(x, y)) {
            bottomLeftFlag = true;
            anyTouched = true;
            in = true;
        }
        if (bottomRightRect.contains(x, y)) {
            bottomRightFlag = true;
            anyTouched = true;
            in = true;
        }

        for (int i = 0; i < topRects.length; i++) {
            RectF rect = topRects[i];
            if (rect.contains(x, y)) {
                topFlags[i] = true;
                anyTouched = true;
                in = true;
                break;
            }
        }

        // in is already true after a corner or top-row hit, so for that point this scan and the
        // two after it are skipped.
        if (!in) {
            for (int i = 0; i < bottomRects.length; i++) {
                RectF rect = bottomRects[i];
                if (rect.contains(x, y)) {
                    bottomFlags[i] = true;
                    anyTouched = true;
                    in = true;
                    break;
                }
            }
        }

        if (!in) {
            for (int i = 0; i < leftRects.length; i++) {
                RectF rect = leftRects[i];
                if (rect.contains(x, y)) {
                    leftFlags[i] = true;
                    anyTouched = true;
                    in = true;
                    break;
                }
            }
        }

        if (!in) {
            for (int i = 0; i < rightRects.length; i++) {
                RectF rect = rightRects[i];
                if (rect.contains(x, y)) {
                    rightFlags[i] = true;
                    anyTouched = true;
                    in = true;
                    break;
                }
            }
        }
        Logger.debug("in:  " + in);

        // All eight entries are rewritten on every call, whether or not anything was hit.
        viewModel.putBooleanArrayArg("PARAM_TOP_FLAG", topFlags);
        viewModel.putBooleanArrayArg("PARAM_RIGHT_FLAG", rightFlags);
        viewModel.putBooleanArrayArg("PARAM_BOTTOM_FLAG", bottomFlags);
        viewModel.putBooleanArrayArg("PARAM_LEFT_FLAG", leftFlags);
        viewModel.putBooleanArg("PARAM_TOP_LEFT_FLAG", topLeftFlag);
        viewModel.putBooleanArg("PARAM_TOP_RIGHT_FLAG", topRightFlag);
        viewModel.putBooleanArg("PARAM_BOTTOM_LEFT_FLAG", bottomLeftFlag);
        viewModel.putBooleanArg("PARAM_BOTTOM_RIGHT_FLAG", bottomRightFlag);
    }

    /**
     * The listener is notified before hit-testing, so onTouchDown is heard even when the point
     * lands on no cell.
     */
    public final void handleTouchDown(int x, int y) {
        if (touchListener != null) {
            touchListener.onTouchDown();
        }
        checkHit(x, y);
    }

    /**
     * Completion is checked only on lift-off and reported only when a listener is set. A finger
     * that sweeps over the last cell is reported complete when it rises.
     */
    public final void handleTouchUp() {
        if (touchListener != null) {
            touchListener.onTouchUp();
            if (isComplete()) {
                touchListener.onCompleted(this);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clears to white, then paints each cell blue_light if flagged and gray_light otherwise:
        // edges first, the four corners last.
        canvas.drawColor(getResources().getColor(R.color.white));

        for (int i = 0; i < topRects.length; i++) {
            fillPaint.setColor(topFlags[i] ? getResources().getColor(R.color.blue_light)
                    : getResources().getColor(R.color.gray_light));
            canvas.drawRoundRect(topRects[i], CORNER_RADIUS, CORNER_RADIUS, fillPaint);
        }

        for (int i = 0; i < bottomRects.length; i++) {
            fillPaint.setColor(bottomFlags[i] ? getResources().getColor(R.color.blue_light)
                    : getResources().getColor(R.color.gray_light));
            canvas.drawRoundRect(bottomRects[i], CORNER_RADIUS, CORNER_RADIUS, fillPaint);
        }

        for (int i = 0; i < leftRects.length; i++) {
            fillPaint.setColor(leftFlags[i] ? getResources().getColor(R.color.blue_light)
                    : getResources().getColor(R.color.gray_light));
            canvas.drawRoundRect(leftRects[i], CORNER_RADIUS, CORNER_RADIUS, fillPaint);
        }

        for (int i = 0; i < rightRects.length; i++) {
            fillPaint.setColor(rightFlags[i] ? getResources().getColor(R.color.blue_light)
                    : getResources().getColor(R.color.gray_light));
            canvas.drawRoundRect(rightRects[i], CORNER_RADIUS, CORNER_RADIUS, fillPaint);
        }

        fillPaint.setColor(topLeftFlag ? getResources().getColor(R.color.blue_light)
                : getResources().getColor(R.color.gray_light));
        canvas.drawRoundRect(topLeftRect, CORNER_RADIUS, CORNER_RADIUS, fillPaint);

        fillPaint.setColor(topRightFlag ? getResources().getColor(R.color.blue_light)
                : getResources().getColor(R.color.gray_light));
        canvas.drawRoundRect(topRightRect, CORNER_RADIUS, CORNER_RADIUS, fillPaint);

        fillPaint.setColor(bottomLeftFlag ? getResources().getColor(R.color.blue_light)
                : getResources().getColor(R.color.gray_light));
        canvas.drawRoundRect(bottomLeftRect, CORNER_RADIUS, CORNER_RADIUS, fillPaint);

        fillPaint.setColor(bottomRightFlag ? getResources().getColor(R.color.blue_light)
                : getResources().getColor(R.color.gray_light));
        canvas.drawRoundRect(bottomRightRect, CORNER_RADIUS, CORNER_RADIUS, fillPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Margin value for the width maths below: 10 pixels on phones, or the status bar plus
        // navigation bar height on tablets. It is taken off w here and added back when centring
        // horizontally.
        int statusBarHeight = 10;
        if (HelpApp.getInstance().getResources().getBoolean(R.bool.is_tablet)) {
            statusBarHeight = StatusBarUtils.getStatusBarHeight(HelpApp.getInstance())
                    + StatusBarUtils.getNavigationBarHeight(HelpApp.getInstance());
        }
        w -= statusBarHeight; // 余白统一用这个值.

        Logger.debug("w: " + w);
        Logger.debug("h: " + h);

        int paddingLeft;
        int paddingTop;
        // Width-based phone example, w = 1090 and h = 1850: w becomes 1080, step = 120, cellSize =
        // 119, 7 top and bottom cells, paddingTop = 1850 % 120 / 2 = 25, base = 1080 - 121 * 9 =
        // -9, paddingLeft = (-9 + 10) / 2 = 0, and (1850 - 50) / 120 - 2 = 13 left and right
        // cells.
        if (layoutByWidth) {
            int step = w / GRID_COUNT;
            cellSize = step - 1;

            topRects = new RectF[GRID_COUNT - 2];
            topFlags = new boolean[GRID_COUNT - 2];
            bottomRects = new RectF[GRID_COUNT - 2];
            bottomFlags = new boolean[GRID_COUNT - 2];
            paddingTop = h % step / 2;
            // Top and bottom cells advance by cellSize + 2, which is step + 1, so each column of
            // the row takes step + 1 pixels.
            int base = w - (step + 1) * GRID_COUNT;
            paddingLeft = (base + statusBarHeight) / 2;
            leftRects = new RectF[(h - paddingTop * 2) / step - 2];
            leftFlags = new boolean[leftRects.length];
            rightRects = new RectF[leftRects.length];
            rightFlags = new boolean[rightRects.length];
        } else {
            int step = h / GRID_COUNT;
            cellSize = step - 1;
            leftRects = new RectF[GRID_COUNT - 2];
            leftFlags = new boolean[GRID_COUNT - 2];
            rightRects = new RectF[GRID_COUNT - 2];
            rightFlags = new boolean[GRID_COUNT - 2];
            int count = w / step;
            int base = w - (step + 1) * count;
            paddingLeft = (base + statusBarHeight) / 2;
            paddingTop = (h - step * GRID_COUNT) / 2;

            topRects = new RectF[count - 2];
            topFlags = new boolean[topRects.length];
            bottomRects = new RectF[topRects.length];
            bottomFlags = new boolean[topRects.length];
        }

        Logger.debug("length: " + cellSize);
        Logger.debug("paddingTop: " + paddingTop);
        Logger.debug("paddingLeft: " + paddingLeft);

        Logger.debug("topRect.length: " + topRects.length);
        Logger.debug("rightRect.length: " + rightRects.length);
        Logger.debug("bottomRect.length: " + bottomRects.length);
        Logger.debug("leftRect.length: " + leftRects.length);

        // The pieces are placed in a chain: the top row and left column from topLeftRect,
        // bottomLeftRect from the end of the left column, the bottom row from bottomLeftRect, and
        // the right column from bottomRightRect. Each piece depends on the one before it.
        topLeftRect = new RectF(paddingLeft, paddingTop, paddingLeft + cellSize,
                paddingTop + cellSize);
        int start = paddingLeft;
        // In the width example, cells start at x = 121, 242, ... 847, each 119 wide, and
        // topRightRect starts at 847 + 120 = 967.
        for (int i = 0; i < topRects.length; i++) {
            start += cellSize + 2;
            topRects[i] =
                    new RectF(start, topLeftRect.top, cellSize + start, topLeftRect.bottom);
        }

        start += cellSize + 1;
        topRightRect = new RectF(start, topLeftRect.top,
                start + cellSize, topLeftRect.bottom);

        // Rows advance by cellSize + 1, one step. In the width example, the left cells start at y
        // = 145, 265, ... 1585, and bottomLeftRect spans 1705 to 1824, inside h = 1850.
        int top = paddingTop;
        for (int i = 0; i < leftRects.length; i++) {
            top += cellSize + 1;
            leftRects[i] =
                    new RectF(topLeftRect.left, top, cellSize + paddingLeft, top + cellSize);
        }

        top += cellSize + 1;
        bottomLeftRect = new RectF(topLeftRect.left, top, cellSize + paddingLeft,
                top + cellSize);

        // The bottom row uses the same x positions as the top row, so bottom cell i sits directly
        // under top cell i.
        int bottom = paddingLeft;
        for (int i = 0; i < bottomRects.length; i++) {
            bottom += cellSize + 2;
            bottomRects[i] =
                    new RectF(bottom, bottomLeftRect.top, cellSize + bottom,
                            bottomLeftRect.bottom);
        }

        bottom += cellSize + 1;
        bottomRightRect = new RectF(bottom, bottomLeftRect.top, cellSize + bottom,
                bottomLeftRect.bottom);

        // paddingTop is reused as a running y, so right cell i gets the same vertical range as
        // left cell i; after this loop, paddingTop no longer holds the margin.
        for (int i = 0; i < rightRects.length; i++) {
            paddingTop += cellSize + 1;
            rightRects[i] = new RectF(bottomRightRect.left, paddingTop, bottomRightRect.right,
                    paddingTop + cellSize);
        }

    }

    /**
     * Returns true for every event, so the move and up events of a gesture keep arriving.
     * Coordinates are truncated to int before hit-testing; actions other than down, move and up
     * are only recorded.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        touchPoints.add(new Point(x, y));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                checkHit(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                handleTouchUp();
                invalidate();
                break;
            default:
                // noop
        }
        return true;
    }

    public void setOnTouchChangedListener(OnTouchChangedListener onTouchChangedListener) {
        touchListener = onTouchChangedListener;
    }

    /**
     * checkHit dereferences the model on every hit test.
     */
    public void setSimpleViewModel(SimpleViewModel model) {
        viewModel = model;
    }
}
