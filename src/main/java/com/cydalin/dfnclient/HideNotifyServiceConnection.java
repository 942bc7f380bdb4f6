/*
 * Keeps the Help tab's hideNotifyBinder in step with the binding of the hide-notification service.
 */
package com.cydalin.dfnclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cydalin.dfnclient.custom.HideNotifyBinder;

class HideNotifyServiceConnection implements ServiceConnection {
    final IdentityFragment fragment;

    HideNotifyServiceConnection(IdentityFragment fragment) {
        this.fragment = fragment;
    }

    public void onServiceDisconnected(ComponentName name) {
        // Cleared on disconnect, so callers can check it for null instead of calling a service
        // that has gone.
        fragment.hideNotifyBinder = null;
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        fragment.hideNotifyBinder = (HideNotifyBinder) service;
    }
}
