/*
 * Handles the reply to the third-party account login. A usable body is stripped of its
 * social_network array and cached as user info, the token given at construction is saved, and
 * "key_third_login" is set to false. Otherwise the loading dialog closes with a failure toast.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.control.InputHelper;
import com.cydalin.dfnclient.control.SettingsStore;
import com.cydalin.utils.SpUtils;

class ThirdLoginListener  implements Response.Listener<String> {

    final LoginActivity activity;

    final String token;


    ThirdLoginListener(final LoginActivity activity, final String token ) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onResponse(String response) {
        processResponse(response);
    }

    public void processResponse(String thirdResponse) {
        if(InputHelper.isUsableValue(thirdResponse)){
            // Drop the social_network array before caching the user info
            String oldStr = "\"social_network\":\\[.*?\\],";
            thirdResponse = thirdResponse.replaceFirst(oldStr,"");
            SpUtils.saveUserInfo(activity, thirdResponse);
            // The token comes from the constructor, not from the reply, so each instance saves
            // only the token it was created with.
            SpUtils.saveThirdLoginToken(activity.getApplicationContext(), token);
            SettingsStore.getInstance(activity).putBoolean("key_third_login", false);
        }else{
            activity.loadingDialog.dismiss();
            activity.showToast(R.string.login_third_fail);
        }
    }
}
