/*
 * Keyframe for a point value that also carries a Path between its start and end points, built once
 * in the constructor from the source keyframe's control points.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends LottieKeyframe<PointF> {

    @Nullable
    public Path path;

    public PathKeyframe(LottieComposition composition, LottieKeyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue,
            keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);

        // Equal endpoints, e.g. (0,0) to (0,0), or a null end skip the path, so getPath returns
        // null for those.
        boolean pointEqual = endValue != null && startValue != null
            && startValue.equals(endValue.x, endValue.y);
        if (endValue != null && !pointEqual) {
            path = PathUtils.createPath(startValue, endValue,
                keyframe.startPoint, keyframe.endPoint);
        }
    }

    @Nullable
    public Path getPath() {
        return path;
    }
}
