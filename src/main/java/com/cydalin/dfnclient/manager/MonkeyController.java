package com.cydalin.dfnclient.manager;

import com.cydalin.dfnclient.ClientApplication;

import java.io.IOException;

/**
 * Injects the expert's touches through the monkey tool, which needs root: start launches its
 * server on MONKEY_PORT.
 */
public class MonkeyController {
    static final int MONKEY_PORT = 1080;
    final ClientApplication app;

    public MonkeyController(ClientApplication app) {
        this.app = app;
    }

    public void start() {
        if (!app.getClient().hasRootAccess())
            return;
        try {
            Runtime.getRuntime().exec(new String[]{"su", "-c", "monkey --port " + MONKEY_PORT});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
