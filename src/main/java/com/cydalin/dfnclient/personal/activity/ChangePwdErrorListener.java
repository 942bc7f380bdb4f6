/*
 * Handles a failed change-password request by closing the processing dialog opened on click and
 * showing the Volley error's message as a toast.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChangePwdErrorListener implements Response.ErrorListener {

    final ChangePasswordTask task;


    ChangePwdErrorListener(final ChangePasswordTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        task.activity.loadingDialog.dismiss();
        task.activity.showToast(error.getMessage());
    }
}
