package com.cydalin.dfnclient.custom;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.cydalin.dfnclient.ClientApplication;
import com.cydalin.dfnlibrary.WSReceiver;
import com.cydalin.utils.NetworkUtil;

/**
 * Acts on the system events WSReceiver hands on: shutdown closes the relay connection, a lost
 * network ends the control, and the screen going off or a call pauses the capture.
 */
public class ReceiverCallback implements WSReceiver.Callback {
    private final ClientApplication app;

    public ReceiverCallback(ClientApplication app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SHUTDOWN.equals(action)) {
            app.getManager().getConnection().close();
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            if (!NetworkUtil.isNetworkAvailable(context))
                app.sendTerminalDisconnect();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action) || Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
            app.getClient().setPaused(true);
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            app.getClient().setPaused(false);
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            app.getClient().setPaused(!TelephonyManager.EXTRA_STATE_IDLE.equals(
                    intent.getStringExtra(TelephonyManager.EXTRA_STATE)));
        }
    }
}
