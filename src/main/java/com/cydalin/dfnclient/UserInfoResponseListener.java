package com.cydalin.dfnclient;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cydalin.dfnclient.control.InputHelper;
import com.cydalin.utils.SpUtils;

class UserInfoResponseListener implements com.android.volley.Response.Listener {
    final MainActivity activity;

    UserInfoResponseListener(MainActivity activity1) {
        activity = activity1;
    }

    public void onResponse(Object obj) {
        parseUserInfo((String) obj);
    }

    public void parseUserInfo(String str) {
        if (InputHelper.isUsableValue(str)) {
            com.cydalin.dfnclient.personal.bean.UserInfoBean userinfobean;
            String s;
            str = str.replaceFirst("\"social_network\":\\[.*?\\],", "");
            SpUtils.saveUserInfo(activity, str);
            userinfobean = (com.cydalin.dfnclient.personal.bean.UserInfoBean) (new Gson()).fromJson(str,
                    com.cydalin.dfnclient.personal.bean.UserInfoBean.class);
            activity.nicknameView.setText(userinfobean.getNickname());
            s = userinfobean.getAvatar();
            Glide.with(activity).load(s).asBitmap().placeholder(R.drawable.avatar_default)
            .centerCrop().into(new UserAvatarTarget(this, activity.avatarView));
        }
    }
}
