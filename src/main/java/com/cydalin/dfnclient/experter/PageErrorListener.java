/*
 * Volley error listener for a page request: it closes the activity's loading dialog, logs the
 * error by its kind and then calls j() on the refresh list.
 */
package com.cydalin.dfnclient.experter;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cydalin.dfnclient.control.AppLogger;

class PageErrorListener implements Response.ErrorListener {
    final ExperterListActivity activity;

    PageErrorListener(ExperterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Dismissed first, so the dialog closes whatever kind of error arrived.
        activity.loadingDialog.dismiss();
        // Timeouts and auth failures get a one-line log; every other error prints its full stack
        // trace.
        if (volleyError instanceof TimeoutError) {
            AppLogger.error("TimeoutError");
        } else if (volleyError instanceof AuthFailureError) {
            AppLogger.error("AuthFailureError=" + volleyError.toString());
        } else {
            AppLogger.error("error:");
            volleyError.printStackTrace();
        }
        // Reached on every error path, as handlePage also ends with this call on every success
        // path.
        activity.refreshListView.j();
    }
}
