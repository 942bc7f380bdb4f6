/*
 * Shared base for the Volley reply listeners: it keeps the context it was built with and refreshes
 * the signed-in user from that context.
 */
package com.cydalin.dfnclient.personal.activity;

import android.content.Context;

import com.android.volley.Response;
import com.cydalin.dfnclient.personal.UserManager;

/**
 * Base of the account reply listeners: once a reply has been stored, the signed-in user is read
 * again from the context's stored values.
 */
abstract class BaseResponseListener<T> implements Response.Listener<T> {

    final Context context;

    BaseResponseListener(Context context) {
        this.context = context;
    }

    /**
     * The user is reread only when a subclass calls this. Nothing in this class calls it from
     * onResponse.
     */
    public void processResponse(T response) {
        UserManager.getInstance().init(context);
    }
}
