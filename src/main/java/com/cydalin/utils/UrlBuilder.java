/*
 * Builds each endpoint's URL from ApiUrls.interfaceUrl, a path and alternating name/value pairs.
 * Both interfaceUrl and the token from SpUtils are read at the moment of each call. Reassigning
 * interfaceUrl, or saving or clearing a token, therefore changes every URL built afterwards.
 */
package com.cydalin.utils;

import android.content.Context;
import android.net.Uri;

/**
 * The API's URLs under ApiUrls.interfaceUrl; the signed-in calls carry the stored access token.
 */
public class UrlBuilder {

    /**
     * Params must come as name, value pairs; an odd count makes params[i + 1] throw
     * ArrayIndexOutOfBoundsException. Only values are percent-encoded, and names are appended as
     * given. Example: url("/x.json", "a", "b c", "d", "1") gives interfaceUrl +
     * "/x.json?a=b%20c&d=1".
     */
    private static String url(String path, String... params) {
        StringBuilder builder = new StringBuilder(ApiUrls.interfaceUrl).append(path);
        for (int i = 0; i < params.length; i += 2) {
            builder.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(Uri.encode(params[i + 1]));
        }
        return builder.toString();
    }

    public static String getLoginUrl(Context context, String email, String password) {
        return url("/login.json", "email", email, "password", password);
    }

    public static String getThirdLoginUrl(Context context, String memberId) {
        return url("/third_login.json", "member_id", memberId, "access_token", SpUtils.getAccessToken(context));
    }

    public static String getUserInfoUrl(Context context) {
        return url("/user_info.json", "access_token", SpUtils.getAccessToken(context));
    }

    public static String getEditUserInfoUrl(Context context, String firstname, String lastname) {
        return url("/user_edit.json", "access_token", SpUtils.getAccessToken(context),
                "firstname", firstname, "lastname", lastname);
    }

    public static String getAvatarUploadUrl(Context context) {
        return url("/avatar_upload.json", "access_token", SpUtils.getAccessToken(context));
    }

    public static String getLogoutUrl(Context context) {
        return url("/logout.json", "access_token", SpUtils.getAccessToken(context));
    }

    public static String getChangePasswordUrl(Context context, String oldPassword, String newPassword) {
        return url("/change_password.json", "access_token", SpUtils.getAccessToken(context),
                "old_password", oldPassword, "new_password", newPassword);
    }

    /**
     * The call history of the signed-in member.
     */
    public static String buildUrl(Context context, int page, int pageSize, String orderBy, String order, boolean expert) {
        // Page and pageSize are written in decimal and expert as "true" or "false". orderBy and
        // order pass through as given, apart from encoding.
        return url("/call_history.json", "access_token", SpUtils.getAccessToken(context),
                "page", String.valueOf(page), "page_size", String.valueOf(pageSize),
                "order_by", orderBy, "order", order, "expert", String.valueOf(expert));
    }

    public static String getExpertsUrl(Context context, int page, int pageSize) {
        return url("/experts.json", "page", String.valueOf(page), "page_size", String.valueOf(pageSize));
    }
}
