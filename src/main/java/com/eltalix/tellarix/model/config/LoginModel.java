package com.eltalix.tellarix.model.config;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Answer of a log-in: the tokens later calls carry and the user's id. After a password log-in
 * the app also keeps the typed account and password here, stored as JSON under "login_info".
 */
public class LoginModel extends BaseModel {
    private String access_token;
    private String refresh_token;
    private String user_id;
    private String userCode;
    private String password;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
