package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lenovo.serviceit.support.guide.core.GuideBuilder;
import com.lenovo.serviceit.support.guide.core.Highlight;

/**
 * One step of the onboarding tour: a full-screen overlay on the activity's decor view that dims
 * the screen, cuts out the highlights of buildGuide() and places their tips. Target 1 is the tab
 * of the bottom bar (set by MainActivity), target 0 the view the step points at. GuideHelper keeps
 * the tour's order and progress; a step without its own class highlights its targets and goes on
 * with a tap.
 */
public class GuideBaseView extends FrameLayout {
    public final Context context;
    public String name;
    /** Target rects in overlay coordinates, by target index; refreshed each time the step shows. */
    public final SparseArray<RectF> rects = new SparseArray<>();
    public final SparseArray<RectF> targetRects = rects;
    public final SparseArray<RectF> highlightRects = rects;
    public final SparseArray<View> targets = new SparseArray<>();
    public final SparseIntArray targetHeights = new SparseIntArray();
    public boolean isTablet;
    public GuideBaseView nextGuide;
    public GuideHelper guideManager;
    /** Set by the service tab: true while the change-product button is the target. */
    public boolean enabled = true;
    public GuideBuilder builder;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideBaseView(Context context) {
        super(context);
        this.context = context;
        isTablet = DeviceUtils.isTablet();
        setWillNotDraw(false);
        setClickable(true);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public String getGuideKey() {
        return name;
    }

    public String getGuideName() {
        return getGuideKey();
    }

    public GuideBuilder buildGuide() {
        return createGuide();
    }

    /** Default step: both targets as rounded rectangles, closed by a tap. */
    public GuideBuilder createGuide() {
        GuideBuilder guide = GuideBuilder.create();
        for (int i = 0; i < rects.size(); i++) {
            RectF rect = rects.valueAt(i);
            guide.addHighlight(rect, Highlight.Shape.ROUND_RECTANGLE, (int) (rect.height() / 2));
        }
        return guide;
    }

    public void setTarget(View view, int index, int height) {
        targets.put(index, view);
        targetHeights.put(index, height);
    }

    /** True when the step has a laid-out view for each target it draws (its own and the tab). */
    public boolean hasTargets() {
        for (int index = 0; index <= 1; index++) {
            View view = targets.get(index);
            if (view == null || view.getWidth() == 0) {
                return false;
            }
        }
        return true;
    }

    /** Makes this the tour's current step and shows it as soon as its targets are set. */
    public void show() {
        if (guideManager != null) {
            guideManager.current = this;
            guideManager.tryShow(this);
        }
    }

    public void showGuide() {
        show();
    }

    /** Shows this step outside the tour (the call-back step); the tour's current step stays. */
    public void display() {
        if (guideManager != null && !guideManager.isShowingAny() && hasTargets()) {
            attach();
        }
    }

    public void start() {
        show();
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    /** Adds the overlay to the activity; the tips are placed once it has its size. */
    public void attach() {
        if (isShowing() || !(context instanceof Activity)) {
            return;
        }
        ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        int[] origin = new int[2];
        root.getLocationInWindow(origin);
        rects.clear();
        for (int i = 0; i < targets.size(); i++) {
            View view = targets.valueAt(i);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            float left = location[0] - origin[0];
            float top = location[1] - origin[1];
            int height = targetHeights.get(targets.keyAt(i));
            rects.put(targets.keyAt(i), new RectF(left, top, left + view.getWidth(),
                    top + (height > 0 ? height : view.getHeight())));
        }
        removeAllViews();
        builder = buildGuide();
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        post(this::addTips);
    }

    public final void addTips() {
        if (builder == null) {
            return;
        }
        for (AnchorViewLayouter tip : builder.getTips()) {
            addView(tip.inflateWithMargins(this));
        }
        invalidate();
    }

    /** Takes the overlay off the screen. */
    public void close() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** The step's next button: closes it and goes on with the tour. */
    public void next() {
        close();
        if (guideManager != null) {
            guideManager.advance(this);
        }
        onNext();
    }

    public void goNext() {
        next();
    }

    public void proceedToNext() {
        next();
    }

    public void finishGuide() {
        next();
    }

    /** The step's skip button: ends the whole tour. */
    public void skip() {
        close();
        if (guideManager != null) {
            guideManager.finishGuide();
        }
    }

    // Hooks after next(), overridden under different names by the steps; by default each leads
    // to the following step.
    public void onNext() {
        onGuideFinished();
    }

    public void onGuideFinished() {
        dismissNext();
    }

    public void dismissNext() {
        showNext();
    }

    public void showNext() {
        dismiss();
    }

    public void dismiss() {
        if (nextGuide != null) {
            nextGuide.show();
        }
    }

    /** Remembers that this step was seen (used by the call-back step). */
    public void markShown() {
        PreferenceUtils.putBoolean(context, "guide_shown_" + getGuideName(), true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.argb(0xB3, 0, 0, 0));
        if (builder == null) {
            return;
        }
        for (Highlight highlight : builder.getHighlights()) {
            RectF rect = highlight.getHighlightRect(this);
            switch (highlight.getShape()) {
                case CIRCLE:
                    canvas.drawCircle(rect.centerX(), rect.centerY(), highlight.getRadius(), paint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, paint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rect, highlight.getIndex(), highlight.getIndex(), paint);
                    break;
                default:
                    canvas.drawRect(rect, paint);
                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches never reach the screen below; a cancelable step closes on a tap.
        if (event.getAction() == MotionEvent.ACTION_UP && builder != null && builder.isCancelable()) {
            next();
        }
        return true;
    }
}
