// Stand-in for Banner 1.x's ImageLoader, which is not served here.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** A loader whose pages are plain ImageViews; subclasses load the image into them. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
