/*
 * Handles a failed login request by closing the loading dialog and queuing a "LoginFail" analytics
 * event that carries the error's string form; no message is shown to the user.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydalin.utils.AnalyticsTracker;

class LoginErrorListener implements Response.ErrorListener {

    final LoginActivity activity;


    LoginErrorListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        AnalyticsTracker.getInstance().queueEvent("LoginFail", error.toString());
    }
}
