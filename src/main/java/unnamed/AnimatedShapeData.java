/*
 * Immutable description of an animated shape: a name, a keyed source for its position, a scalar
 * size and a hidden flag. resolve turns it into an EllipseContent bound to the given drawable and
 * layer, and passes this object along so the content reads these fields.
 */
package unnamed;

import android.graphics.PointF;

public class AnimatedShapeData implements RequestHandler {

    public final String name;
    public final KeyedSourceProvider<PointF, PointF> position;
    public final ScalarProperty size;
    public final boolean hidden;

    public AnimatedShapeData(String name,
                             KeyedSourceProvider<PointF, PointF> position,
                             ScalarProperty size, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
    }

    @Override
    public Content2 resolve(LottieDrawable drawable, BaseLayer layer) {
        // A new EllipseContent is built on each call, and each one receives this same data object.
        return new EllipseContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }


    public KeyedSourceProvider<PointF, PointF> getPosition() {
        return position;
    }

    public ScalarProperty getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }
}
