/*
 * Connection object for binding the gesture service from the Help tab; it keeps no binder and
 * reacts to neither connecting nor disconnecting.
 */
package com.cydalin.dfnclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class GestureServiceConnection implements ServiceConnection {
    final IdentityFragment fragment;

    GestureServiceConnection(IdentityFragment fragment) {
        this.fragment = fragment;
    }

    public void onServiceDisconnected(ComponentName name) {
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
    }
}
