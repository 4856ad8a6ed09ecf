/*
 * Lets a subclass react only to the end of an animation: start and repeat are empty, and
 * onAnimationEnd is left for it to implement.
 */
package unnamed;

import android.view.animation.Animation;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
