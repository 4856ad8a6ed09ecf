/*
 * Keyframe animation over PointF values. For the current keyframe and its local progress, it
 * returns either a value from an installed value callback or a linear blend of the keyframe's
 * start and end points. A single PointF is reused for each computed result.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends AbstractSourceList<PointF> {

    /**
     * This point is returned to callers and overwritten by the next computeValue call, so a caller
     * that keeps a result needs its own copy.
     */
    public final android.graphics.PointF reusablePoint = new android.graphics.PointF();

    public PointKeyframeAnimation(List<LottieKeyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public android.graphics.PointF computeValue(LottieKeyframe<PointF> keyframe, float keyframeProgress) {
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;
        // Both endpoints are required even when a value callback is set, because the callback
        // receives them.
        if (start == null || end == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (valueCallback != null) {
            android.graphics.PointF value =
                    valueCallback.interpolateValue(keyframe.startFrame, keyframe.endFrame, start, end, keyframeProgress,
                            getLinearCurrentProgress(), getProgress());
            // When the callback returns null, the linear interpolation below is used instead.
            if (value != null) {
                return value;
            }
        }

        // Linear interpolation between start and end
        reusablePoint.set(start.x + (end.x - start.x) * keyframeProgress, start.y + keyframeProgress * (end.y - start.y));
        // Example: start (0, 10), end (100, 30) and progress 0.25 give (25, 15).
        return reusablePoint;
    }
}
