/*
 * Sends the second request of a snapshot upload. It takes the model returned by the file upload
 * and builds a form holding the first item's agent code, the equipment's getCim value, the capture
 * type and the uploaded picture's URL. It adds an array of algorithm entries filled from the
 * activity's current readings and returns the addCameraPic call. UploadTask uses it as the flatMap
 * step after the upload, so it runs only once a model has arrived. The activity's fields are read
 * at that moment, not when the picture was taken.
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

public class AlgorithmDataRequest implements Function<SnapPicturesModel, ObservableSource<CernoHttpCommonResponse<String>>> {

        /**
         * Only its callback is read here, for the capture type and for the activity whose readings
         * fill the request.
         */
        public final UploadTask uploadTask;

        public AlgorithmDataRequest(UploadTask uploadTask) {
            this.uploadTask = uploadTask;
        }

        @Override
        public ObservableSource<CernoHttpCommonResponse<String>> apply(SnapPicturesModel snapPicturesModel) throws Exception {
            CernoHttpCommonRequest request = new CernoHttpCommonRequest();
            // Only the first item is used; an empty item list makes get(0) throw inside apply, and
            // RxJava passes that on as an error to the subscriber.
            request.put("agentId", uploadTask.callback.activity.equipmentDetail.getItems().get(0).getAgentCode());
            request.put("deviceId", uploadTask.callback.activity.equipmentDetail.getCim());
            request.put("picType", uploadTask.callback.captureType);
            request.put("url", snapPicturesModel.getUrl());

            // Each entry pairs an algorithmType label with a val. The order is fixed: temperature,
            // leaking, pan, tilt, position, zoom.
            JSONArray array = new JSONArray();
            JSONObject temperatureObj = new JSONObject();
            temperatureObj.put("algorithmType", "HighTempAlarm");
            // temperature is the two-decimal string set by updateDetailOnlineStatus. It is null
            // before any status update, and org.json then leaves out the val key for this entry.
            temperatureObj.put("val", uploadTask.callback.activity.temperature);
            array.put(temperatureObj);

            JSONObject leakingObj = new JSONObject();
            leakingObj.put("algorithmType", "Leaking");
            // Leaking is always sent as 0; no reading feeds it.
            leakingObj.put("val", 0);
            array.put(leakingObj);

            JSONObject panObj = new JSONObject();
            panObj.put("algorithmType", "TargetPan");
            panObj.put("val", uploadTask.callback.activity.nowRealPan);
            array.put(panObj);

            JSONObject tiltObj = new JSONObject();
            tiltObj.put("algorithmType", "TargetTilt");
            tiltObj.put("val", uploadTask.callback.activity.nowRealTilt);
            array.put(tiltObj);

            JSONObject positionObj = new JSONObject();
            positionObj.put("algorithmType", "TargetPosition");
            positionObj.put("val", uploadTask.callback.activity.nowRealPosition);
            array.put(positionObj);

            JSONObject zoomObj = new JSONObject();
            zoomObj.put("algorithmType", "TargetZoom");
            zoomObj.put("val", uploadTask.callback.activity.nowRealZoom);
            array.put(zoomObj);

            request.put("algorithmData", array);
            // flatMap subscribes to this observable, so its response is what reaches
            // UploadObserver.
            return ApiClient.getInstance().addCameraPic(request.toRequestBody());
        }
    }
