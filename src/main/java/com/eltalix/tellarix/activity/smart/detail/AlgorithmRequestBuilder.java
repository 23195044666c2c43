/*
 * Records a camera snapshot on the server together with the camera's state at that time.
 * SnapshotUploadTask uses this as the flatMap step after the image upload. apply gets the
 * SnapPicturesModel from that upload and builds an addCameraPic request. The request holds the
 * agent code, device id, picture type and image URL, plus an algorithmData array. That array takes
 * temperature, pan, tilt, rail position and zoom from the PatrolRobotActivity reached through
 * uploadTask.callback.activity. These fields are read when the upload response arrives, not when
 * the frame was grabbed.
 */
package com.eltalix.tellarix.activity.smart.detail;

import com.eltalix.tellarix.model.robot.SnapPicturesModel;

import app.api.core.ApiClient;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlgorithmRequestBuilder implements Function<SnapPicturesModel, ObservableSource<CernoHttpCommonResponse<String>>> {

    /**
     * Gives access to the callback's picType and the activity whose polled fields fill the
     * request.
     */
    public final SnapshotUploadTask uploadTask;

    public AlgorithmRequestBuilder(SnapshotUploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public ObservableSource<CernoHttpCommonResponse<String>> apply(SnapPicturesModel models) throws Exception {

        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        // Takes the agent code from the first device item only. An empty item list makes get(0)
        // throw inside apply, and RxJava delivers that to the subscriber as an error.
        request.put("agentId", uploadTask.callback.activity.equipmentDetail
                .getItems().get(0).getAgentCode());
        request.put("deviceId", uploadTask.callback.activity.equipmentDetail.getCim());
        request.put("picType", uploadTask.callback.picType);
        request.put("url", models.getUrl());

        // Holds six {algorithmType, val} objects in a fixed order. The server receives them as one
        // JSON array under algorithmData.
        JSONArray jsonArray = new JSONArray();

        JSONObject object1 = new JSONObject();
        object1.put("algorithmType", "HighTempAlarm");
        // temperature is the two-decimal string built in updateDetailOnlineStatus, so this entry
        // carries a string rather than a number.
        object1.put("val", uploadTask.callback.activity.temperature);
        jsonArray.put(object1);

        JSONObject object2 = new JSONObject();
        object2.put("algorithmType", "Leaking");
        // Leaking always sends 0.
        object2.put("val", 0);
        jsonArray.put(object2);

        JSONObject object3 = new JSONObject();
        object3.put("algorithmType", "TargetPan");
        // The Target* entries carry the actual* values last copied from polling, not the
        // activity's target* fields.
        object3.put("val", uploadTask.callback.activity.actualPan);
        jsonArray.put(object3);

        JSONObject object4 = new JSONObject();
        object4.put("algorithmType", "TargetTilt");
        object4.put("val", uploadTask.callback.activity.actualTilt);
        jsonArray.put(object4);

        JSONObject object5 = new JSONObject();
        object5.put("algorithmType", "TargetPosition");
        object5.put("val", uploadTask.callback.activity.actualPosition);
        jsonArray.put(object5);

        JSONObject object6 = new JSONObject();
        object6.put("algorithmType", "TargetZoom");
        object6.put("val", uploadTask.callback.activity.actualZoom);
        jsonArray.put(object6);

        request.put("algorithmData", jsonArray);
        // flatMap subscribes to the observable returned here, so the upload and this call form one
        // chain.
        return ApiClient.getInstance().addCameraPic(request.toRequestBody());
    }
}
