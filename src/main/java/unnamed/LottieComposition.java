/*
 * Holds a parsed animation: frame range and rate, bounds, a layer list with an id-to-layer map,
 * precomposition layers, images, fonts and font characters, plus warnings and a performance
 * tracker. init sets everything except the tracker and the warnings in a single call; until it
 * runs, reference fields are null and frame values are 0. The deprecated Factory loads a
 * composition from an asset name and passes the result to a CompositionListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {
    public float endFrame;
    public float frameRate;
    public Map<String, LottieImageAsset> images;
    public Map<String, List<Layer>> precomps;
    public float startFrame;
    public Map<String, cs0> fonts;
    public Rect bounds;
    public LongSparseArray<Layer> layerMap;
    public final PerformanceTracker performanceTracker = new PerformanceTracker();
    /**
     * A set, so a warning text added twice is kept only once.
     */
    public final HashSet<String> warnings = new HashSet<>();

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public void addWarning(String warning) {
        this.warnings.add(warning);
    }

    @Nullable
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public List<Layer> getPrecomps(String id) {
        // Returns null for an id that has no precomposition.
        return this.precomps.get(id);
    }

    public float getDurationFrames() {
        // Length in frames; for example, start 10 and end 100 give 90.
        return this.endFrame - this.startFrame;
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public float getDuration() {
        // Converts frames to milliseconds: 90 frames at 30 fps is 3.0 s, which gives 3000. The
        // long cast drops any fraction, so 100 frames at 30 fps gives 3333.
        return (long) ((getDurationFrames() / this.frameRate) * 1000.0f);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public float getEndFrame() {
        return this.endFrame;
    }

    public Map<String, cs0> getFonts() {
        return this.fonts;
    }

    public float getFrameRate() {
        return this.frameRate;
    }

    public Map<String, LottieImageAsset> getImages() {
        return this.images;
    }

    public List<Layer> getLayers() {
        return this.layers;
    }

    public PerformanceTracker getPerformanceTracker() {
        return this.performanceTracker;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public float getStartFrame() {
        return this.startFrame;
    }

    public List<Layer> layers;
    public SparseArrayCompat<FontCharacter> characters;

    @Deprecated
    public static class Factory {
        @Deprecated
        public static Cancellable2 fromAssetFileName(Context context, String url, CompositionListener loadedListener) {
            ListenerAdapter handler = new ListenerAdapter(loadedListener);
            // Returns the same adapter it registers, so the caller holds the object whose
            // cancelled flag controls delivery.
            CompositionLoader.load(context, url).addListener(handler);
            return handler;
        }

        public static final class ListenerAdapter implements LottieListener<LottieComposition>, Cancellable2 {
            public final CompositionListener listener;
            public boolean cancelled = false;

            @Override
            public void onResult(LottieComposition result) {
                // Once cancelled is true, a late result is dropped and the caller's listener is
                // never called.
                if (this.cancelled) {
                    return;
                }
                this.listener.onCompositionLoaded(result);
            }

            private ListenerAdapter(CompositionListener compositionListener) {
                this.listener = compositionListener;
            }
        }
    }

    /**
     * Stores every argument as given. The layer map backs layerModelForId(id), and characters back getCharacters().
     */
    public void init(Rect bounds, float startFrame, float endFrame, float frameRate, List<Layer> layers, LongSparseArray<Layer> layerMap, Map<String, List<Layer>> precomps, Map<String, LottieImageAsset> images, SparseArrayCompat<FontCharacter> characters, Map<String, cs0> fonts) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.characters = characters;
        this.fonts = fonts;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public Layer layerModelForId(long id) {
        // Returns null when no layer has this id.
        return this.layerMap.get(id);
    }

    public void setPerformanceTrackingEnabled(boolean enabled) {
        this.performanceTracker.b(enabled);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        // Appends, for each top-level layer in order, the text that the layer produces for a tab
        // argument.
        for (Layer layer : this.layers) {
            sb.append(layer.v("\t"));
        }
        return sb.toString();
    }

    public SparseArrayCompat<FontCharacter> getCharacters() {
        return this.characters;
    }
}
