package com.cydalin.dfnclient.manager;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.cydalin.dfnclient.ClientApplication;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Queue;

/**
 * Reads minicap's frames from its local socket (a 24-byte banner, then each JPEG after its
 * little-endian length) into the controller's pending commands. A failed connection is reported
 * through the app's fail-to-connect message.
 */
public class MinicapReader extends Thread {
    final ClientApplication app;
    private final LocalSocket socket = new LocalSocket();
    private volatile boolean connected;
    private volatile boolean reading = true;

    public MinicapReader(ClientApplication app) {
        this.app = app;
    }

    public boolean isConnected() {
        return connected;
    }

    public void stopReading() {
        reading = false;
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        try {
            socket.connect(new LocalSocketAddress("minicap"));
            connected = true;
            DataInputStream in = new DataInputStream(socket.getInputStream());
            in.readFully(new byte[24]);
            while (reading) {
                int length = Integer.reverseBytes(in.readInt());
                byte[] frame = new byte[length];
                in.readFully(frame);
                Queue<TimestampedBytes> queue = app.getClient().getPendingCommands();
                synchronized (queue) {
                    queue.offer(new TimestampedBytes(System.currentTimeMillis(), frame));
                }
            }
        } catch (Exception e) {
            if (!connected)
                app.sendFailToConnectMessage(false);
        }
        connected = false;
    }
}
