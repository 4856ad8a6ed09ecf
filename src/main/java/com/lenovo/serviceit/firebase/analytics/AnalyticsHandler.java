/*
 * Contract for analytics trackers: a switch for tracing and a trace hook.
 */
package com.lenovo.serviceit.firebase.analytics;

public interface AnalyticsHandler {

    boolean isAnalyticsTraceOpen();

    void traceAnalyticsEventInfo();
}
