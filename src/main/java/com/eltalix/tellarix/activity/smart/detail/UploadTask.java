/*
 * Uploads a saved snapshot file as a multipart form to the "pms" bucket. It then chains the
 * picture-record request built by AlgorithmDataRequest and passes the final response to
 * UploadObserver, using the activity as lifecycle and error UI, with no loading dialog shown.
 */
package com.eltalix.tellarix.activity.smart.detail;

import app.api.core.ApiClient;

import java.io.File;

import lib.base.core.http.RequestHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadTask implements Runnable {
    public final BitmapSaveCallback callback;
    public final File file;


    public UploadTask(BitmapSaveCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("bucket", "pms");
        // The part takes the file's own name. OkHttp reads the file's bytes when the request body
        // is written, not when the body is created here.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file));
        RequestHelper.subscribeWithLoading(ApiClient.getInstance()
                .fetchSnapPictures(builder.build())
                .flatMap(new AlgorithmDataRequest(this)), new UploadObserver(this, callback.activity).setShow(false).setErrorUIReference(callback.activity));
    }
}
