/*
 * Handles the response to the picture-record request that ends a snapshot upload. On an OK
 * response, capture type 1 shows a success toast, and type 2 reloads the presets from the server
 * so the new viewpoint appears. Other types and non-OK responses get nothing beyond super.onNext.
 */
package com.eltalix.tellarix.activity.smart.detail;

import com.eltalix.tellarix.app.App;

import lib.base.core.http.HttpSubscriber;
import common.base.framework.rx.RxLifecycle;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

public class UploadObserver extends HttpSubscriber<CernoHttpCommonResponse<String>> {

        public final UploadTask uploadTask;

        public UploadObserver(UploadTask uploadTask, RxLifecycle lifecycle) {
            super(lifecycle);
            this.uploadTask = uploadTask;
        }

        @Override
        public void onNext(CernoHttpCommonResponse<String> stringCernoHttpCommonResponse) {
            super.onNext(stringCernoHttpCommonResponse);
            if (stringCernoHttpCommonResponse.isResponseOK()) {
                if (uploadTask.callback.captureType == 1) {
                    ToastUtils.makeSuccess(App.getInstance(), "抓拍成功").show();
                }
                if (uploadTask.callback.captureType == 2) {
                    //刷新点位
                    uploadTask.callback.activity.loadPresets();

                }
            }
        }
    }
