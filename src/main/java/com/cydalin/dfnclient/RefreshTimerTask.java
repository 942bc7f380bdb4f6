package com.cydalin.dfnclient;

import android.os.Message;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final IdentityFragment fragment;

    RefreshTimerTask(IdentityFragment fragment1) {
        super();
        fragment = fragment1;
    }

    public void run() {
        Message message = new Message();
        message.what = fragment.flags;
        fragment.refreshHandler.sendMessage(message);
    }
}
