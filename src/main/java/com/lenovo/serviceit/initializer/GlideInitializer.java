/*
 * Registers a Glide-backed image loader as the default provider and initializes it with the
 * application context at startup. It has no dependencies.
 */
package com.lenovo.serviceit.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.List;

import unnamed.DefaultProviderRegistry;
import unnamed.GlideImageLoader;
import unnamed.ImageOptions;

/**
 * Initialize Glide
 */
public class GlideInitializer implements Initializer<ImageOptions> {
    @NonNull
    @Override
    public ImageOptions create(@NonNull Context context) {
        // The loader is registered before the registry instance is fetched and initialized, so
        // that order must be kept.
        DefaultProviderRegistry.setRegisteredProvider(new GlideImageLoader());
        ImageOptions loader = DefaultProviderRegistry.getInstance();
        loader.onInit(context);
        return loader;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }
}
