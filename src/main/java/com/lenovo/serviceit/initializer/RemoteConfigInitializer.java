/*
 * Fetches the RemoteConfig singleton, runs its init at startup and returns it. It declares the
 * logging initializer as a dependency so that logging is configured first.
 */
package com.lenovo.serviceit.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.lenovo.serviceit.firebase.remoteconfig.RemoteConfig;

import java.util.Arrays;
import java.util.List;

/**
 * Initialize Firebase Remote Config
 */
public class RemoteConfigInitializer implements Initializer<RemoteConfig> {
    @NonNull
    @Override
    public RemoteConfig create(@NonNull Context context) {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        remoteConfig.init();
        return remoteConfig;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Arrays.asList(ViseLogInitializer.class);
    }
}
