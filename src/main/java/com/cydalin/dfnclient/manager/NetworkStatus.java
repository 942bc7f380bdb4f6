/*
 * Started service that measures network quality with the connection-class library. onCreate takes
 * the shared manager and sampler, registers a BandwidthListener built on this service, starts a
 * DownloadSpeedTask on the test URL and starts bandwidth sampling. onDestroy removes the listener.
 */
package com.cydalin.dfnclient.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;

public class NetworkStatus extends Service {
    private final String tag = "NetworkStatus";
    private ConnectionClassManager connectionClassManager;
    DeviceBandwidthSampler bandwidthSampler;
    private BandwidthListener bandwidthListener;
    String testUrl = "http://connectionclass.parseapp.com/m100_hubble_4060.jpg";
    /**
     * Starts as UNKNOWN and keeps that value until something updates it.
     */
    ConnectionQuality connectionQuality = ConnectionQuality.UNKNOWN;
    public NetworkStatus() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connectionClassManager = ConnectionClassManager.getInstance();
        bandwidthSampler = DeviceBandwidthSampler.getInstance();
        bandwidthListener = new BandwidthListener(this);
        // The listener is registered before the download and sampling start, so it can receive the
        // first quality change.
        connectionClassManager.register(bandwidthListener);
        new DownloadSpeedTask(this).execute(testUrl);
        bandwidthSampler.startSampling();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        connectionClassManager.remove(bandwidthListener);
    }
}
