/*
 * Holds user info read from replies and from the cache. Only the avatar can change after parsing;
 * PersonInfoEditActivity changes it before serialising the object back.
 */
package com.cydalin.dfnclient.personal.bean;

/**
 * The user-info reply, as cached once its social_network array is dropped.
 */
public class UserInfoBean {
    /**
     * member_id has no getter, so it is not read through this class, but Gson still writes it back
     * when the object is serialised.
     */
    private String member_id;
    private String email;
    private String nickname;
    private String firstname;
    private String lastname;
    private String avatar;

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
