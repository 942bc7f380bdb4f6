package com.cydalin.dfnclient;

import android.os.Message;

import java.util.TimerTask;

class RequestTimeoutTask extends TimerTask {
    final IdentityFragment fragment;

    RequestTimeoutTask(IdentityFragment fragment1) {
        super();
        fragment = fragment1;
    }

    public void run() {
        Message message = new Message();
        message.what = fragment.timeoutWhat;
        fragment.timeoutHandler.sendMessage(message);
    }
}
