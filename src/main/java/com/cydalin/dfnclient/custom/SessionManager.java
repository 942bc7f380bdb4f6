package com.cydalin.dfnclient.custom;

import android.content.Context;

import com.cydalin.dfnclient.ClientApplication;

/**
 * Answers the expert's requests through the app's relay connection.
 */
public class SessionManager {
    private static SessionManager instance;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null)
            instance = new SessionManager();
        return instance;
    }

    public void sendResponse(String targetId, int code, String message) {
        ClientApplication.getInstance().getManager().getConnection().sendResponse(targetId, code, message);
    }
}
