/*
 * Binds PatrolRobotActivity's single videoPlayer field to the ControlVideo with id videoPlayer and
 * clears it again on unbind, which may be called only once.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.video.ControlVideo;

public class PatrolRobotActivity_ViewBinding implements Unbinder {
  public PatrolRobotActivity target;

  /**
   * Binds the video player by id. A missing or mistyped view throws here, not later.
   */
  public PatrolRobotActivity_ViewBinding(PatrolRobotActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", ControlVideo.class);
  }

  @Override
  public void unbind() {
    PatrolRobotActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
