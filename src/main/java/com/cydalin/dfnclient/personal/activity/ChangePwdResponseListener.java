/*
 * Reads the change-password reply as JSON. An "error" object produces a toast: a fixed
 * old-password message for code 470, or else the server's "msg" text. A reply with no error shows
 * a success toast and closes the screen.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.cydalin.dfnclient.R;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePwdResponseListener implements Response.Listener<String> {

    final ChangePasswordTask task;


    ChangePwdResponseListener(final ChangePasswordTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(String response) {
        processResponse(response);
    }

    public void processResponse(final String response) {
        // The dialog is dismissed first so it closes on every branch, including the parse failure
        // below.
        task.activity.loadingDialog.dismiss();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            // isNull is true both when "error" is absent and when it holds JSON null, so either
            // case counts as success.
            if (!jsonObject.isNull("error")) {
                jsonObject = jsonObject.optJSONObject("error");
                if (jsonObject.optInt("code") == 470) {
                    task.activity.showToast(R.string.old_password_incorrect_text);
                } else {
                    task.activity.showToast(jsonObject.optString("msg"));
                }
            } else {
                task.activity.showToast(R.string.change_pwd_success);
                task.activity.finish();
            }
        } catch (JSONException e) {
            // Unparseable JSON fails the request; the screen stays open.
            e.printStackTrace();
            task.activity.showToast(R.string.request_error);
        }
    }
}
