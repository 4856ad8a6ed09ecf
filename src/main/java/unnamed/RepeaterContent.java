/*
 * Draws several copies of the contents that come before it in a layer, each moved by the repeater
 * transform. visit runs first: it takes every earlier content out of the shared list and puts it
 * into a private ContentGroup. setContents, computeBounds, draw and getPath all use that group, so
 * they need visit to have run. The copy count, offset and transform animations are registered on
 * the layer, and any update invalidates the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Will cause multiple copies of all preceding contents to be drawn.
 */
public class RepeaterContent implements Content3, PathProvider, ListIteratorVisitor,
                                        KeyframeAnimation.AnimationListener, PathContent {

  /**
   * Reused by every draw and getPath call instead of being allocated per call.
   */
  public final Matrix matrix = new Matrix();
  public final Path path = new Path();

  public final LottieDrawable drawable;
  public final BaseLayer layer;
    public final  KeyframeAnimation<Float, Float> copies;
    public final  KeyframeAnimation<Float, Float> offset;
    public final  AnimatableTransform transform;
    /**
     * Null until visit builds it.
     */
    public ContentGroup contentGroup;

    public final String name;

  public RepeaterContent(LottieDrawable drawable, BaseLayer layer, RepeaterModel repeater) {
    this.drawable = drawable;
    this.layer = layer;
    name = repeater.getName();
    copies = repeater.getCopies().createAnimation();
    layer.addAnimation(copies);
    copies.addUpdateListener(this);
    offset = repeater.getOffset().createAnimation();
    layer.addAnimation(offset);
    offset.addUpdateListener(this);
    transform = repeater.getTransform().createAnimation();
    transform.addAnimationsToLayer(layer);
    // Registering the animations on the layer lets it advance them; the listeners route their
    // updates to onUpdate.
    transform.addListener(this);
  }

  @Override
  public void onUpdate() {
    drawable.invalidateSelf();
  }

    @Override
    public void setContents(List<Content2> contentsBefore, List<Content2> contentsAfter) {
    contentGroup.setContents(contentsBefore, contentsAfter);
  }

  @Override
  public void computeBounds(RectF outBounds, Matrix parentMatrix) {
    contentGroup.computeBounds(outBounds, parentMatrix);
  }

    @Override
    public void visit(ListIterator<Content2> iterator) {
    // A second visit leaves the existing group and the list untouched.
    if (contentGroup != null) {
      // Don't re-parent if contentGroup already exists.
      return;
    }
    // Move back until RepeaterContent is reached.
    while (iterator.hasPrevious() && iterator.previous() != this) {
      continue;
    }

    // Every content before this one is removed from the shared list, so only the group draws it
    // from now on.
    List<Content2> iterationContents = new ArrayList<>();
    while (iterator.hasPrevious()) {
      iterationContents.add(iterator.previous());
      iterator.remove();
    }

    // The contents were collected backwards; restore their original order.
    Collections.reverse(iterationContents);

    contentGroup = new ContentGroup(drawable, layer, "Repeater", iterationContents, null);
  }

  @Override
  public <T> void putValue(
      final T property, @Nullable final LottieValueCallback<T> callback) {
    // Transform properties are handled first; of the rest only FLOAT_FOUR (copies) and FLOAT_FIVE
    // (offset) are used, and others are ignored.
    if (transform.applyValueCallback(property, callback)) {
      return;
    }
    if (property == ConstantsHolder.FLOAT_FOUR) {
      copies.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == ConstantsHolder.FLOAT_FIVE) {
      offset.setValueCallback((LottieValueCallback<Float>) callback);
    }
  }

  @Override
  public void writeEntries(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A fractional count is truncated for the loop but not for the fade: 2.7 copies draws i = 1
    // and 0 with fractions 1/2.7 and 0.
    float copies = this.copies.getValue();
    float offset = this.offset.getValue();
    float startOpacity = transform.getStartOpacity().getValue() / 100f;
    float endOpacity = transform.getEndOpacity().getValue() / 100f;

    // Draw from the last copy to the first.
    for (int i = (int) copies - 1; i >= 0; i--) {
      matrix.set(parentMatrix);
      matrix.preConcat(transform.getMatrixForRepeater(i + offset));

      // Alpha fades from start to end opacity by copy index, e.g. 3 copies, opacities 100 and 50,
      // parent 255: i = 2 gives about 170, i = 1 about 212, i = 0 gives 255.
      float newAlpha = parentAlpha * MiscUtils.lerp(startOpacity, endOpacity, i / (float) copies);
      contentGroup.draw(canvas, matrix, (int) newAlpha);
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    // Unlike draw, no parent matrix is applied; the shared path is reset and refilled on each
    // call, so the returned Path changes on the next call.
    Path contentPath = contentGroup.getPath();
    path.reset();

    float copies = this.copies.getValue();
    float offset = this.offset.getValue();

    for (int i = (int) copies - 1; i >= 0; i--) {
      matrix.set(transform.getMatrixForRepeater(i + offset));
      path.addPath(contentPath, matrix);
    }
    return path;
  }
}
