package com.cydalin.dfnclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cydalin.dfnclient.custom.DrawServiceBinder;

class ControlServiceConnection implements ServiceConnection {
    final IdentityFragment fragment;

    ControlServiceConnection(IdentityFragment fragment1) {
        fragment = fragment1;
    }

    public void onServiceDisconnected(ComponentName componentname) {
    }

    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        fragment.app.getClient().setCallback((DrawServiceBinder) ibinder);
    }
}
