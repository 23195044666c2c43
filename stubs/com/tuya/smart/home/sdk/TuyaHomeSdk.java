// Stand-in for the Tuya Home SDK's TuyaHomeSdk (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
// There is no Tuya cloud and no radio: TuyaCloud (beside this file) keeps accounts, homes, paired devices and a small list of
// devices waiting to be paired in memory, seeded at init from a JSON file: the system property tellarix.tuya.file, else
// tuya-seed.json beside this class (on the class path, or under stubs/ from the working directory). Results come back
// through the app's callbacks, asynchronously on the main looper.
package com.tuya.smart.home.sdk;

import android.app.Application;
import android.util.Log;

import com.tuya.smart.android.user.api.ITuyaUser;
import com.tuya.smart.home.sdk.api.ITuyaActivatorRequest;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;

public class TuyaHomeSdk {

    private static TuyaCloud cloud;

    /** Loads the seed afresh: accounts, homes and waiting devices start as the file says, nobody logged in. */
    public static synchronized void init(Application application) {
        cloud = TuyaCloud.load();
        Log.i(TuyaCloud.TAG, "init: " + cloud.summary());
    }

    public static void setDebugMode(boolean debug) {
        cloud().debug = debug;
    }

    /** Drops the device listeners the app registered; accounts, homes and pairing runs are kept. */
    public static void onDestroy() {
        if (cloud != null) {
            cloud.devListeners.clear();
        }
    }

    static synchronized TuyaCloud cloud() {
        if (cloud == null) {
            init(null);
        }
        return cloud;
    }

    public static ITuyaUser getUserInstance() {
        return cloud().user;
    }

    public static ITuyaHomeManager getHomeManagerInstance() {
        return cloud().homeManager;
    }

    public static ITuyaHome newHomeInstance(long homeId) {
        return cloud().newHome(homeId);
    }

    public static ITuyaActivatorRequest getActivatorInstance() {
        return cloud().activatorRequest;
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return cloud().newDevice(devId);
    }

    public static ITuyaGateway newGatewayInstance(String devId) {
        return cloud().newGateway(devId);
    }

    public static ITuyaHomeDataManager getDataInstance() {
        return cloud().dataManager;
    }

    public static ISceneService getSceneServiceInstance() {
        return cloud().sceneService;
    }
}
