/*
 * Carries two user lists, administrators and ordinary users, as Gson reads them from JSON that may
 * use either of two key names per list. Each UsersBean holds one account's identity and contact
 * fields, and its accountType can be compared with the NORMAL_USER or ADMIN_USER constants.
 */
package com.eltalix.tellarix.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Gson fills adminUsers from either adminUsers or adminList on input and writes it as adminUsers
 * on output; normalUsers works the same way with commonList.
 */
public class CcbUserModel extends BaseModel {

    /**
     * 管理员用户
     */
    @SerializedName(value = "adminUsers", alternate = {"adminList"})
    public List<UsersBean> adminUsers;
    /**
     * 普通用户
     */
    @SerializedName(value = "normalUsers", alternate = {"commonList"})
    public List<UsersBean> normalUsers;

    public List<UsersBean> getAdminUsers() {
        return adminUsers;
    }

    public List<UsersBean> getNormalUsers() {
        return normalUsers;
    }

    public void setAdminUsers(List<UsersBean> adminUsers) {
        this.adminUsers = adminUsers;
    }

    public void setNormalUsers(List<UsersBean> normalUsers) {
        this.normalUsers = normalUsers;
    }

    /**
     * UsersBean accepts phone as an alternate key for telphone, name for userName and roleType for
     * accountType, so responses using either naming fill the same fields.
     */
    public static class UsersBean extends BaseModel {

        /**普通用户*/
        public static final String NORMAL_USER = "normalUser";
        /**管理员*/
        public static final String ADMIN_USER = "adminUser";

        /**
         * 账号类型
         */
        @SerializedName(value = "accountType",alternate = {"roleType"})
        public String accountType;
        public String email;
        /**
         * enabled is kept as a raw int rather than a boolean, and no method here interprets its
         * value.
         */
        public int enabled;
        public int id;
        /**
         * 手机号码
         */
        public String mobile;
        /**
         * 运维账户标识
         */
        public boolean operatorFlag;
        /** 固定电话 */
        @SerializedName(value = "telphone",alternate = {"phone"})
        public String telphone;
        /**
         * 用户账号
         */
        public String userCode;
        /**
         * 用户名称
         */
        @SerializedName(value = "userName",alternate = {"name"})
        public String userName;

        /**
         * This is the only constructor and it takes an argument, so Gson creates instances without
         * running it and accountType then comes only from the accountType or roleType key.
         */
        public UsersBean(String accountType) {
            this.accountType = accountType;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getEmail() {
            return email;
        }

        public int getEnabled() {
            return enabled;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * operatorFlag is a primitive boolean, so an absent key leaves it false.
         */
        public boolean isOperatorFlag() {
            return operatorFlag;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOperatorFlag(boolean operatorFlag) {
            this.operatorFlag = operatorFlag;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
