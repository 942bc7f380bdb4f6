package com.cydalin.dfnclient.manager;

import android.content.Context;
import android.media.AudioManager;
import android.os.Binder;

/**
 * What the stream service hands to the Help tab: the exit overlay's switches act on it.
 */
public class ScreenBinder extends Binder {
    final WowzaLSRSuper5ScreenManager service;

    ScreenBinder(WowzaLSRSuper5ScreenManager service) {
        this.service = service;
    }

    /**
     * Stops the stream's session, so no picture goes to the expert, or starts it again.
     */
    public void setRunning(boolean running) {
        if (running)
            service.session.start();
        else
            service.session.l();
    }

    public void setAudioEnabled(boolean enabled) {
        ((AudioManager) service.getSystemService(Context.AUDIO_SERVICE)).setMicrophoneMute(!enabled);
    }
}
