// Stand-in for Tencent qcloud timchat's Foreground: keeps the application the IM stand-in runs in.
package com.tencent.qcloud.timchat.utils;

import android.app.Application;

public class Foreground {
    static Application application;

    public static void init(Application app) {
        application = app;
    }
}
