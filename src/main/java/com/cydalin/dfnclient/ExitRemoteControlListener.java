package com.cydalin.dfnclient;

import android.view.View;

/**
 * Back's exit dialog confirmed: ends the remote control the way the exit overlay does.
 */
class ExitRemoteControlListener implements View.OnClickListener {
    final MainActivity activity;

    ExitRemoteControlListener(MainActivity activity1) {
        activity = activity1;
    }

    public void onClick(View view) {
        activity.exitIntent.putExtra("ExitRemoteControl", true);
        activity.sendBroadcast(activity.exitIntent);
        activity.exitDialog.dismiss();
    }
}
