/*
 * Starts a local HTTP server that answers any path with 256 KiB and points the service's testUrl
 * at it before onCreate. The test then pumps the main looper until the bandwidth sampler stops and
 * expects ConnectionClassManager to hold a rated quality.
 */
package com.cydalin.dfnclient.manager;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.net.InetSocketAddress;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {

    @Test
    public void reportsQualityAfterSamplingLocalDownload() throws Exception {
        final byte[] body = new byte[256 * 1024];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try {
                // Pausing between headers and body gives the download a measurable duration for
                // the sampler.
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            ServiceController<NetworkStatus> controller = Robolectric.buildService(NetworkStatus.class);
            NetworkStatus service = controller.get();
            // Set on the service before create, so the sampling that create starts targets the
            // local server.
            service.testUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/sample.jpg";
            controller.create();

            long end = System.currentTimeMillis() + 10000;
            // The download runs off the main thread while callbacks land on the main looper, so
            // each pass sleeps and then idles; after 10 seconds the loop gives up and the
            // assertion reports it.
            while (service.bandwidthSampler.isSampling() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
            }
            assertFalse(service.bandwidthSampler.isSampling());
            assertNotEquals(ConnectionQuality.UNKNOWN,
                    ConnectionClassManager.getInstance().getCurrentBandwidthQuality());
        } finally {
            // Stopping with no delay frees the port at once, even when an assertion has failed.
            server.stop(0);
        }
    }
}
