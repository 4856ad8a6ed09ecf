/*
 * Initializes the AppSecurity singleton with the context at startup, with no dependencies, and
 * returns that instance to App Startup.
 */
package com.lenovo.serviceit.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.lenovo.serviceit.common.cipher.AppSecurity;

import java.util.ArrayList;
import java.util.List;

/**
 * Initializes AppSecurity
 */
public class SecurityInitializer implements Initializer<AppSecurity> {
    @NonNull
    @Override
    public AppSecurity create(@NonNull Context context) {
        AppSecurity security = AppSecurity.getInstance();
        // init needs the context, so this is done in create rather than in a static block.
        security.init(context);
        return security;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }
}
