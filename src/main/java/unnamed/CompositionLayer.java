/*
 * Draws a group of child layers as one layer. The constructor builds children from the layer
 * models, pairs matte layers with the layers they mask and links parents by id. drawLayer clips to
 * the precomp size and draws each child, getBounds unions the child bounds, and setProgress maps
 * the incoming progress through an optional time remap, the time stretch and the start progress
 * before passing it to every child. timeRemap is shared by the constructor, addValueCallback and
 * setProgress.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public class CompositionLayer extends BaseLayer {
    public final List<BaseLayer> children = new ArrayList<>();
    public final RectF childBounds = new RectF();
    public final RectF clipBounds = new RectF();
    @Nullable public KeyframeAnimation<Float, Float> timeRemap;

    public CompositionLayer(LottieDrawable lottieDrawable, Layer layerModel,
                     List<Layer> layerModels, LottieComposition composition) {
        super(lottieDrawable, layerModel);

        AnimatableColorValue timeRemapping = layerModel.getTimeRemapping();
        if (timeRemapping != null) {
            timeRemap = timeRemapping.createAnimation();
            addAnimation(timeRemap);
            timeRemap.addUpdateListener(this);
        } else {
            timeRemap = null;
        }
        // Every layer created, matte or not, goes into this map by id so the second loop can
        // resolve parent ids.
        LongSparseArray<BaseLayer> layerMap =
                new LongSparseArray<>(composition.getLayers().size());

        // A layer followed by a matte layer in the list becomes that matte's target.
        BaseLayer mattedLayer = null;
        // Walking backwards lets a layer with Add or Invert matte type claim the next lower
        // created layer as its matte: for models [A, B(Add), C], C is added, then B, then A
        // becomes B's matte and children ends as [B, C].
        for (int i = layerModels.size() - 1; i >= 0; i--) {
            Layer lm = layerModels.get(i);
            BaseLayer layer = BaseLayer.forModel(lm, lottieDrawable, composition);
            if (layer == null) {
                continue;
            }
            layerMap.put(layer.getLayerModel().getId(), layer);

            if (mattedLayer != null) {
                mattedLayer.setMatteLayer(layer);
                mattedLayer = null;
            } else {
                // Inserting at 0 while walking backwards keeps children in model order.
                children.add(0, layer);

                switch (lm.getMatteType()) {
                    case Add:
                    case Invert:
                        mattedLayer = layer;
                        break;
                    default:
                        break;
                }
            }
        }

        // Runs after all layers exist, since a parent may sit anywhere in the list; a parent id
        // with no entry leaves the layer without a parent.
        for (int i = 0; i < layerMap.size(); i++) {
            long key = layerMap.keyAt(i);
            BaseLayer layerView = layerMap.get(key);
            if (layerView == null) {
                continue;
            }

            BaseLayer parentLayer = layerMap.get(layerView.getLayerModel().getParentId());
            if (parentLayer != null) {
                layerView.setParentLayer(parentLayer);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        super.getBounds(outBounds, parentMatrix);
        childBounds.set(0, 0, 0, 0);
        for (int i = children.size() - 1; i >= 0; i--) {
            BaseLayer layer = children.get(i);
            layer.getBounds(childBounds, boundsMatrix);
            // An empty rectangle (zero or negative width or height) is replaced outright rather
            // than unioned, so the initial empty bounds do not drag the result towards 0,0.
            if (outBounds.isEmpty()) {
                outBounds.set(childBounds);
            } else {
                outBounds.set(
                        Math.min(outBounds.left, childBounds.left),
                        Math.min(outBounds.top, childBounds.top),
                        Math.max(outBounds.right, childBounds.right),
                        Math.max(outBounds.bottom, childBounds.bottom));
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable KeyframeValueProvider<T> callback) {
        super.addValueCallback(property, callback);
        // Reference comparison: only that exact constant object swaps the time remap; a null
        // callback removes it, so setProgress then passes progress through unchanged.
        if (property == ConstantsHolder.FLOAT_THIRTEEN) {
            if (callback == null) {
                timeRemap = null;
            } else {
                timeRemap = new ValueCallbackAnimation(callback);
                addAnimation(timeRemap);
                timeRemap.addUpdateListener(this);
            }
        }
    }


    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        TraceHelper.beginSection("CompositionLayer#draw");
        canvas.save();
        // Precomp size mapped into canvas space; if the result is empty, no clip is applied and
        // every child is drawn.
        clipBounds.set(0, 0, layerModel.getPreCompWidth(), layerModel.getPreCompHeight());
        parentMatrix.mapRect(clipBounds);
        // Children are drawn from last to first, so earlier entries end up on top; clipRect
        // returns false once the clip is empty, which skips that child. The restore below undoes
        // the clip.
        for (int i = children.size() - 1; i >= 0; i--) {
            boolean nonEmptyClip = true;
            if (!clipBounds.isEmpty()) {
                nonEmptyClip = canvas.clipRect(clipBounds);
            }
            if (nonEmptyClip) {
                BaseLayer layer = children.get(i);
                layer.draw(canvas, parentMatrix, parentAlpha);
            }
        }
        canvas.restore();
        TraceHelper.endSection("CompositionLayer#draw");
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        for (int i = 0; i < children.size(); i++) {
            BaseLayer layer = children.get(i);
            layer.collectKeyPaths(keyPath, depth, accumulator, currentPartialKeyPath);
        }
    }

    @Override
    public void setProgress(@FloatRange(from = 0f, to = 1f)float progress) {
        super.setProgress(progress);
        if (timeRemap != null) {
            LottieComposition composition = lottieDrawable.getComposition();
            // With a remap, the incoming progress is replaced by the remap value scaled by 1000,
            // truncated to a whole number and divided by the composition duration.
            float layerDelay = (long) (timeRemap.getCurrentValue() * 1000) / composition.getDuration();
            progress = layerDelay;
        }

        // Zero stretch is skipped to avoid dividing by zero; e.g. progress 0.6 with stretch 2 and
        // start progress 0.1 gives 0.6 / 2 - 0.1 = 0.2 for each child.
        if (layerModel.getTimeStretch() != 0) {
            progress /= layerModel.getTimeStretch();
        }
        progress -= layerModel.getStartProgress();
        for (int i = children.size() - 1; i >= 0; i--) {
            children.get(i).setProgress(progress);
        }
    }
}
