/*
 * Binder that lets a bound client read ExitControlled's switch state without holding the service
 * itself.
 */
package com.cydalin.dfnclient.custom;

import android.content.Intent;
import android.os.Binder;

/**
 * What ExitControlled hands to whoever binds it.
 */
public class ControlBinder extends Binder {
    final ExitControlled service;

    /**
     * The constructor is package-private, so only code in this package creates one.
     */
    ControlBinder(ExitControlled service) {
        this.service = service;
    }

    /**
     * Adds the overlay's view and microphone switches to an exit-control broadcast.
     */
    public void putSwitches(Intent intent) {
        service.putSwitches(intent);
    }
}
