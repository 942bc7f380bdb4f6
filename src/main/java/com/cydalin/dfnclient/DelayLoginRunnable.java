package com.cydalin.dfnclient;

import android.content.Intent;

/**
 * Opens MainActivity, whose onStart finishes the splash screen.
 */
class DelayLoginRunnable implements Runnable {
    final SplashActivity activity;

    DelayLoginRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
