/*
 * Binds the seven views named in EditSceneNewActivity's layout to the activity's public fields,
 * and clears them again in unbind.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class EditSceneNewActivity_ViewBinding implements Unbinder {
  public EditSceneNewActivity target;

  /**
   * Each lookup goes by id and casts to the given class. The quoted field name is used in
   * ButterKnife's exception message when a view is missing or has the wrong type.
   */
  public EditSceneNewActivity_ViewBinding(EditSceneNewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
    target.replaceTxt = Utils.findRequiredViewAsType(source, R.id.replaceTxt, "field 'replaceTxt'", TextView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", Button.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", ConstraintLayout.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    EditSceneNewActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws IllegalStateException
    // instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
    target.replaceTxt = null;
    target.editBtn = null;
    target.noticeLayout = null;
    target.closeImg = null;
    target.noDataTxt = null;
  }
}
