/*
 * Handles a login reply. A usable body is stored, parsed into CommonLoginBean for its access token
 * and member id, and passed on to the third-party account login. An unusable body ends the attempt
 * with a toast and a "LoginFail" analytics event.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.personal.bean.CommonLoginBean;
import com.cydalin.dfnclient.control.InputHelper;
import com.cydalin.utils.AnalyticsTracker;
import com.cydalin.utils.SpUtils;

class LoginSuccessListener implements Response.Listener<String> {

    final LoginActivity activity;


    LoginSuccessListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        processResponse(response);
    }

    public void processResponse(final String response ) {
        if(InputHelper.isUsableValue(response)) {
            SpUtils.saveLoginResponse(activity.getApplicationContext(), response);
            // Stored as whole seconds in a string; for example, 1700000000123 ms becomes
            // "1700000000".
            SpUtils.saveLoginTime(activity, System.currentTimeMillis() / 1000 + "");
            CommonLoginBean loginInfo = new Gson().fromJson(response, CommonLoginBean.class);
            SpUtils.saveAccessToken(activity.getApplicationContext(), loginInfo.getAccess_token());
            // The access token is saved before this follow-up call, and the loading dialog is left
            // open on this path; only the failure branch below dismisses it.
            activity.loginThirdCommonAccount(loginInfo.getMember_id());

            AnalyticsTracker.getInstance().queueAction("LoginSuccess");
        }else{
            activity.loadingDialog.dismiss();
            activity.showToast(R.string.login_fail_text);
            AnalyticsTracker.getInstance().queueEvent("LoginFail", activity.getString(R.string.login_fail_text));
        }
    }
}
