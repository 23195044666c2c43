// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.android.hardware.bean.HgwBean;

public interface IGwSearchListener {
    void onDevFind(HgwBean hgwBean);
}
