package com.cydalin.dfnclient.manager;

/**
 * Stops the mirror service once its display is no longer recording.
 */
class ScreenPollTask implements Runnable {
    final Super5ScreenManager service;

    ScreenPollTask(Super5ScreenManager service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (!service.recording)
            service.stopSelf();
    }
}
