/*
 * Process-wide singleton over one private SharedPreferences file, offering boolean reads and
 * writes and key removal, with each write committed synchronously.
 */
package com.cydalin.dfnclient.control;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {

    private static SettingsStore instance = null;

    private SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = context.getSharedPreferences("stay4it", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized lazy init; only the first caller's context opens the preferences, and later
     * arguments are ignored.
     */
    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null)
            instance = new SettingsStore(context);
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).commit();
    }

    /**
     * The first vararg is the default, else false; e.g. getBoolean("k", true) returns true for a
     * missing key.
     */
    public boolean getBoolean(String key, boolean... defValue) {
        if (defValue != null && defValue.length > 0)
            return preferences.getBoolean(key, defValue[0]);
        return preferences.getBoolean(key, false);
    }

    /**
     * No write happens when the key is absent.
     */
    public void remove(String key) {
        if (preferences.contains(key))
            getEditor().remove(key).commit();
    }

    private SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }
}
