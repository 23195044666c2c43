/*
 * Receives the frame grabbed by captureSnapshot and saves it through the activity. It then posts a
 * SnapshotUploadTask to the UI thread. A null bitmap or a failed save ends the snapshot silently.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.graphics.Bitmap;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;

import java.io.File;

public class SnapshotCallback implements GSYVideoShotListener {

    public final PatrolRobotActivity activity;

    public final int picType;

    public SnapshotCallback(PatrolRobotActivity activity, int picType) {
        this.activity = activity;
        this.picType = picType;
    }

    @Override
    public void getBitmap(Bitmap bitmap) {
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
