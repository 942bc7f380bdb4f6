package com.cydalin.dfnclient.manager;

import com.cydalin.dfnclient.ClientApplication;

/**
 * Holds the application for the controller's shell manager slot.
 */
public class TouchManager {
    final ClientApplication app;

    public TouchManager(ClientApplication app) {
        this.app = app;
    }
}
