/*
 * Finds the ten views of the lighting detail screen by id and stores them in the activity's public
 * fields, then clears them again in unbind. Each lookup uses ButterKnife's findRequiredViewAsType,
 * which throws when a view is missing or has the wrong type. The field name in each string only
 * appears in that error message.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class PublicAreaLightingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  public PublicAreaLightingDetailActivity target;

  public PublicAreaLightingDetailActivity_ViewBinding(PublicAreaLightingDetailActivity target,
      View source) {
    this.target = target;

    // Each call needs the id to exist in the layout inflated under source, and the view must be of
    // the given class.
    target.dataShowTxt = Utils.findRequiredViewAsType(source, R.id.dataShowTxt, "field 'dataShowTxt'", TextView.class);
    target.modeControlTxt = Utils.findRequiredViewAsType(source, R.id.modeControlTxt, "field 'modeControlTxt'", TextView.class);
    target.bacImg = Utils.findRequiredViewAsType(source, R.id.bacImg, "field 'bacImg'", ImageView.class);
    target.modeLayout = Utils.findRequiredViewAsType(source, R.id.modeLayout, "field 'modeLayout'", RelativeLayout.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", RelativeLayout.class);
    target.modeControlImg = Utils.findRequiredViewAsType(source, R.id.modeControlImg, "field 'modeControlImg'", ImageView.class);
    target.dataShowImg = Utils.findRequiredViewAsType(source, R.id.dataShowImg, "field 'dataShowImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    // The field ccbNameTvv is bound to the id ccbName_tv, and collectingWellCodeTv to
    // collectingWellCode_tv, so layout ids and field names differ here.
    target.ccbNameTvv = Utils.findRequiredViewAsType(source, R.id.ccbName_tv, "field 'ccbNameTvv'", TextView.class);
    target.collectingWellCodeTv = Utils.findRequiredViewAsType(source, R.id.collectingWellCode_tv, "field 'collectingWellCodeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicAreaLightingDetailActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before the fields are cleared.
    this.target = null;

    // After this, any access to these fields in the activity sees null.
    target.dataShowTxt = null;
    target.modeControlTxt = null;
    target.bacImg = null;
    target.modeLayout = null;
    target.dataLayout = null;
    target.modeControlImg = null;
    target.dataShowImg = null;
    target.titleTxt = null;
    target.ccbNameTvv = null;
    target.collectingWellCodeTv = null;
  }
}
