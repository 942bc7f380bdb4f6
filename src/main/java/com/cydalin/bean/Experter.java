/*
 * Read-only holder for one expert: with no setters and no constructor, its fields are filled only
 * by Gson's reflection while the JSON is parsed, and any field the JSON lacks stays null, or 0 for
 * have_store.
 */
package com.cydalin.bean;

import java.util.List;

/**
 * One expert of the experts API, mapped by Gson from the JSON names.
 */
public class Experter {
    private String im_id;
    private String nickname;
    private String avatar;
    private String country_url;
    private int have_store;
    private String store_addr;
    /**
     * May be null when the reply has no skills, which Info.getSkillInfo checks for.
     */
    private List<String> skills;
    private List<String> photos;

    public String getIm_id() {
        return im_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry_url() {
        return country_url;
    }

    public int getHave_store() {
        return have_store;
    }

    public String getStore_addr() {
        return store_addr;
    }

    public List<String> getSkills() {
        return skills;
    }

    public List<String> getPhotos() {
        return photos;
    }
}
