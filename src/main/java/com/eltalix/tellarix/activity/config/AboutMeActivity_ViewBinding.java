/*
 * ButterKnife binding for AboutMeActivity: looks up its two link views and the version label in
 * the layout, and clears them in unbind.
 */
package com.eltalix.tellarix.activity.config;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.waterView.LinearTextViewDrawable;

public class AboutMeActivity_ViewBinding implements Unbinder {
  public AboutMeActivity target;

  /**
   * findRequiredViewAsType throws when an id is missing or the view is not the expected class,
   * such as LinearTextViewDrawable for the links.
   */
  public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
    this.target = target;

    target.userServiceText = Utils.findRequiredViewAsType(source, R.id.userServiceText, "field 'userServiceText'", LinearTextViewDrawable.class);
    target.privacyText = Utils.findRequiredViewAsType(source, R.id.privacyText, "field 'privacyText'", LinearTextViewDrawable.class);
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.versionTxt, "field 'versionTxt'", TextView.class);
  }

  /**
   * A repeat call throws; nulling the fields releases the views.
   */
  @Override
  public void unbind() {
    AboutMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userServiceText = null;
    target.privacyText = null;
    target.versionTxt = null;
  }
}
