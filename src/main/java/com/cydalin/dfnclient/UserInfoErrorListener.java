package com.cydalin.dfnclient;

import com.android.volley.VolleyError;

class UserInfoErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    UserInfoErrorListener(MainActivity activity1) {
        activity = activity1;
    }

    public void onErrorResponse(VolleyError volleyerror) {
    }
}
