/*
 * Per-frame value hook for a keyframe animation. interpolateValue loads the frame bounds, the
 * start and end values and three progress figures into the provider's one ValueCallback2, then
 * passes the update result to getValue. Subclasses may override getValue; the base version ignores
 * its argument and returns the stored value.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Supplies the value of a keyframe animation. By default the value given at construction is returned for every frame.
 */
public class KeyframeValueProvider<T> {

    @Nullable
    public KeyframeAnimation<?, ?> animation;
    @Nullable
    public T value;
    /**
     * Created once per provider, and interpolateValue calls update on it each time a value is
     * interpolated.
     */
    public final ValueCallback2<T> valueCallback = new ValueCallback2<>();


    public KeyframeValueProvider(@Nullable T value) {
        this.value = value;
    }

    /**
     * Override this to update the values each frame.
     */
    @Nullable
    public T getValue(ValueCallback2<T> keyframeInfo) {
        return value;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T interpolateValue(float startFrame,
                                    float endFrame,
                                    T startValue,
                                    T endValue,
                                    float linearKeyframeProgress,
                                    float interpolatedKeyframeProgress,
                                    float overallProgress) {
        // The seven arguments are forwarded to update in the order they were received, and
        // getValue's result is returned unchanged.
        return getValue(
        		valueCallback.update(
        				startFrame,
                        endFrame,
                        startValue,
                        endValue,
                        linearKeyframeProgress,
                        interpolatedKeyframeProgress,
                        overallProgress
                )
        );

    }

    // Not public API.
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setAnimation(@Nullable KeyframeAnimation<?, ?> animation) {
        // Accepts null to clear the animation reference.
        this.animation = animation;
    }
}
