/*
 * Shared client state, built once from a JSON config string by create(). The constructor reads
 * which server set is active from SettingsStore. It also builds the relay Connection from the
 * config's relay host and port and the stored device id. create() then connects and blocks for up
 * to relay_timeout_ms. Server host and port switch between production and stream keys on the
 * production flag, the Volley queue is created on first use, and Logger both logs and forwards
 * reports over the same connection.
 */
package com.cydalin.dfnlibrary;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cydalin.dfnclient.ClientApplication;
import com.cydalin.dfnclient.control.SettingsStore;
import com.cydalin.dfnclient.custom.SessionManager;
import com.cydalin.utils.SpUtils;

import org.json.JSONObject;

/**
 * The app's core state: the servers named by the raw config, the relay connection, the request
 * queue and the log.
 */
public class AppState {
    private static final String KEY_PRODUCTION_SERVER = "key_production_server";

    public static boolean active;
    public static boolean rtspUrlSent;
    private static int status;

    private final Context context;
    private final JSONObject config;
    private final Connection connection;
    private final Logger logger = new Logger();
    private RequestQueue requestQueue;
    private boolean production;

    private AppState(Context context, JSONObject config) {
        // Keeps the application context, so holding this object does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.config = config;
        production = SettingsStore.getInstance(this.context).getBoolean(KEY_PRODUCTION_SERVER);
        connection = new Connection(config.optString("relay_host"), config.optInt("relay_port"),
                SpUtils.getDeviceId(this.context));
    }

    /**
     * Reads the JSON config and connects to its relay, waiting briefly for the device's number.
     */
    public static AppState create(Context context, String config) {
        JSONObject json;
        try {
            json = new JSONObject(config);
        } catch (Exception e) {
            // If the config does not parse, an empty object is used and every lookup returns its
            // default. For example, the relay port becomes 0 and the wait becomes 3000 ms.
            json = new JSONObject();
        }
        AppState state = new AppState(context, json);
        // Blocks the calling thread until the relay registers this device or the wait ends, with
        // 3000 ms when the key is absent. After a timeout, getUserId can still return null.
        state.connection.connect(json.optLong("relay_timeout_ms", 3000));
        return state;
    }

    public static void setStatus(int newStatus) {
        status = newStatus;
    }

    public Connection getConnection() {
        return connection;
    }

    /**
     * Returns the same object as getConnection, so both names reach one relay link.
     */
    public Connection getMessageSender() {
        return connection;
    }

    public SessionManager getSessionManager() {
        return SessionManager.getInstance(context);
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * synchronized so that two threads asking at once still share one queue.
     */
    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context);
        return requestQueue;
    }

    public String getServerHost() {
        // The flag is read on every call, so useProductionServer takes effect on the next lookup.
        return config.optString(production ? "production_host" : "stream_host");
    }

    public int getServerPort() {
        return config.optInt(production ? "production_port" : "stream_port");
    }

    public void useProductionServer(boolean production) {
        this.production = production;
        // The choice is also persisted, so the next AppState constructor reads the same value.
        SettingsStore.getInstance(context).putBoolean(KEY_PRODUCTION_SERVER, production);
    }

    /**
     * The number the relay gave this device, or null while it has none.
     */
    public String getUserId() {
        return connection.getNumber();
    }

    public String getStreamUser() {
        return config.optString("stream_user");
    }

    public String getStreamPassword() {
        return config.optString("stream_password");
    }

    public String getFeedbackAccount() {
        return config.optString("feedback_account");
    }

    /**
     * Logs what the device reports and sends it to the expert in control.
     */
    public class Logger {
        /**
         * Each report goes to the target id of the app's current client, and the code and message
         * also reach logcat under the tag AppState.
         */
        public void log(int code, String message) {
            Log.i("AppState", code + " " + message);
            connection.sendResponse(ClientApplication.getInstance().getClient().getTargetId(), code, message);
        }

        /**
         * deviceId appears only in the log line. The session text is what is sent as msg.
         */
        public void log(String deviceId, int code, String session) {
            Log.i("AppState", deviceId + " " + code + " " + session);
            connection.sendResponse(ClientApplication.getInstance().getClient().getTargetId(), code, session);
        }
    }
}
