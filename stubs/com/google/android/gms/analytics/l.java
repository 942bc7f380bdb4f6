// Stand-in for Google Play services analytics' HitBuilders.EventBuilder (obfuscated name l): builds an event hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class l {
    private final Map<String, String> hit = new HashMap<String, String>();

    public l() {
        hit.put("&t", "event");
    }

    /** Category. */
    public l a(String category) {
        hit.put("&ec", category);
        return this;
    }

    /** Action. */
    public l b(String action) {
        hit.put("&ea", action);
        return this;
    }

    /** Label. */
    public l c(String label) {
        hit.put("&el", label);
        return this;
    }

    /** Value. */
    public l a(long value) {
        hit.put("&ev", Long.toString(value));
        return this;
    }

    /** Custom dimension. */
    public l a(int index, String dimension) {
        hit.put("&cd" + index, dimension);
        return this;
    }

    /** The hit built. */
    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}
