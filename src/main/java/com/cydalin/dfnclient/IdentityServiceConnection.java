package com.cydalin.dfnclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cydalin.dfnclient.custom.HideNotifyBinder;

class IdentityServiceConnection implements ServiceConnection {
    final IdentityFragment fragment;

    IdentityServiceConnection(IdentityFragment fragment1) {
        fragment = fragment1;
    }

    public void onServiceDisconnected(ComponentName componentname) {
        fragment.hideNotifyBinder = null;
    }

    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        fragment.hideNotifyBinder = (HideNotifyBinder) ibinder;
    }
}
