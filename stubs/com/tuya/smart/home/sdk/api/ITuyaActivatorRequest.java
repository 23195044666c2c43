// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

public interface ITuyaActivatorRequest {
    void getActivatorToken(long homeId, ITuyaActivatorGetToken callback);

    ITuyaActivator newMultiActivator(ActivatorBuilder builder);

    ITuyaActivator newGwSubDevActivator(TuyaGwSubDevActivatorBuilder builder);

    ITuyaActivator newGwActivator(TuyaGwActivatorBuilder builder);

    ITuyaGwActivator newTuyaGwActivator();
}
