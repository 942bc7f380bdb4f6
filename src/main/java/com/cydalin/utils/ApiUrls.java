/*
 * Holds service endpoints as static strings, assigned once by the static initializer when the
 * class loads, which also logs under tag "test".
 */
package com.cydalin.utils;

import android.util.Log;

public class ApiUrls {

    //for relese
    public static String initUrl;
    public static String interfaceUrl;
    public static String websiteUrl;

    static {
        Log.i("test", "static relese init");
        initUrl = "http://myphone-api.example/MobileGo/interface/GetMGCInit.json";
        interfaceUrl = "http://myphone-api.example/MobileGo/interface";
        Log.i("test", "static relese init");
        websiteUrl = "http://was.example";
    }
}
