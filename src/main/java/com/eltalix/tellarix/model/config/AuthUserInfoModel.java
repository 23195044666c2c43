/*
 * Holds the signed-in user's account record: an id, the login account, real name, mobile number
 * and e-mail, each a String read and written through plain accessors, plus a list of roles. It
 * carries no logic, so every value is exactly what was last set or deserialized.
 */
package com.eltalix.tellarix.model.config;

import net.talretra.framework.rx.model.BaseModel;

/**
 * The signed-in user's account details, also stored as JSON under "water_user_info".
 */
public class AuthUserInfoModel extends BaseModel {
    private String id;
    private String userAccount;
    private String realName;
    private String mobile;
    private String email;
    /**
     * Uses the same RolesBean element type as UserInfoModel's roles, so this list can be passed
     * straight to UserInfoModel.isAdopt.
     */
    private java.util.List<com.eltalix.tellarix.model.home.UserInfoModel.RolesBean> roles;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
