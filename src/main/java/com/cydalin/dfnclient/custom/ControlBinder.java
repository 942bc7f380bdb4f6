package com.cydalin.dfnclient.custom;

import android.os.Binder;

/**
 * What ExitControlled hands to whoever binds it.
 */
public class ControlBinder extends Binder {
    final ExitControlled service;

    ControlBinder(ExitControlled service) {
        this.service = service;
    }
}
