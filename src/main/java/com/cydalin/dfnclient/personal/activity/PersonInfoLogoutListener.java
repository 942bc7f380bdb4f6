/*
 * Completes logout once the server returns a usable reply: the account helper logs out, the
 * "key_third_login" setting is removed, and the stored access token is cleared. An unusable reply
 * only shows the request-error toast.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.control.InputHelper;
import com.cydalin.dfnclient.control.SettingsStore;
import com.cydalin.utils.SpUtils;

class PersonInfoLogoutListener implements Response.Listener<String>  {

    final PersonInfoActivity activity;

    PersonInfoLogoutListener(final PersonInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        processResponse(response);
    }

    public void processResponse(String response) {
        if (InputHelper.isUsableValue(response)) {
            activity.accountHelper.logout(activity);
            // Removing the key, rather than setting it to false as ThirdLoginListener does, leaves
            // no stored value for it at all.
            SettingsStore.getInstance(activity).remove("key_third_login");
            SpUtils.clearAccessToken(activity.getApplicationContext());
        } else {
            activity.showToast(R.string.request_error);
        }
    }
}
