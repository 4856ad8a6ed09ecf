package com.lenovo.serviceit;

import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;

/**
 * What the oldest screens ask of their application class: the shared Volley request queue and an
 * image loader. The application itself is HelpApp; this class is reached statically and builds
 * its queue on HelpApp's instance when first used.
 */
public final class ServiceItApp {

    public static RequestQueue mRequestQueue = Volley.newRequestQueue(HelpApp.getInstance());

    private static final ImageLoader sImageLoader = new ImageLoader();

    private ServiceItApp() {
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    /** Loads images through the app's image loader (DefaultProviderRegistry). */
    public static class ImageLoader {
        public void displayImage(String url, ImageView imageView) {
            DefaultProviderRegistry.getInstance().loadImage(imageView, url,
                    ImageOptions.ImageOptionsBuilder.create());
        }
    }
}
