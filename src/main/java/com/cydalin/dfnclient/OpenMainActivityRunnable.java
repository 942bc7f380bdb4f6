/*
 * Task posted by the splash screen; it starts MainActivity and does not finish the splash itself.
 */
package com.cydalin.dfnclient;

import android.content.Intent;

/**
 * Opens MainActivity, whose onStart finishes the splash screen.
 */
class OpenMainActivityRunnable implements Runnable {
    final SplashActivity activity;

    OpenMainActivityRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
