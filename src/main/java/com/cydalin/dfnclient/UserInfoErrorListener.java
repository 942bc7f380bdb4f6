/*
 * Receives failures of MainActivity's user-info request and changes nothing, so the header keeps
 * its current content.
 */
package com.cydalin.dfnclient;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserInfoErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    UserInfoErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
