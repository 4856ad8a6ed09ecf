/*
 * Computes the Float value of a keyframe animation at a given progress within one keyframe.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends AbstractSourceList<Float> {
  public FloatKeyframeAnimation (List<LottieKeyframe<Float>> keyframes) {
    super(keyframes);
  }

  @Override
  public Float computeValue (LottieKeyframe<Float> keyframe , float keyframeProgress) {
    // Both end values are required; a keyframe missing either one throws instead of returning a
    // value.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    // A set value callback takes precedence, and only a null return from it falls back to
    // MiscUtils.lerp between the start and end values at the keyframe progress.
    if (valueCallback != null) {
      Float value = (Float) valueCallback.interpolateValue(keyframe.startFrame , keyframe.endFrame ,
                                       keyframe.startValue , keyframe.endValue ,
                                       keyframeProgress , getLinearCurrentProgress() ,
                                       getInterpolatedCurrentProgress()
                                      );
      if (value != null) {
        return value;
      }
    }

    return MiscUtils.lerp(keyframe.startValue , keyframe.endValue , keyframeProgress);
  }

}
