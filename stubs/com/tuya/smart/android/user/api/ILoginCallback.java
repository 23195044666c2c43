// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface ILoginCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
