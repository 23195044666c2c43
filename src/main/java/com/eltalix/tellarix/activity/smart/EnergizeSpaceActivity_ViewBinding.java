/*
 * Connects EnergizeSpaceActivity's five view fields, including the FeedRootRecyclerView list, to
 * views found by id under a root view, each of which must exist with the declared type. unbind
 * clears those fields and can be called only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class EnergizeSpaceActivity_ViewBinding implements Unbinder {
  public EnergizeSpaceActivity target;

  public EnergizeSpaceActivity_ViewBinding(EnergizeSpaceActivity target, View source) {
    this.target = target;

    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", Button.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    EnergizeSpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what marks the binding as released, so a later unbind
    // fails at the check above.
    this.target = null;

    target.closeImg = null;
    target.recyclerView = null;
    target.editBtn = null;
    target.noDataTxt = null;
    target.titleTxt = null;
  }
}
