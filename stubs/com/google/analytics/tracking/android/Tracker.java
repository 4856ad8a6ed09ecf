// Stand-in for Google Analytics v3's Tracker, which is not served here (no analytics service: hits are kept and logged).
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String name;
    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String name, String trackingId) {
        this.name = name;
        this.trackingId = trackingId;
    }

    public String getName() {
        return name;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&tid", trackingId);
        synchronized (hits) {
            hits.add(hit);
        }
        Log.d("GAv3", name + " " + hit);
    }

    /** The hits sent so far. */
    public List<Map<String, String>> getHits() {
        synchronized (hits) {
            return Collections.unmodifiableList(new ArrayList<>(hits));
        }
    }
}
