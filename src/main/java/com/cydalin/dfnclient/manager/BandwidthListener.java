package com.cydalin.dfnclient.manager;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;

/**
 * Keeps the service's connection quality up to date with the connection-class library.
 */
class BandwidthListener implements ConnectionClassManager.ConnectionClassStateChangeListener {
    final NetworkStatus service;

    BandwidthListener(NetworkStatus service) {
        this.service = service;
    }

    @Override
    public void onBandwidthStateChange(ConnectionQuality bandwidthState) {
        service.connectionQuality = bandwidthState;
    }
}
