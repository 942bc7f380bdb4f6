/*
 * Drains the owner's pendingHits on a background thread, passing each polled entry to the owner's
 * tracker while running stays true. It sleeps one second whenever the queue is empty.
 */
package com.cydalin.utils;

class HitSenderThread extends Thread {
    final AnalyticsTracker owner;
    HitSenderThread(AnalyticsTracker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while(owner.running) {
            try {
                if (owner.pendingHits.size() > 0) {
                    com.google.android.gms.analytics.l hit = owner.pendingHits.poll();
                    owner.tracker.a(hit.a());
                } else {
                    Thread.sleep(1000L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
