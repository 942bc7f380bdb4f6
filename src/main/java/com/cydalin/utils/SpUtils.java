/*
 * Keeps the account's values as strings in the private "account" preferences. Every write goes
 * through put, and each getter reads its own key back. Writes use commit, so the value is on disk
 * before the save method returns, and a getter called right after it sees the value. Only
 * getAccessToken falls back to "" rather than null, so URLs built without a saved token carry an
 * empty token.
 */
package com.cydalin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydalin.dfnclient.personal.bean.CommonLoginBean;
import com.google.gson.Gson;

/**
 * The account's stored values. A null value removes its key.
 */
public class SpUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static void saveDeviceId(Context context, String deviceId) {
        put(context, "device_id", deviceId);
    }

    public static String getDeviceId(Context context) {
        return prefs(context).getString("device_id", null);
    }

    public static void saveUserInfo(Context context, String userInfo) {
        put(context, "user_info", userInfo);
    }

    public static String getUserInfo(Context context) {
        return prefs(context).getString("user_info", null);
    }

    public static void saveLoginResponse(Context context, String response) {
        put(context, "login_response", response);
    }

    public static void saveLoginTime(Context context, String time) {
        put(context, "login_time", time);
    }

    public static void saveAccessToken(Context context, String token) {
        put(context, "access_token", token);
    }

    public static String getAccessToken(Context context) {
        return prefs(context).getString("access_token", "");
    }

    public static void clearAccessToken(Context context) {
        // After this, getAccessToken returns its "" default again.
        put(context, "access_token", null);
    }

    public static void saveThirdLoginToken(Context context, String token) {
        put(context, "third_login_token", token);
    }

    /**
     * The member id of the last login reply, "" when there is none.
     */
    public static String getMemberId(Context context) {
        // The stored login reply is parsed again with Gson on every call. A stored value that is
        // not valid JSON makes fromJson throw.
        String response = prefs(context).getString("login_response", null);
        return response == null ? "" : new Gson().fromJson(response, CommonLoginBean.class).getMember_id();
    }
}
