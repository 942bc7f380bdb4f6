// Stand-in for Tencent qcloud presentation's InitBusiness: starts the (in-memory) IM service.
package com.tencent.qcloud.presentation.business;

import android.content.Context;
import android.util.Log;

public class InitBusiness {
    static int logLevel;

    public static void start(Context context, int logLevel) {
        InitBusiness.logLevel = logLevel;
        Log.i("InitBusiness", "IM stand-in started, log level " + logLevel);
    }
}
