package com.eltalix.tellarix.model.home;

import net.talretra.framework.rx.model.BaseModel;

import java.util.List;

/**
 * The signed-in user's roles, stored as JSON under the "role_code" preference.
 */
public class UserInfoModel extends BaseModel {
    private List<RolesBean> roles;

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    /**
     * True when one of the roles has the given role code. A null list holds no role.
     */
    public static boolean isAdopt(List<RolesBean> roles, String roleCode) {
        if (roles == null || roleCode == null) {
            return false;
        }
        for (RolesBean role : roles) {
            if (role != null && roleCode.equals(role.getRoleCode())) {
                return true;
            }
        }
        return false;
    }

    public static class RolesBean extends BaseModel {
        private String roleCode;

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }
    }
}
