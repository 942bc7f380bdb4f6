/*
 * Shows a network-error screen whose button opens the Wi-Fi settings.
 */
package com.cydalin.dfnclient;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

public class NetworkErrorActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_error);

        // 本页面不再进行网络检测
        networkCheckEnabled = false;
    }

    /**
     * Takes a single View argument, the signature an XML onClick handler needs. It finishes this
     * screen, so coming back from settings skips it.
     */
    public void SettingNetwork(View view) {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        this.finish();
    }
}
