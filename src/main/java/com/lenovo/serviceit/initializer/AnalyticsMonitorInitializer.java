/*
 * Registers the analytics log-event monitor through androidx App Startup. It returns the created
 * monitor and declares no dependencies, so App Startup may run it independently of the other
 * initializers.
 */
package com.lenovo.serviceit.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Initialize Firebase Analytics Monitor
 */
public class AnalyticsMonitorInitializer implements Initializer<AnalyticsMonitor> {
    @NonNull
    @Override
    public AnalyticsMonitor create(@NonNull Context context) {
        return AnalyticsMonitor.initLogEventMonitor(context);
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }
}
