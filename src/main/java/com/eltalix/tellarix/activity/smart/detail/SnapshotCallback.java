package com.eltalix.tellarix.activity.smart.detail;

import android.graphics.Bitmap;

import h.c0.a.m.e_2;

import java.io.File;

/**
 * Receives the snapshot bitmap, saves it, then posts the upload to the UI thread.
 */
public class SnapshotCallback implements e_2 {

    public final PatrolRobotActivity activity;

    public final int picType;

    public SnapshotCallback(PatrolRobotActivity activity, int picType) {
        this.activity = activity;
        this.picType = picType;
    }

    @Override
    public void a(Bitmap bitmap) {
        // A missing bitmap or a failed save ends the chain with no message.
        if (bitmap == null) {
            return;
        }

        final File file = activity.saveBitmapToFile(bitmap);
        if (file == null) {
            return;
        }


        activity.runOnUiThread(new SnapshotUploadTask(this, file));
    }
}
