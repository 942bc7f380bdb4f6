/*
 * Broadcast receiver that forwards each delivery unchanged to one replaceable callback.
 * setCallback can swap or clear it, and broadcasts that arrive while it is null are dropped.
 */
package com.cydalin.dfnlibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each system event it is registered for to its callback.
 */
public class WSReceiver extends BroadcastReceiver {

    public interface Callback {
        void onReceive(Context context, Intent intent);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null)
            callback.onReceive(context, intent);
    }
}
