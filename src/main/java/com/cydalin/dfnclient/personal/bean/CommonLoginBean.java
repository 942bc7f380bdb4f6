/*
 * Read-only holder for the login reply. It has getters only and is filled by whatever parses the
 * reply into this class.
 */
package com.cydalin.dfnclient.personal.bean;

/**
 * The login reply: the new access token and the member it belongs to.
 */
public class CommonLoginBean {
    private String access_token;
    private String member_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getMember_id() {
        return member_id;
    }
}
