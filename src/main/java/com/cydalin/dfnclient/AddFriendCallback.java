/*
 * Completion callback for the IM friend request made from the Help tab; the user ID is kept only
 * for the log line, and the message is kept for the toast.
 */
package com.cydalin.dfnclient;

import android.util.Log;
import android.widget.Toast;

import com.tencent.TIMCallBack;
import com.cydalin.dfnclient.custom.ToastUtil;

/**
 * The result of adding the expert as an IM friend: success is toasted.
 */
class AddFriendCallback implements TIMCallBack {
    final IdentityFragment fragment;
    final String userId;
    final String successMessage;

    AddFriendCallback(IdentityFragment fragment, String userId, String successMessage) {
        this.fragment = fragment;
        this.userId = userId;
        this.successMessage = successMessage;
    }

    public void onError(int code, String desc) {
        // On failure the IM error code and text are only logged, and the user is shown nothing.
        Log.i("AddFriendCallback", "add friend " + userId + " failed: " + code + " " + desc);
    }

    public void onSuccess() {
        ToastUtil.show(fragment.getContext(), successMessage, Toast.LENGTH_SHORT);
    }
}
