package com.cydalin.dfnclient.personal;

import android.content.Context;
import android.text.TextUtils;

import com.cydalin.dfnclient.personal.bean.UserInfoBean;
import com.cydalin.utils.SpUtils;
import com.google.gson.Gson;

/**
 * The signed-in user: logged in while an access token is stored; the user info is the cached
 * reply that init reads.
 */
public class UserManager {

    private static UserManager instance;

    private UserInfoBean userInfo;

    public static synchronized UserManager getInstance() {
        if (instance == null)
            instance = new UserManager();
        return instance;
    }

    public void init(Context context) {
        String json = SpUtils.getUserInfo(context);
        userInfo = json == null ? null : new Gson().fromJson(json, UserInfoBean.class);
    }

    public boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(SpUtils.getAccessToken(context));
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getNickname(Context context) {
        return userInfo.getNickname();
    }

    public String getAccount(Context context) {
        return userInfo.getEmail();
    }

    public String getAvatarUrl() {
        return userInfo.getAvatar();
    }

    /**
     * Forgets the cached account; the caller drops the access token.
     */
    public void logout(Context context) {
        SpUtils.saveUserInfo(context, null);
        SpUtils.saveLoginResponse(context, null);
        userInfo = null;
    }
}
