package com.cydalin.dfnclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cydalin.dfnclient.custom.ControlBinder;

class ExitControlServiceConnection implements ServiceConnection {
    final IdentityFragment fragment;

    ExitControlServiceConnection(IdentityFragment fragment1) {
        fragment = fragment1;
    }

    public void onServiceDisconnected(ComponentName componentname) {
    }

    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        fragment.app.getClient().setControlBinder((ControlBinder) ibinder);
    }
}
