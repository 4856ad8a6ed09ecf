/*
 * Holds either a list of scale keyframes or one fixed scale, with (1, 1) used by the no-argument
 * constructor. getCache builds a new ScaleKeyframeAnimation over the stored values on each call.
 */
package unnamed;

import java.util.List;

public class ScaleKeyframes extends ValueList<ScaleVector, ScaleVector> {
  public ScaleKeyframes() {
    this(new ScaleVector(1.0F, 1.0F));
  }

  public ScaleKeyframes(List<LottieKeyframe<ScaleVector>> keyframes) {
    super(keyframes);
  }

  public ScaleKeyframes(ScaleVector value) {
    super(value);
  }

  @Override public KeyframeAnimation<ScaleVector, ScaleVector> getCache() {
    return new ScaleKeyframeAnimation(values);
  }
}
