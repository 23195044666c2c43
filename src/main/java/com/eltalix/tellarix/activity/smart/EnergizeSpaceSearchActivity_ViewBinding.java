/*
 * Binds the search screen's six views into the activity's public fields and clears them again. The
 * constructor looks each id up under the given root view. unbind nulls the same fields and may run
 * only once.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class EnergizeSpaceSearchActivity_ViewBinding implements Unbinder {
  public EnergizeSpaceSearchActivity activity;

  /**
   * Each lookup fails if the id is absent from the layout or the view is not of the stated type,
   * so the layout and the field types must stay in step.
   */
  public EnergizeSpaceSearchActivity_ViewBinding(EnergizeSpaceSearchActivity activity, View view) {
    this.activity = activity;

    activity.cancelBtn = Utils.findRequiredViewAsType(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
    activity.searchEdit = Utils.findRequiredViewAsType(view, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    activity.deleteBtn = Utils.findRequiredViewAsType(view, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    activity.searchResultImg = Utils.findRequiredViewAsType(view, R.id.searchResultImg, "field 'searchResultImg'", ImageView.class);
    activity.noDataNoticeTxt = Utils.findRequiredViewAsType(view, R.id.noDataNoticeTxt, "field 'noDataNoticeTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    EnergizeSpaceSearchActivity activity = this.activity;
    // A second call throws instead of quietly succeeding; the activity reference is dropped first
    // so that this check works.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.cancelBtn = null;
    activity.recyclerView = null;
    activity.searchEdit = null;
    activity.deleteBtn = null;
    activity.searchResultImg = null;
    activity.noDataNoticeTxt = null;
  }
}
