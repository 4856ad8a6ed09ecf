/*
 * Chainable animation builder contract: reset and every add or set call return the builder, so
 * calls can be chained, and createAnimator turns the collected settings into a ValueAnimator
 * running for the given duration.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public interface AnimationBuilder {

    AnimationBuilder reset();

    @NonNull
    AnimationConfig getConfig();

    AnimationBuilder addPropertyValue(@NonNull AnimationTarget target, int value);

    AnimationBuilder setPropertyEnabled(@NonNull AnimationTarget target, boolean enabled);

    AnimationBuilder addTransition(@NonNull AnimationProperty animation);

    AnimationBuilder setFlag(int flag, boolean enabled);

    ValueAnimator createAnimator(int duration);

}
