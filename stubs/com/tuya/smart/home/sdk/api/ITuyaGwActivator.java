// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.home.sdk.api;

public interface ITuyaGwActivator {
    ITuyaGwSearcher newSearcher();
}
