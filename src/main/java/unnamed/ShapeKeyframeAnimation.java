/*
 * Interpolates Gradient keyframes into one reused Gradient sized from the first keyframe's colour
 * count, so each computeValue overwrites the object it returned before.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends AbstractSourceList<Gradient> {

  public final Gradient shapeCache;

  public ShapeKeyframeAnimation(List<LottieKeyframe<Gradient>> keyframes) {
    super(keyframes);
      Gradient initialShape = keyframes.get(0).startValue;
    int numVertices = initialShape != null ? initialShape.getColorCount() : 0;
    shapeCache = new Gradient(new float[numVertices], new int[numVertices]);
  }

  @Override
    public Gradient computeValue(LottieKeyframe<Gradient> keyframe, float keyframeProgress) {
    shapeCache.interpolate(keyframe.startValue, keyframe.endValue, keyframeProgress);
    return shapeCache;
  }
}
