/*
 * Banner image loader that hands each path, which must be a String, to the default provider
 * registry together with two drawables for the image options.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.lenovo.serviceit.R;
import com.youth.banner.loader.ImageLoader;

public class StubImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        DefaultProviderRegistry.getInstance().loadImage(imageView, (String) path, new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_l));
    }
}
