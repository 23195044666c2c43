/*
 * Binds the scene-space activity's close image, feed recycler view and edit button from a root
 * view, and clears them again on unbind. The constructor looks up each view by id and type,
 * failing if any is absent, and unbind nulls the same three fields.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneShowEnergizeSpaceActivity_ViewBinding implements Unbinder {
  public SceneShowEnergizeSpaceActivity target;

  public SceneShowEnergizeSpaceActivity_ViewBinding(SceneShowEnergizeSpaceActivity target,
      View source) {
    this.target = target;

    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SceneShowEnergizeSpaceActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.recyclerView = null;
    target.editBtn = null;
  }
}
