/*
 * Receives path segments as raw float coordinates: line, quadratic and conic.
 */
package unnamed;

public interface PathSink {
  void lineTo(float arg1, float arg2);

  void quadTo(float arg1, float arg2, float arg3, float arg4);

  void conicTo(float arg1, float arg2, float arg3);
}
