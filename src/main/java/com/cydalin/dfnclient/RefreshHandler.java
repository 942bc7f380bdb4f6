package com.cydalin.dfnclient;

import android.os.Handler;
import android.os.Message;

import com.cydalin.dfnclient.custom.AssistanceConfirmActivity;

class RefreshHandler extends Handler {
    final IdentityFragment fragment;

    RefreshHandler(IdentityFragment fragment1) {
        super();
        fragment = fragment1;
    }

    public void handleMessage(Message message) {
        if (message.what == fragment.refreshWhat) {
            try {
                if (fragment.confirmPending) {
                    fragment.confirmPending = false;
                    AssistanceConfirmActivity.getInstance().finish();
                    if (fragment.confirmDialog == null)
                        fragment.confirmDialog = (new
                                android.app.AlertDialog.Builder(fragment.getContext()))
                                .setView(fragment.confirmView).create();
                    fragment.confirmDialog.show();
                }
                fragment.refreshTimer.cancel();
            } catch (Exception exception) {
                fragment.refreshTimer.cancel();
            }
        }
    }
}
