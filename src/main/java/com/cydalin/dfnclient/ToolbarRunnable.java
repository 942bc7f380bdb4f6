/*
 * Wraps checkNetworkAndRedirect so that it can be posted or scheduled instead of being called
 * directly.
 */
package com.cydalin.dfnclient;

class ToolbarRunnable implements Runnable {
    final BaseToolbarActivity activity;

    ToolbarRunnable(BaseToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkNetworkAndRedirect();
    }
}
