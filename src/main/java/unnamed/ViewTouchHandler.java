/*
 * Contract for a view that animates and moves in response to touch: implementers expose their root
 * and content views, report animation and touch state, take bounds and a listener, and supply
 * animator update listeners.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface ViewTouchHandler {
    boolean isAnimating();

    boolean isTouchEnabled();

    void attachViews(AnimationBuilder animationBuilder, View view, View view2);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int i);

    @NonNull
    View getContentView();

    @NonNull
    View getView();

    void onTouch(MotionEvent motionEvent);

    void setBounds(int i, int i2, int i3);

    void setDragging(boolean z);

    void setListener(ViewFilter viewFilter);
}
