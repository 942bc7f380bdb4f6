// Stand-in for Tencent qcloud tlslibrary's TlsBusiness: sign-in service set-up.
package com.tencent.qcloud.tlslibrary.service;

import android.content.Context;
import android.util.Log;

public class TlsBusiness {
    static Context context;

    public static void init(Context context) {
        TlsBusiness.context = context;
        Log.i("TlsBusiness", "sign-in stand-in initialised");
    }
}
