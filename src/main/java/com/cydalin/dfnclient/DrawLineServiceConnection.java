/*
 * Binding callback for the line-drawing service: once the service is bound, its binder is stored
 * on the app's client, where other code can reach it.
 */
package com.cydalin.dfnclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cydalin.dfnclient.custom.DrawServiceBinder;

class DrawLineServiceConnection implements ServiceConnection {
    final IdentityFragment fragment;

    DrawLineServiceConnection(IdentityFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Disconnection is ignored, so the client keeps the old binder.
     */
    public void onServiceDisconnected(ComponentName name) {
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        fragment.app.getClient().setDrawServiceBinder((DrawServiceBinder) service);
    }
}
