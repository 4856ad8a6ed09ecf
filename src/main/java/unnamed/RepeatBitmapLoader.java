/*
 * Loads banner images with Glide as bitmaps. In landscape, meaning the portrait boolean resource
 * is false, it shows the image tiled twice side by side; otherwise it shows the bitmap unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lenovo.serviceit.R;
import com.youth.banner.loader.ImageLoader;

public class RepeatBitmapLoader extends ImageLoader {

    @Override
    public void displayImage(final Context context, Object path, final ImageView imageView) {
        // Center crop is set before loading, so it applies to both the plain and the doubled
        // bitmap.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // path must be a String, or the cast throws ClassCastException.
        Glide.with(context)
            .load((String) path)
            .asBitmap()
            .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    Bitmap repeatBitmap = bitmap;
                    // The resource is read on each load, so the choice follows the current
                    // configuration.
                    if (!context.getResources().getBoolean(R.bool.screen_direction_portrait)) {
                        repeatBitmap = createRepeater(bitmap);
                    }
                    imageView.setImageBitmap(repeatBitmap);
                }
            });
    }

    public Bitmap createRepeater(Bitmap source) {
        // The result is twice as wide and the same height: a 300x200 source gives 600x200, with
        // copies drawn at x=0 and x=300.
        Bitmap repeater = Bitmap.createBitmap(source.getWidth() * 2, source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(repeater);

        for (int i = 0; i < 2; ++i) {
            canvas.drawBitmap(source, i * source.getWidth(), 0, null);
        }

        return repeater;
    }
}
