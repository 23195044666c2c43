// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    /** Asks the device to report data point dpId: onSuccess, then onDpUpdate to this instance's listeners. */
    void getDp(String dpId, IResultCallback callback);

    void onDestroy();
}
