/*
 * A daemon reader thread opens the socket, sends the register line and parses every incoming line
 * as JSON. It keeps the latest "registered" reply, and a latch lets connect() wait for that reply.
 * Outgoing messages are stamped with the current number as "from" and written in order by one
 * single-thread executor, so callers never touch the socket. Modules live in a copy-on-write list,
 * so they can be added from any thread while the reader iterates over it.
 */
package com.cydalin.dfnlibrary;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The device's connection to the relay server: one line of JSON per message. The device registers
 * under its id and is given its number; messages addressed to that number arrive here and go to
 * every registered module.
 */
public class Connection {

    public interface Module {
        void onMessage(JSONObject message);
    }

    private static final String tag = "Connection";
    private final String host;
    private final int port;
    private final String deviceId;
    private final List<Module> modules = new CopyOnWriteArrayList<>();
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    /**
     * Counted down on the first registered reply or when the reader ends, whichever comes first,
     * so connect never waits past a dead connection.
     */
    private final CountDownLatch registered = new CountDownLatch(1);
    /**
     * volatile because the reader thread writes it while other threads read the number.
     */
    private volatile JSONObject registration;
    private volatile Socket socket;
    private volatile PrintWriter out;

    Connection(String host, int port, String deviceId) {
        this.host = host;
        this.port = port;
        this.deviceId = deviceId;
    }

    /**
     * Starts the reader and waits up to timeoutMillis for the relay to answer the registration.
     */
    void connect(long timeoutMillis) {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read();
            }
        }, "relay-reader");
        // A daemon thread, so the blocking read does not keep the process alive.
        reader.setDaemon(true);
        reader.start();
        try {
            // The await result is ignored. After a timeout connect returns normally, and the
            // number stays null until the reply arrives.
            registered.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void read() {
        try {
            // The socket is opened on the reader thread, so the caller of connect only waits on
            // the latch.
            socket = new Socket(host, port);
            // Autoflush is on for println, so each message leaves at once as one line.
            out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true);
            out.println(new JSONObject().put("type", "register").put("id", deviceId));
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                // A line that is not valid JSON throws and ends the whole read loop through the
                // catch below.
                JSONObject message = new JSONObject(line);
                if ("registered".equals(message.optString("type"))) {
                    registration = message;
                    registered.countDown();
                }
                // Modules see every message, including the registered one, and they see it on the
                // reader thread.
                for (Module module : modules)
                    module.onMessage(message);
            }
        } catch (Exception e) {
            Log.i(tag, "relay connection ended: " + e);
        }
        // Releases a connect that is still waiting when the socket fails or closes before
        // registration.
        registered.countDown();
    }

    public void registerModule(Module module) {
        modules.add(module);
        // A module registered after the relay answered still learns the device's number.
        if (registration != null)
            module.onMessage(registration);
    }

    public String getRemoteHost() {
        return host;
    }

    public String getNumber() {
        // Using optString with a null default means a reply without a number field also gives
        // null.
        return registration == null ? null : registration.optString("number", null);
    }

    public void close() {
        // shutdown lets writes that are already queued run but accepts no new ones. Closing the
        // socket also ends the reader's loop through its catch.
        writer.shutdown();
        try {
            if (socket != null)
                socket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a text under the given message name to the device or expert with that number.
     */
    public void send(String remoteId, String value, String text) {
        try {
            write(new JSONObject().put("to", remoteId).put("type", value).put("text", text));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendResponse(String targetId, int code, String message) {
        try {
            // Same envelope as send, but with code and msg in place of type and text.
            write(new JSONObject().put("to", targetId).put("code", code).put("msg", message));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void write(final JSONObject message) throws JSONException {
        // The number is read when the message is queued. Before registration it is null, and
        // org.json then leaves out the from key.
        message.put("from", getNumber());
        writer.execute(new Runnable() {
            @Override
            public void run() {
                // A message whose turn comes before the socket's writer exists is dropped, not
                // held.
                if (out != null)
                    out.println(message);
            }
        });
    }
}
