/*
 * Configures the logger by turning off two of its options and planting a LogTree. The other
 * initializers list this one as a dependency so their logging works.
 */
package com.lenovo.serviceit.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChainableOptions;
import unnamed.LogTree;
import unnamed.Logger;

/**
 * Initialize Vise Log
 */
public class ViseLogInitializer implements Initializer<ChainableOptions> {
    @NonNull
    @Override
    public ChainableOptions create(@NonNull Context context) {
        // The setters chain on the logger's shared config, so the returned object is that config.
        ChainableOptions options = Logger.getLogConfig()
                .setFirstOption(false)
                .setSecondOption(false);
        // Planting the tree is what makes later Logger calls produce output.
        Logger.plant(new LogTree());
        return options;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }
}
