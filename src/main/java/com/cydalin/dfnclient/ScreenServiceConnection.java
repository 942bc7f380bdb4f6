package com.cydalin.dfnclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cydalin.dfnclient.manager.ScreenBinder;

class ScreenServiceConnection implements ServiceConnection {
    final IdentityFragment fragment;

    ScreenServiceConnection(IdentityFragment fragment1) {
        fragment = fragment1;
    }

    public void onServiceDisconnected(ComponentName componentname) {
    }

    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        fragment.screenBinder = (ScreenBinder) ibinder;
    }
}
