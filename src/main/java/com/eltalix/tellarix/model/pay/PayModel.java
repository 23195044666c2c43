/*
 * Carries the parts of a payment request (auth, data, third system ID, transaction code and url)
 * as public String fields with plain getters and setters. It has no logic, no constructor and no
 * defaults, so every field stays null until it is set.
 */
package com.eltalix.tellarix.model.pay;

import net.talretra.framework.rx.model.BaseModel;

public class PayModel extends BaseModel {
    public String auth;
    public String data;
    public String thirdSysID;
    public String txCode;
    public String url;

    public String getAuth() {
        return auth;
    }

    public String getData() {
        return data;
    }

    public String getThirdSysID() {
        return thirdSysID;
    }

    public String getTxCode() {
        return txCode;
    }

    public String getUrl() {
        return url;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setThirdSysID(String thirdSysID) {
        this.thirdSysID = thirdSysID;
    }

    public void setTxCode(String txCode) {
        this.txCode = txCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
