package com.cydalin.utils;

import java.util.ArrayDeque;
import java.util.Queue;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;
    boolean running;
    Queue<com.google.android.gms.analytics.l> pendingHits = new ArrayDeque<com.google.android.gms.analytics.l>();
    com.google.android.gms.analytics.q tracker;

    private String category = "";
    private String customDimension;

    private AnalyticsTracker() { }

    public synchronized static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }


    /**
     * Call once, because each call starts another sender thread.
     */
    public void init(com.google.android.gms.analytics.q tracker, String customDimension) {
        this.tracker = tracker;
        running = true;
        new HitSenderThread(this).start();
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void queueEvent(String category, String action, String label, Long value) {
        try {
            // A null value throws on longValue(); the exception is printed and the event is
            // dropped.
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
        // The event value defaults to 1.
        queueEvent(category, action, label, 1L);
    }

    public void queueEvent(String action, String label) {
        // The first argument becomes the category, and the second is sent as both action and
        // label.
        queueEvent(action, label, label);
    }

    public void queueAction(String action) {
        // The stored category is sent as both action and label.
        queueEvent(action, category);
    }
}
