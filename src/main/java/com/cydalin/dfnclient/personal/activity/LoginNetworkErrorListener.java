/*
 * Handles a failed login request by closing the loading dialog and showing the third-party login
 * failure toast. Unlike LoginErrorListener, it queues no analytics event.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydalin.dfnclient.R;

class LoginNetworkErrorListener implements Response.ErrorListener {

    final LoginActivity activity;

    LoginNetworkErrorListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        activity.showToast(R.string.login_third_fail);
    }

}
