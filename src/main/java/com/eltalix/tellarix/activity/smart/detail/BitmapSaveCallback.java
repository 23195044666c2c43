package com.eltalix.tellarix.activity.smart.detail;

import android.graphics.Bitmap;

import h.c0.a.m.e_2;

import java.io.File;

/**
 * Receives the snapshot. A null bitmap or a failed save drops the capture silently.
 */
public class BitmapSaveCallback implements e_2 {
    public final int captureType;
    public final PatrolRobotDetailActivity activity;

    public BitmapSaveCallback(PatrolRobotDetailActivity activity, int captureType) {
        this.activity = activity;
        this.captureType = captureType;
    }

    @Override
    public void a(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        final File snapshotFile = activity.saveSnapshotFile(bitmap);
        if (snapshotFile == null) {
            return;
        }

        // The upload is started on the UI thread.
        activity.runOnUiThread(new UploadTask(this, snapshotFile));
    }
}
