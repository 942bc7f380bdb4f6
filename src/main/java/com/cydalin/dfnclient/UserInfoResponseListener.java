/*
 * Handles a successful user-info response by storing the body and filling MainActivity's nickname
 * and avatar from it.
 */
package com.cydalin.dfnclient;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cydalin.dfnclient.control.InputHelper;
import com.cydalin.dfnclient.personal.bean.UserInfoBean;
import com.cydalin.utils.SpUtils;

class UserInfoResponseListener implements Response.Listener<String> {
    final MainActivity activity;

    UserInfoResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        parseUserInfo(response);
    }

    public void parseUserInfo(String response) {
        if (InputHelper.isUsableValue(response)) {
            // Removes the first social_network array and its trailing comma before the body is
            // stored and parsed. For example, {"a":1,"social_network":[2,3],"b":4} becomes
            // {"a":1,"b":4}; the lazy match stops at the first "]," after the key.
            response = response.replaceFirst("\"social_network\":\\[.*?\\],", "");
            SpUtils.saveUserInfo(activity, response);
            UserInfoBean userInfo = new Gson().fromJson(response, UserInfoBean.class);
            activity.nicknameView.setText(userInfo.getNickname());
            Glide.with(activity).load(userInfo.getAvatar()).asBitmap().placeholder(R.drawable.avatar_default)
            .centerCrop().into(new UserAvatarTarget(this, activity.avatarView));
        }
    }
}
