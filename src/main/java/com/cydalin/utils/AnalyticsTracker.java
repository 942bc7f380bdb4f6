/*
 * Queues analytics events on a concurrent queue that a HitSenderThread drains, behind one lazily
 * created shared instance. init must come first: it stores the tracker, sets running and starts
 * the sender thread, which reads both. Every queueEvent overload fills in defaults and ends in the
 * four-argument form, which attaches the current customDimension with index 1.
 */
package com.cydalin.utils;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;
    static final String TRACKING_ID = "UA-00000000-1";
    boolean running;
    /**
     * Callers offer from any thread while the sender thread polls, hence a concurrent queue.
     */
    Queue<com.google.android.gms.analytics.l> pendingHits = new ConcurrentLinkedQueue<com.google.android.gms.analytics.l>();
    com.google.android.gms.analytics.q tracker;

    private String category = "";
    private String customDimension;

    private AnalyticsTracker() { }

    /**
     * Synchronized so racing first calls share one instance.
     */
    public synchronized static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }


    public void init(com.google.android.gms.analytics.q tracker, String customDimension) {
        this.tracker = tracker;
        this.customDimension = customDimension;
        running = true;
        new HitSenderThread(this).start();
    }

    /**
     * Starts the tracker for this app's tracking id; the version is the hits' custom dimension
     * until setDeviceId replaces it.
     */
    public void init(String userId, String version) {
        init(new com.google.android.gms.analytics.q(TRACKING_ID), version);
    }

    /**
     * The device id is carried by every hit queued afterwards, as its custom dimension.
     */
    public void setDeviceId(String deviceId) {
        this.customDimension = deviceId;
    }

    public void onEvent(String action) {
        queueAction(action);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Any exception while building the entry, such as unboxing a null value, is printed and the
     * event is not queued.
     */
    public void queueEvent(String category, String action, String label, Long value) {
        try {
            pendingHits.offer(new com.google.android.gms.analytics.l().
                    a(category).
                    b(action).
                    c(label).
                    a(value.longValue()).
                    a(1, this.customDimension));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void queueEvent(String category, String action, String label) {
        queueEvent(category, action, label, 1L);
    }

    public void queueEvent(String action, String label) {
        queueEvent(action, label, label);
    }

    /**
     * Arguments shift here: with category "menu", queueAction("tap") queues category "tap", action
     * "menu", label "menu" and value 1.
     */
    public void queueAction(String action) {
        queueEvent(action, category);
    }
}
