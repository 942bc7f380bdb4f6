/*
 * Runs on the Timer's own thread and passes the timeout on as a timeoutWhat message to the
 * fragment's timeoutHandler, which handles it on that handler's thread.
 */
package com.cydalin.dfnclient;

import android.os.Message;

import java.util.TimerTask;

class RequestTimeoutTask extends TimerTask {
    final IdentityFragment fragment;

    RequestTimeoutTask(IdentityFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void run() {
        Message message = new Message();
        message.what = fragment.timeoutWhat;
        fragment.timeoutHandler.sendMessage(message);
    }
}
