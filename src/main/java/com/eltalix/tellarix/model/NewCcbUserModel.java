/*
 * Response model holding two lists of UsersBean, one for admins and one for common users. Fields
 * are public, and the plain getters and setters pass the lists through exactly as stored, null
 * included.
 */
package com.eltalix.tellarix.model;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class NewCcbUserModel extends BaseModel {


    public List<UsersBean> adminList;
    public List<UsersBean> commonList;

    public List<UsersBean> getAdminList() {
        return adminList;
    }

    public void setAdminList(List<UsersBean> adminList) {
        this.adminList = adminList;
    }

    public List<UsersBean> getCommonList() {
        return commonList;
    }

    public void setCommonList(List<UsersBean> commonList) {
        this.commonList = commonList;
    }


    /**
     * One user entry; its fields are public and also reachable through the accessors below.
     */
    public static class UsersBean extends BaseModel{

        public String id;
        public boolean operatorFlag;
        public String name;
        public String phone;
        public int roleType;
        public String userCode;

        /**
         * String constants naming the admin and normal user kinds.
         */
        public static final String ADMIN_USER="adminUser";
        public static final String NORMAL_USER="normalUser";

        /**
         * This is the only constructor and it takes userCode. A bean built here starts with the
         * other strings null, operatorFlag false and roleType 0.
         */
        public UsersBean(String userCode) {
            this.userCode = userCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isOperatorFlag() {
            return operatorFlag;
        }

        public void setOperatorFlag(boolean operatorFlag) {
            this.operatorFlag = operatorFlag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }
    }
}
