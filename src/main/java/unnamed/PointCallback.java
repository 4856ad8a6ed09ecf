package unnamed;

/**
 * Told of each point the decoder finds, for the viewfinder to draw.
 */
public interface PointCallback {
    void onPoint(Point2 point);
}
