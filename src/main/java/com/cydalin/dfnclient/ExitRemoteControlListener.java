/*
 * Click handler for the confirm button of MainActivity's exit dialog.
 */
package com.cydalin.dfnclient;

import android.view.View;

/**
 * Back's exit dialog confirmed: ends the remote control the way the exit overlay does, with the
 * overlay's switches.
 */
class ExitRemoteControlListener implements View.OnClickListener {
    final MainActivity activity;

    ExitRemoteControlListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ((ClientApplication) activity.getApplication()).getClient().getControlBinder().putSwitches(activity.exitIntent);
        // Set to true after the switches are copied, so receivers treat this broadcast as an exit
        // and not as a switch change.
        activity.exitIntent.putExtra("ExitRemoteControl", true);
        activity.sendBroadcast(activity.exitIntent);
        activity.exitDialog.dismiss();
    }
}
