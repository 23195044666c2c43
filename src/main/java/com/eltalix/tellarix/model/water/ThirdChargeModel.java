/*
 * Carries five string fields for a third-party charge request and renders the whole object as JSON
 * through toString. Printing or concatenating an instance therefore yields the JSON text rather
 * than the default class-and-hash form.
 */
package com.eltalix.tellarix.model.water;

import com.google.gson.Gson;

import net.talretra.framework.rx.model.BaseModel;

public class ThirdChargeModel extends BaseModel {

    public String thirdSysID;
    public String data;
    public String txCode;
    public String url;
    public String auth;

    public String getThirdSysID() {
        return thirdSysID;
    }

    public String getData() {
        return data;
    }

    public String getTxCode() {
        return txCode;
    }

    public String getUrl() {
        return url;
    }

    public String getAuth() {
        return auth;
    }

    public void setThirdSysID(String thirdSysID) {
        this.thirdSysID = thirdSysID;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTxCode(String txCode) {
        this.txCode = txCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    /** The cashier form as JSON, as PayCenterActivity hands it to the bank's page. */
    @Override
    public String toString() {
        // Builds a fresh Gson with default settings on every call, and those defaults leave null
        // fields out of the output.
        return new Gson().toJson(this);
    }
}
