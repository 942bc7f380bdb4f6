/*
 * Fills the profile-edit screen from a user-info reply. A usable body has its social_network array
 * removed, is cached, and is parsed into the activity's UserInfoBean; that bean then sets the
 * first and last name fields and loads the circular avatar.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.control.InputHelper;
import com.cydalin.dfnclient.personal.bean.UserInfoBean;
import com.cydalin.utils.SpUtils;

class PersonInfoEditResponseListener implements Response.Listener<String> {

    final PersonInfoEditActivity activity;


    PersonInfoEditResponseListener(final PersonInfoEditActivity activity) {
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
            // The lazy match removes the first "social_network" array together with its trailing
            // comma; for example, {"id":1,"social_network":[],"name":"a"} becomes
            // {"id":1,"name":"a"}. If the array is the last member, there is no comma and nothing
            // changes.
            response = response.replaceFirst(oldStr, "");
            SpUtils.saveUserInfo(activity, response);
            activity.userInfo = new Gson().fromJson(response, UserInfoBean.class);
            activity.firstNameView.setText(activity.userInfo.getFirstname());
            activity.lastNameView.setText(activity.userInfo.getLastname());
            Glide.with(activity).load(activity.userInfo.getAvatar()).asBitmap().placeholder(R.drawable.ic_personal_icon).centerCrop().into(new PersonInfoEditAvatarTarget(this, activity.avatarView));
        }
    }
}
