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
     * With running false the stream service stops, which ends its session.
     */
    public void setRunning(boolean running) {
        if (!running)
            service.stopSelf();
    }

    public void setAudioEnabled(boolean enabled) {
        ((AudioManager) service.getSystemService(Context.AUDIO_SERVICE)).setMicrophoneMute(!enabled);
    }
}
