/*
 * Immutable holder that pairs a mask mode with its animatable paint and stroke values. The fields
 * are public and final, and the getters return them as they are.
 */
package unnamed;

public class ShapeMask {
    public final MaskMode maskMode;
    public final AnimatablePaintValue paint;
    public final AnimatableStrokeValue path;

    public ShapeMask(MaskMode maskMode, AnimatablePaintValue paint, AnimatableStrokeValue path) {
        this.maskMode = maskMode;
        this.paint = paint;
        this.path = path;
    }

    public MaskMode getMaskMode() {
        return maskMode;
    }

    public AnimatablePaintValue getPaint() {
        return paint;
    }

    public AnimatableStrokeValue getPath() {
        return path;
    }

    /**
     * Declared in the order add, subtract, intersect, which gives ordinals 0 to 2.
     */
    public enum MaskMode {
        MaskModeAdd,
        MaskModeSubtract,
        MaskModeIntersect,
    }
}
