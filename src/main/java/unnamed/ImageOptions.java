/*
 * Declares the image-loading contract: setup, loading into an ImageView from assets or a URL, and
 * downloading to a file through a Glide Target. loadImage and loadGif both forward to loadFromUrl
 * unless an implementation overrides them. ImageOptionsBuilder carries per-call options whose
 * fields start at -1 or false.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * The app's image loader (GlideImageLoader, handed out by DefaultProviderRegistry) and its load
 * options.
 */
public interface ImageOptions {
    void onInit(Context context);

    void loadFromAssets(ImageView imageView, String path, ImageOptionsBuilder options);

    void loadFromUrl(ImageView imageView, String url, ImageOptionsBuilder options);

    void downloadFile(Context context, String url, Target<File> target);

    default void loadImage(ImageView imageView, String url, ImageOptionsBuilder options) {
        loadFromUrl(imageView, url, options);
    }

    /**
     * Without an override, a GIF takes the same path as any URL image.
     */
    default void loadGif(ImageView imageView, String url, ImageOptionsBuilder options) {
        loadFromUrl(imageView, url, options);
    }

    /** Placeholder and error drawables (-1: none), animation and its loop count. */
    class ImageOptionsBuilder {
        public int placeholderRes = -1;
        public int errorRes = -1;
        public boolean animate;
        public int maxLoopCount = -1;

        public ImageOptionsBuilder() {
        }

        public ImageOptionsBuilder(int placeholderRes, int errorRes) {
            this.placeholderRes = placeholderRes;
            this.errorRes = errorRes;
        }

        public ImageOptionsBuilder(int placeholderRes, int errorRes, boolean animate, int maxLoopCount) {
            // Reuses the two-argument constructor for placeholder and error, then sets animation
            // and loop count on top.
            this(placeholderRes, errorRes);
            this.animate = animate;
            this.maxLoopCount = maxLoopCount;
        }

        /**
         * All three factories return a new builder with every field at its default, so a caller
         * may change the result without affecting any other caller.
         */
        public static ImageOptionsBuilder defaults() {
            return new ImageOptionsBuilder();
        }

        public static ImageOptionsBuilder create() {
            return new ImageOptionsBuilder();
        }

        public static ImageOptionsBuilder defaultOptions() {
            return new ImageOptionsBuilder();
        }
    }
}
