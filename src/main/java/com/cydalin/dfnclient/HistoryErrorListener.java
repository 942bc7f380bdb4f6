/*
 * Volley error callback for the request for a history page.
 */
package com.cydalin.dfnclient;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydalin.dfnclient.control.AppLogger;

/**
 * Logs the failure, toasts it and ends a pull in progress; the records held stay shown.
 */
class HistoryErrorListener implements Response.ErrorListener {
    final HistoryActivity activity;

    HistoryErrorListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLogger.error("history: " + error);
        activity.showToast(R.string.request_error);
        // listView may still be null at this point, so j() is called only when the view exists.
        if (activity.listView != null)
            activity.listView.j();
    }
}
