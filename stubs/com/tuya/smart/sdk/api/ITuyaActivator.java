// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.sdk.api;

/** A pairing run: start finds the waiting devices it can reach and reports them to the builder's listener. */
public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
