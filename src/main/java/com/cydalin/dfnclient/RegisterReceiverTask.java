package com.cydalin.dfnclient;

class RegisterReceiverTask implements Runnable {
    final MainActivity activity;

    RegisterReceiverTask(MainActivity activity1) {
        activity = activity1;
    }

    public void run() {
        activity.registerShutdownReceiver();
    }
}
