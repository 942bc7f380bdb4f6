/*
 * Fills the profile screen from a user-info reply. A usable body is stripped of its social_network
 * array, cached through SpUtils, and parsed into the activity's UserInfoBean, which then supplies
 * the nickname and the avatar loaded into a circular target.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.control.InputHelper;
import com.cydalin.dfnclient.personal.bean.UserInfoBean;
import com.cydalin.utils.SpUtils;

class PersonInfoResponseListener implements Response.Listener<String> {

    final PersonInfoActivity activity;


    PersonInfoResponseListener(final PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        processResponse(response);
    }

    public void processResponse(String response) {
        if (InputHelper.isUsableValue(response)) {
            // Drop the social_network array before caching the user info
            String oldStr = "\"social_network\":\\[.*?\\],";
            // The match needs the array to be followed by a comma, and the regex dot does not
            // cross line breaks, so an array written over several lines is left in place.
            response = response.replaceFirst(oldStr, "");
            SpUtils.saveUserInfo(activity, response);
            activity.userInfo = new Gson().fromJson(response, UserInfoBean.class);
            activity.nicknameView.setText(activity.userInfo.getNickname());
            Glide.with(activity).load(activity.userInfo.getAvatar()).asBitmap().placeholder(R.drawable.ic_personal_icon).centerCrop().into(new PersonInfoAvatarLoadTarget(this, activity.avatarView));
        }
    }
}
