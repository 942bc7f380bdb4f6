package com.cydalin.dfnclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cydalin.dfnclient.custom.HideNotifyBinder;

class HideNotifyServiceConnection implements ServiceConnection {
    final IdentityFragment fragment;

    HideNotifyServiceConnection(IdentityFragment fragment1) {
        fragment = fragment1;
    }

    public void onServiceDisconnected(ComponentName componentname) {
        fragment.hideNotifyBinder = null;
    }

    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        fragment.hideNotifyBinder = (HideNotifyBinder) ibinder;
    }
}
