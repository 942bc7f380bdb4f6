/*
 * Starts a relay on a fixed port and an API server on a free port, each at most once per loaded
 * copy of this class, then points ApiUrls.interfaceUrl at the API server.
 */
package com.cydalin.dfnclient;

import com.cydalin.stubserver.ApiServer;
import com.cydalin.stubserver.RelayServer;
import com.cydalin.utils.ApiUrls;

/** Starts the relay (on the config's port) and API stand-ins once per test run. */
public final class TestServers {
    private static RelayServer relay;
    private static ApiServer api;

    public static synchronized void start() throws Exception {
        if (relay == null) {
            try {
                relay = RelayServer.start(9301);
            } catch (java.net.BindException startedInAnotherSandbox) {
                // Robolectric loads this class once per configuration: the first copy runs it.
            }
        }
        if (api == null)
            api = ApiServer.start(0);
        // Reassigned on every call because other tests overwrite this shared static with their own
        // server's port.
        ApiUrls.interfaceUrl = "http://127.0.0.1:" + api.getPort() + "/MobileGo/interface";
    }
}
