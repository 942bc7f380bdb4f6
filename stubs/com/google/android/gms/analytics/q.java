// Stand-in for Google Play services analytics' Tracker (obfuscated name q): keeps and logs the hits it is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class q {
    private final String trackingId;
    private final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public q(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(hit);
        sent.put("&tid", trackingId);
        sentHits.add(sent);
        Log.i("Tracker", "hit " + sent);
    }

    public List<Map<String, String>> getSentHits() {
        return sentHits;
    }
}
