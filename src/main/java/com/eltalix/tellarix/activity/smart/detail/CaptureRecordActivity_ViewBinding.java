/*
 * ButterKnife view binding for CaptureRecordActivity. The constructor finds three views in source
 * and stores them in the activity's fields, and unbind sets those fields to null.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CaptureRecordActivity_ViewBinding implements Unbinder {
  public CaptureRecordActivity target;

  public CaptureRecordActivity_ViewBinding(CaptureRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaptureRecordActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.back_iv = null;
  }
}
