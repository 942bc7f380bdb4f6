package com.cydalin.dfnclient.manager;

import android.util.Base64;

import com.cydalin.dfnclient.ClientApplication;
import com.cydalin.dfnclient.control.MessageType;
import com.cydalin.dfnclient.control.ScreenCaptureController;

import java.util.Queue;

/**
 * Sends the captured frames queued in the controller's pending commands to the expert, one
 * message each, until stopped.
 */
public class SendImageThread implements Runnable {
    final ClientApplication app;
    private volatile Thread thread;

    public SendImageThread(ClientApplication app) {
        this.app = app;
    }

    public synchronized void start() {
        if (thread == null) {
            thread = new Thread(this, "send-image");
            thread.setDaemon(true);
            thread.start();
        }
    }

    public synchronized void stop() {
        thread = null;
    }

    @Override
    public void run() {
        while (thread == Thread.currentThread()) {
            ScreenCaptureController client = app.getClient();
            Queue<TimestampedBytes> queue = client.getPendingCommands();
            TimestampedBytes frame;
            synchronized (queue) {
                frame = queue.poll();
            }
            if (frame != null && client.getTargetId() != null) {
                app.getManager().getMessageSender().send(client.getTargetId(),
                        MessageType.NofityRemoteDeviceScreenImage.name(),
                        Base64.encodeToString(frame.bytes, Base64.NO_WRAP));
            } else {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
