/*
 * Uploads the saved snapshot as a multipart form with a fixed bucket field. It then chains
 * AlgorithmRequestBuilder, which registers the returned picture URL with the camera's state. The
 * chain runs when posted to the UI thread by SnapshotCallback. SnapshotUploadObserver subscribes
 * to it, bound to the activity and reporting errors to it.
 */
package com.eltalix.tellarix.activity.smart.detail;

import app.api.core.ApiClient;

import io.reactivex.ObservableSource;

import lib.base.core.http.RequestHelper;

import java.io.File;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SnapshotUploadTask implements Runnable {

    public final SnapshotCallback callback;

    public final File file;

    public SnapshotUploadTask(SnapshotCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("bucket", "pms");
        builder.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file));

        // flatMap issues addCameraPic only after fetchSnapPictures returns the uploaded picture's
        // URL.
        ObservableSource<CernoHttpCommonResponse<String>> snapPicturesModel =
                ApiClient.getInstance().
                        fetchSnapPictures(builder.build())
                        .flatMap(new AlgorithmRequestBuilder(this));

        RequestHelper.subscribe(snapPicturesModel,
                new SnapshotUploadObserver(this, callback.activity).setShow(false)
                        .setErrorUIReference(callback.activity));
    }

}
