/*
 * Stores the screen service's binder on the Help tab once the service is bound.
 */
package com.cydalin.dfnclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cydalin.dfnclient.manager.ScreenBinder;

class ScreenServiceConnection implements ServiceConnection {
    final IdentityFragment fragment;

    ScreenServiceConnection(IdentityFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Disconnection leaves screenBinder set, unlike HideNotifyServiceConnection, which clears its
     * binder.
     */
    public void onServiceDisconnected(ComponentName name) {
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        fragment.screenBinder = (ScreenBinder) service;
    }
}
