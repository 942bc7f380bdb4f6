package com.cydalin.dfnclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class GestureServiceConnection implements ServiceConnection {
    final IdentityFragment fragment;

    GestureServiceConnection(IdentityFragment fragment1) {
        fragment = fragment1;
    }

    public void onServiceDisconnected(ComponentName componentname) {
    }

    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
    }
}
