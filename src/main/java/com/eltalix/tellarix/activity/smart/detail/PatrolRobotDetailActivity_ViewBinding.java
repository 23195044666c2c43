/*
 * Looks up seven views of PatrolRobotDetailActivity under source when the binding is constructed,
 * and writes each into the activity's field of the same name. unbind later nulls the same seven
 * fields and drops the target, so it may run only once per binding. Every lookup is required, so a
 * missing id or a view of another type throws at bind time, with a message naming the field.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.video.ControlVideo;
import com.eltalix.tellarix.widget.video.TrackAxisView2;
import com.hedan.textdrawablelibrary.TextViewDrawable;

public class PatrolRobotDetailActivity_ViewBinding implements Unbinder {
  public PatrolRobotDetailActivity target;

  public PatrolRobotDetailActivity_ViewBinding(PatrolRobotDetailActivity target, View source) {
    this.target = target;

    // all_tv is cast to TextViewDrawable, and track_axis_view and videoPlayer to custom widget
    // classes, so the layout must declare those ids with those classes.
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextViewDrawable.class);
    target.history_tv = Utils.findRequiredViewAsType(source, R.id.history_tv, "field 'history_tv'", ImageView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.track_axis_view = Utils.findRequiredViewAsType(source, R.id.track_axis_view, "field 'track_axis_view'", TrackAxisView2.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", ControlVideo.class);
    target.constraint_layout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraint_layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PatrolRobotDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.all_tv = null;
    target.history_tv = null;
    target.group = null;
    target.recyclerView = null;
    target.track_axis_view = null;
    target.videoPlayer = null;
    target.constraint_layout = null;
  }
}
