// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.home.sdk.api;

public interface ITuyaGwSearcher {
    /** Reports each wired gateway waiting on the network, on the main looper. */
    void registerGwSearchListener(IGwSearchListener listener);

    void unRegisterGwSearchListener();
}
