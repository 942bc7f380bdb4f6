package com.cydalin.dfnclient.manager;

import android.os.AsyncTask;
import android.util.Log;

import com.facebook.network.connectionclass.ConnectionClassManager;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the test file once, reports its size and download time to the connection-class
 * library, and stops the service's bandwidth sampler when done.
 */
class DownloadSpeedTask extends AsyncTask<String, Void, Void> {
    final NetworkStatus service;

    DownloadSpeedTask(NetworkStatus service) {
        this.service = service;
    }

    @Override
    protected Void doInBackground(String... urls) {
        try {
            long start = System.currentTimeMillis();
            InputStream input = new URL(urls[0]).openStream();
            byte[] buffer = new byte[8192];
            long bytes = 0;
            int read;
            while ((read = input.read(buffer)) != -1) {
                bytes += read;
            }
            input.close();
            ConnectionClassManager.getInstance().addBandwidth(bytes, System.currentTimeMillis() - start);
        } catch (Exception e) {
            Log.i("DownloadSpeedTask", "download failed: " + e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        service.bandwidthSampler.stopSampling();
    }
}
