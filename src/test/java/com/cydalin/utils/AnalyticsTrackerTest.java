/*
 * Checks that an event logged after init and setDeviceId shows up among the tracker's sent hits
 * together with that device id. The test polls for up to 5 seconds, allowing delivery to finish
 * after onEvent returns.
 */
package com.cydalin.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void queuedEventsReachTrackerWithDeviceId() throws Exception {
        AnalyticsTracker analytics = AnalyticsTracker.getInstance();
        analytics.init("user-1", "1.0.0");
        analytics.setDeviceId("device-1");
        analytics.onEvent("AboutUsClicks");

        long end = System.currentTimeMillis() + 5000;
        while (!sent(analytics) && System.currentTimeMillis() < end)
            Thread.sleep(50);
        assertTrue(sent(analytics));
    }

    /** A hit of the event that carries the device id. */
    private static boolean sent(AnalyticsTracker analytics) {
        // Iterates over a copy so that hits added meanwhile don't disturb the loop; matching on
        // values means any keys holding the event name and the device id will do.
        List<Map<String, String>> hits = new ArrayList<>(analytics.tracker.getSentHits());
        for (Map<String, String> hit : hits)
            if (hit.containsValue("AboutUsClicks") && hit.containsValue("device-1"))
                return true;
        return false;
    }
}
