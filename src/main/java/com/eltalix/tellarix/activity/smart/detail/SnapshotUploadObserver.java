/*
 * Handles the addCameraPic response. An OK response shows a success toast. A picType 2 snapshot
 * reloads the saved camera positions whether or not the response was OK. The activity is passed in
 * as the RxLifecycle.
 */
package com.eltalix.tellarix.activity.smart.detail;

import com.eltalix.tellarix.app.App;

import lib.base.core.http.HttpSubscriber;
import common.base.framework.rx.RxLifecycle;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

public class SnapshotUploadObserver extends HttpSubscriber<CernoHttpCommonResponse<String>> {

    public final SnapshotUploadTask uploadTask;

    public SnapshotUploadObserver(SnapshotUploadTask uploadTask, RxLifecycle lifecycle) {
        super(lifecycle);
        this.uploadTask = uploadTask;
    }

    @Override
    public void onNext(CernoHttpCommonResponse<String> stringCernoHttpCommonResponse) {
        super.onNext(stringCernoHttpCommonResponse);
        if (stringCernoHttpCommonResponse.isResponseOK()) {
            ToastUtils.makeText(App.getInstance(), "抓拍成功").show();
        }
        // picType 2 adds a saved position, so the track marks are rebuilt.
        if (uploadTask.callback.picType == 2) {
            uploadTask.callback.activity.loadCameraPics();
        }
    }
}
