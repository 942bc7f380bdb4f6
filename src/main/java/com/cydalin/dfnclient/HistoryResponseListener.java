/*
 * Volley success callback for one history page: it parses the reply text, appends the records and
 * leaves the rebuild to the activity's handler.
 */
package com.cydalin.dfnclient;

import com.android.volley.Response;
import com.cydalin.dfnclient.control.AppLogger;
import com.cydalin.dfnlibrary.model.CallRecord;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Adds the reply's records to the activity's records and remembers the number of pages in
 * totalPages; an error reply is shown as a toast and changes nothing.
 */
class HistoryResponseListener implements Response.Listener<String> {
    final HistoryActivity activity;

    HistoryResponseListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A reply that has an error object counts as a failure even if it also has a list.
            if (json.has("error")) {
                activity.showToast(json.getJSONObject("error").optString("msg"));
                return;
            }
            // Records are appended, not replaced, so each page adds to the list; a reply without a
            // list throws JSONException, which is only logged.
            CallRecord[] list = new Gson().fromJson(json.getJSONArray("list").toString(), CallRecord[].class);
            activity.records.addAll(Arrays.asList(list));
            // optInt gives 0 when total_page is missing, and page < 0 is then false, so paging
            // stops.
            activity.totalPages = json.optInt("total_page");
            // The rebuild is handed to the handler instead of being done here.
            activity.handler.sendEmptyMessage(0);
        } catch (JSONException e) {
            AppLogger.error("history: " + e);
        }
    }
}
