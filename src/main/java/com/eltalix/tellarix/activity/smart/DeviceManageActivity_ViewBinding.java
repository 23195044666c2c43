/*
 * Connects the four view fields of DeviceManageActivity to the views found under source, and sets
 * them back to null on unbind. The activity's delayed tasks check smartRefreshLayout for null
 * because of that reset.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  public DeviceManageActivity target;

  public DeviceManageActivity_ViewBinding(DeviceManageActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or its view has a different type.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceManageActivity target = this.target;
    // Unbinding twice throws rather than clearing fields of an object it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.search_et = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
