package com.eltalix.tellarix.model;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Answer of the token refresh call (and of the web page's deviceRefreshToken message): the new
 * access and refresh tokens.
 */
public class RefreshTokenModel extends BaseModel {
    private String access_token;
    private String refresh_token;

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
}
