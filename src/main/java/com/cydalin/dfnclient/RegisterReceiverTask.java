/*
 * A Runnable that calls registerSystemEventReceiver; MainActivity posts it with a three-second
 * delay.
 */
package com.cydalin.dfnclient;

class RegisterReceiverTask implements Runnable {
    final MainActivity activity;

    RegisterReceiverTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.registerSystemEventReceiver();
    }
}
