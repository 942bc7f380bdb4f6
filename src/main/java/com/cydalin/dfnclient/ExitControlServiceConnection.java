/*
 * Binding callback for the control overlay service: its binder is stored on the app's client,
 * where ExitRemoteControlListener later reads it to copy the overlay's switches.
 */
package com.cydalin.dfnclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cydalin.dfnclient.custom.ControlBinder;

class ExitControlServiceConnection implements ServiceConnection {
    final IdentityFragment fragment;

    ExitControlServiceConnection(IdentityFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing is cleared on disconnect, so the client keeps the last binder.
     */
    public void onServiceDisconnected(ComponentName name) {
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        fragment.app.getClient().setControlBinder((ControlBinder) service);
    }
}
