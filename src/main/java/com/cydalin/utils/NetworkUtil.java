/*
 * Static device and network helpers: identifiers from system settings and the build, a permission
 * check, and a connectivity test.
 */
package com.cydalin.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

public class NetworkUtil {

    /**
     * The ANDROID_ID of this device; with SplashActivity's hardware serial and package it makes the
     * device's own id.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getHardwareSerial(Context context) {
        return Build.SERIAL;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Passes when this process holds the permission or, while handling an IPC call, when the
        // caller holds it.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // offline. A network that is still connecting also counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
