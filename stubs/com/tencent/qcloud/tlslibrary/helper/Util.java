// Stand-in for Tencent qcloud tlslibrary's Util: adds friends to the in-memory friend list of the IM stand-in.
package com.tencent.qcloud.tlslibrary.helper;

import android.text.TextUtils;

import com.tencent.TIMCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

public class Util {
    private static final Map<String, String> friends = new LinkedHashMap<String, String>();

    public static void addFriend(String identifier, String remark, TIMCallBack cb) {
        if (TextUtils.isEmpty(identifier)) {
            cb.onError(6017, "invalid identifier");
            return;
        }
        synchronized (friends) {
            friends.put(identifier, remark);
        }
        cb.onSuccess();
    }

    /** Identifier to remark of each friend added, in order. */
    public static Map<String, String> getFriends() {
        synchronized (friends) {
            return new LinkedHashMap<String, String>(friends);
        }
    }
}
