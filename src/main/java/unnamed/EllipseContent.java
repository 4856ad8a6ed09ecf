/*
 * Builds and caches an animated ellipse outline for a vector animation layer. Two keyframe
 * animations registered on the layer supply the ellipse size (from the shape's size) and its
 * offset (from the shape's position). A change to either of them, or to a simultaneous trim,
 * clears the cache flag and asks the drawable to redraw. getPath rebuilds the path from four cubic
 * Bezier quarter curves only after the flag is cleared, moves it to the position and applies the
 * trim. putValue lets value callbacks override either animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.List;

public class EllipseContent implements PathProvider, KeyframeAnimation.AnimationListener, PathContent {
    /**
     * Set only from a preceding trim content of the simultaneous type.
     */
    @Nullable
    public TrimContent trimPath;
    public final String name;
    public final LottieDrawable drawable;
    /**
     * Created from the shape's size; getPath reads its value as the full width and height of the
     * ellipse.
     */
    public final KeyframeAnimation<?, PointF> positionAnimation;
    /**
     * Created from the shape's position; getPath uses its value as the offset applied to the
     * centered path.
     */
    public final KeyframeAnimation<?, PointF> sizeAnimation;
    /**
     * True means pathCache is current. invalidatePath sets it to false, and getPath sets it to
     * true after a rebuild.
     */
    public boolean pathDirty;
    public final AnimatedShapeData shape;
    /**
     * The same Path object is returned on every call, so a caller's reference changes contents at
     * the next rebuild.
     */
    public final Path pathCache = new Path();

    public EllipseContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, AnimatedShapeData ellipse) {
        this.name = ellipse.getName();
        this.drawable = lottieDrawable;
        this.positionAnimation = ellipse.getSize().createAnimation();
        this.sizeAnimation = ellipse.getPosition().createAnimation();
        this.shape = ellipse;
        baseLayer.addAnimation(this.positionAnimation);
        baseLayer.addAnimation(this.sizeAnimation);
        this.positionAnimation.addUpdateListener(this);
        this.sizeAnimation.addUpdateListener(this);
    }

    @Override
    public void onUpdate() {
        this.invalidatePath();
    }

    @Override
    public void setContents(List<Content2> contentsBefore, List<Content2> contentsAfter) {
        // Only contents before this one are scanned. Each simultaneous trim found gets this as a
        // listener, and the last one found is kept.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content2 content = contentsBefore.get(i);
            if (content instanceof TrimContent) {
                TrimContent trimPathContent = (TrimContent) content;
                if (trimPathContent.getType() == FormElement.FormElementType.Simultaneously) {
                    this.trimPath = trimPathContent;
                    this.trimPath.addListener(this);
                }
            }
        }
    }

    public final void invalidatePath() {
        // Clearing the flag makes the next getPath rebuild, and invalidateSelf schedules the
        // redraw that calls it.
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public <T> void putValue(T property, @Nullable KeyframeValueProvider<T> callback) {
        // Properties are matched by identity against the shared constants; any other property is
        // ignored.
        if (property == ConstantsHolder.pointC) {
            this.positionAnimation.setValueCallback((KeyframeValueProvider<PointF>) callback);
        } else if (property == ConstantsHolder.pointD) {
            this.sizeAnimation.setValueCallback((KeyframeValueProvider<PointF>) callback);
        }
    }

    @Override
    public void writeEntries(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.pathDirty) {
            return this.pathCache;
        }

        this.pathCache.reset();

        PointF size = positionAnimation.getCurrentValue();

        // The halves are the radii: a size of (100, 60) gives radii 50 and 30.
        float width = size.x / 2f;
        float height = size.y / 2f;

        // Bezier control point offsets that approximate an ellipse with four curves
        float cw = width * 0.55228f;
        float ch = height * 0.55228f;

        this.pathCache.reset();
        // Both branches draw the same four quarter curves from the top point (0, -height). The
        // isHidden branch goes left, bottom, right; the other goes right, bottom, left. Only the
        // winding direction differs.
        if (shape.isHidden()) {
            pathCache.moveTo(0, -height);
            pathCache.cubicTo(0 - cw, -height, -width, 0 - ch, -width, 0);
            pathCache.cubicTo(-width, 0 + ch, 0 - cw, height, 0, height);
            pathCache.cubicTo(0 + cw, height, width, 0 + ch, width, 0);
            pathCache.cubicTo(width, 0 - ch, 0 + cw, -height, 0, -height);
        } else {
            pathCache.moveTo(0, -height);
            pathCache.cubicTo(0 + cw, -height, width, 0 - ch, width, 0);
            pathCache.cubicTo(width, 0 + ch, 0 + cw, height, 0, height);
            pathCache.cubicTo(0 - cw, height, -width, 0 + ch, -width, 0);
            pathCache.cubicTo(-width, 0 - ch, 0 - cw, -height, 0, -height);
        }

        PointF position = this.sizeAnimation.getCurrentValue();
        // The path is built around the origin and then shifted so that its center lands on the
        // position value.
        pathCache.offset(position.x, position.y);

        pathCache.close();

        // The trim is applied to the cached path itself, so the cache holds the trimmed result.
        TrimPathUtils.applyTrimPath(pathCache, trimPath);

        this.pathDirty = true;
        return pathCache;
    }
}
