/*
 * Shows a fixed text as a short toast with the application as its context, so no activity needs to
 * be alive when it runs.
 */
package com.cydalin.dfnclient;

import android.widget.Toast;

import com.cydalin.dfnclient.custom.ToastUtil;

class ToastRunnable implements Runnable {
    final ClientApplication app;
    final String text;

    ToastRunnable(ClientApplication app, String text) {
        this.app = app;
        this.text = text;
    }

    @Override
    public void run() {
        ToastUtil.show(app, text, Toast.LENGTH_SHORT);
    }
}
