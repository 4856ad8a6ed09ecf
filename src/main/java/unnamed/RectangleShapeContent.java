/*
 * Holds a set of animatable values (size, corner radius, fill, stroke, opacity, rotation and
 * transform) and can wrap itself in an AnimatableTransform through createContent. As a
 * RequestHandler, its resolve produces no content.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

public class RectangleShapeContent  implements RequestHandler {

    public final KeyedSourceProvider<PointF, PointF> size;
    public final AnimatableColorValue fill;
    public final ScaleKeyframes cornerRadius;
    public final AnimatableStrokeValue stroke;
    @Nullable public final AnimatableColorValue opacity;
    @Nullable public final AnimatableColorValue rotation;
    public final AnimatableTransform2 transform;
    public RectangleShapeContent() {
        // The default constructor builds every value fresh; the second AnimatableTransform2 fills
        // the size slot, and both nullable fields get non-null instances.
        this(
                new AnimatableTransform2(),  new AnimatableTransform2(),  new ScaleKeyframes(), new AnimatableColorValue(),
                new AnimatableStrokeValue(),new AnimatableColorValue(),new AnimatableColorValue());
    }

    public RectangleShapeContent(
            AnimatableTransform2 size,
            KeyedSourceProvider<PointF, PointF> position,
            ScaleKeyframes cornerRadius,
            AnimatableColorValue opacity,
            AnimatableStrokeValue stroke,
            @Nullable AnimatableColorValue rotation,
            @Nullable AnimatableColorValue traceColor) {
        // Arguments are stored by position, not by parameter name: size goes to transform,
        // position to size, opacity to fill, rotation to opacity and traceColor to rotation.
        this.transform = size;
        this.size = position;
        this.cornerRadius = cornerRadius;
        this.fill = opacity;
        this.stroke = stroke;
        this.opacity = rotation;
        this.rotation = traceColor;
    }

    @Nullable
    @Override
    public Content2 resolve(LottieDrawable drawable, BaseLayer layer) {
        // Returning null means this handler supplies no Content2 for any drawable or layer.
        return null;
    }

    public AnimatableTransform createContent() {
        return new AnimatableTransform(this);
    }

    public AnimatableTransform2 getTransform() {
        return transform;
    }

    @Nullable
    public AnimatableColorValue getRotation() {
        return rotation;
    }

    public AnimatableStrokeValue getStroke() {
        return stroke;
    }

    public KeyedSourceProvider<PointF, PointF> getSize() {
        return size;
    }

    public AnimatableColorValue getFill() {

        return fill;
    }

    public ScaleKeyframes getCornerRadius() {
        return cornerRadius;
    }

    @Nullable
    public AnimatableColorValue getOpacity() {
        return opacity;
    }
}
