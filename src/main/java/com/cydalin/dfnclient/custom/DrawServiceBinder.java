package com.cydalin.dfnclient.custom;

import android.os.Binder;

/**
 * What DrawLineView hands to whoever binds it.
 */
public class DrawServiceBinder extends Binder {
    final DrawLineView service;

    DrawServiceBinder(DrawLineView service) {
        this.service = service;
    }
}
