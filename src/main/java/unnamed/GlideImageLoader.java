/*
 * Implements ImageOptions on top of Glide. Asset and URL loads both build a request from the
 * view's context and pass it to applyRequestOptions. That method adds placeholder and error
 * images, source disk caching, and either a cross-fade or no animation, then binds the request to
 * the view. downloadFile only fetches the source into the caller's target, and onInit does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GlideImageLoader implements ImageOptions {
    @Override
    public void onInit(Context context) {
    }

    @Override
    public void loadFromAssets(ImageView imageView, String assetPath, ImageOptions.ImageOptionsBuilder imageOptionsBuilder) {
        applyRequestOptions(getRequestManager(imageView.getContext()).load("file:///android_asset/" + assetPath), imageView, imageOptionsBuilder);
    }

    @Override
    public void loadFromUrl(ImageView imageView, String url, ImageOptions.ImageOptionsBuilder imageOptionsBuilder) {
        applyRequestOptions(getRequestManager(imageView.getContext()).load(url), imageView, imageOptionsBuilder);
    }

    @Override
    public void downloadFile(Context context, String url, Target<File> target) {
        getRequestManager(context).load(url).downloadOnly(target);
    }

    public final RequestManager getRequestManager(Context context) {
        return Glide.with(context);
    }

    public final void applyRequestOptions(DrawableTypeRequest<?> drawableTypeRequest, ImageView imageView, ImageOptions.ImageOptionsBuilder imageOptionsBuilder) {
        // Null options fall back to the defaults, so callers may pass null.
        if (imageOptionsBuilder == null) {
            imageOptionsBuilder = ImageOptions.ImageOptionsBuilder.defaults();
        }
        // A value of -1 marks an unset resource, and the matching Glide option is then skipped.
        if (imageOptionsBuilder.placeholderRes != -1) {
            drawableTypeRequest.placeholder(imageOptionsBuilder.placeholderRes);
        }
        if (imageOptionsBuilder.errorRes != -1) {
            drawableTypeRequest.error(imageOptionsBuilder.errorRes);
        }
        // SOURCE caches the original fetched data rather than resized results.
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        if (imageOptionsBuilder.animate) {
            // maxLoopCount goes to the view target to limit loops of animated images.
            drawableTypeRequest.crossFade().into(new GlideDrawableImageViewTarget(imageView, imageOptionsBuilder.maxLoopCount));
        } else {
            drawableTypeRequest.dontAnimate().into(imageView);
        }
    }
}
