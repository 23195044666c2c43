// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.android.user.bean;

public class User {
    private String uid;
    private String username;
    private String phoneCode;
    private String mobile;
    private String email;

    public User() {
    }

    public User(String uid, String username, String phoneCode, String mobile, String email) {
        this.uid = uid;
        this.username = username;
        this.phoneCode = phoneCode;
        this.mobile = mobile;
        this.email = email;
    }

    public String getUid() { return uid; }
    public String getUsername() { return username; }
    public String getPhoneCode() { return phoneCode; }
    public String getMobile() { return mobile; }
    public String getEmail() { return email; }
}
