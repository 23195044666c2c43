/*
 * Receives the bitmap from a video snapshot and saves it through the activity. When a file
 * results, it queues an upload of that file, carrying this callback's capture type, on the UI
 * thread.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.graphics.Bitmap;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;

import java.io.File;

public class BitmapSaveCallback implements GSYVideoShotListener {
    public final int captureType;
    public final PatrolRobotDetailActivity activity;

    public BitmapSaveCallback(PatrolRobotDetailActivity activity, int captureType) {
        this.activity = activity;
        this.captureType = captureType;
    }

    @Override
    public void getBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        final File snapshotFile = activity.saveSnapshotFile(bitmap);
        // A null file means saving failed, so nothing is uploaded.
        if (snapshotFile == null) {
            return;
        }

        // runOnUiThread runs the task at once when already on the UI thread, and otherwise posts
        // it.
        activity.runOnUiThread(new UploadTask(this, snapshotFile));
    }
}
