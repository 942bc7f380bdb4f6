// Stand-in for Tencent qcloud timchat's PushUtil: the IM message notifier (a singleton, no pushes here).
package com.tencent.qcloud.timchat.utils;

public class PushUtil {
    private static PushUtil instance;

    private PushUtil() {
    }

    public static synchronized PushUtil getInstance() {
        if (instance == null)
            instance = new PushUtil();
        return instance;
    }
}
