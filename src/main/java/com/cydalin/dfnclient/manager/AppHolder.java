package com.cydalin.dfnclient.manager;

import com.cydalin.dfnclient.ClientApplication;

/**
 * Holds the application for the controller's gesture helper slot.
 */
public class AppHolder {
    final ClientApplication app;

    public AppHolder(ClientApplication app) {
        this.app = app;
    }
}
