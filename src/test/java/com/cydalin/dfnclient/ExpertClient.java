/*
 * Opens the relay connection during construction, registers and keeps the number the relay answers
 * with. send addresses a message to the app, and await reads replies. Reads time out after 50 ms,
 * so await can alternate between reading and idling the app's main looper. That lets the app
 * handle a message and answer on the same test thread.
 */
package com.cydalin.dfnclient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;

/** Plays the expert on the relay: sends messages to the app and reads what it answers. */
public class ExpertClient implements AutoCloseable {
    /**
     * Field initialisers run before the constructor body, so the connection is already open when
     * registration is written.
     */
    private final Socket socket = new Socket("127.0.0.1", 9301);
    private final PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
    private final BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
    final String number;

    public ExpertClient() throws Exception {
        out.println(new JSONObject().put("type", "register").put("id", "expert"));
        // This first read blocks with no limit, because the timeout is set only afterwards.
        number = new JSONObject(in.readLine()).getString("number");
        socket.setSoTimeout(50);
    }

    public void send(String to, JSONObject message) throws Exception {
        // put adds the recipient to the caller's own JSONObject and returns that same object.
        out.println(message.put("to", to));
    }

    /** Idles the main looper until the app sends a message with this key and value (5 s at most). */
    public JSONObject await(String key, Object value) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                String line = in.readLine();
                JSONObject message = line == null ? null : new JSONObject(line);
                // Non-matching lines are dropped, so a message skipped while waiting for another
                // cannot be awaited later. optString renders a number as text, so await("code",
                // 35) matches both 35 and "35".
                if (message != null && String.valueOf(value).equals(message.optString(key)))
                    return message;
            } catch (SocketTimeoutException e) {
                // nothing yet
            }
        }
        throw new AssertionError("no message with " + key + "=" + value);
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
