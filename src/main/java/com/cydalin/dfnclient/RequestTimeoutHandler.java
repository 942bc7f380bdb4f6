/*
 * Handles the timeout of an expert's control request: if the confirm screen is still up, it is
 * closed and the fragment's dialog is shown, built from footerView the first time.
 */
package com.cydalin.dfnclient;

import android.os.Handler;
import android.os.Message;

import com.cydalin.dfnclient.custom.AssistanceConfirmActivity;

class RequestTimeoutHandler extends Handler {
    final IdentityFragment fragment;

    RequestTimeoutHandler(IdentityFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void handleMessage(Message message) {
        // Only the fragment's timeoutWhat is acted on, and other codes are ignored.
        if (message.what == fragment.timeoutWhat) {
            try {
                if (fragment.confirmShowing) {
                    fragment.confirmShowing = false;
                    AssistanceConfirmActivity.getInstance().finish();
                    if (fragment.dialog == null)
                        fragment.dialog = (new
                                android.app.AlertDialog.Builder(fragment.getContext()))
                                .setView(fragment.footerView).create();
                    fragment.dialog.show();
                }
                fragment.timer.cancel();
            } catch (Exception exception) {
                // The timer is cancelled on both paths, so a failure above still stops it.
                fragment.timer.cancel();
            }
        }
    }
}
