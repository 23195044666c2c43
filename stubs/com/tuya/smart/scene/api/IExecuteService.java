// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.scene.api;

public interface IExecuteService {
    /** Asks the cloud to run the scene. */
    void executeSceneOnCloud(String sceneId);
}
