package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChangePwdErrorListener implements Response.ErrorListener {

    final ChangePasswordTask activity;


    ChangePwdErrorListener(final ChangePasswordTask activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed before the message so it never outlives the failed request.
        activity.activity.loadingDialog.dismiss();
        activity.activity.showMessage(error.getMessage());
    }
}
