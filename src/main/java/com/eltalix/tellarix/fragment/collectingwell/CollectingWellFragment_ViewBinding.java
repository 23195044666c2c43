/*
 * Connects the ten view fields of CollectingWellFragment to views under an inflated layout, and
 * releases them in unbind. Each lookup uses findRequiredViewAsType, which throws an exception
 * naming the field when the view is missing or of another class. unbind nulls the same fields and
 * the target, so a second call throws IllegalStateException.
 */
package com.eltalix.tellarix.fragment.collectingwell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class CollectingWellFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null marks the binding as cleared.
   */
  public CollectingWellFragment target;

  public CollectingWellFragment_ViewBinding(CollectingWellFragment target, View source) {
    this.target = target;

    target.switchState1_tv = Utils.findRequiredViewAsType(source, R.id.switchState1_tv, "field 'switchState1_tv'", TextView.class);
    // switchState2_tv is looked up under R.id.switchState2_iv, matching the field's annotation,
    // and the view found must be a TextView.
    target.switchState2_tv = Utils.findRequiredViewAsType(source, R.id.switchState2_iv, "field 'switchState2_tv'", TextView.class);
    target.airFanWarning_iv = Utils.findRequiredViewAsType(source, R.id.airFanWarning_iv, "field 'airFanWarning_iv'", ImageView.class);
    target.collectingWellBg_iv = Utils.findRequiredViewAsType(source, R.id.collectingWellBg_iv, "field 'collectingWellBg_iv'", ImageView.class);
    target.switch_tv = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'switch_tv'", TextView.class);
    target.pump1_tv = Utils.findRequiredViewAsType(source, R.id.pump1_tv, "field 'pump1_tv'", TextView.class);
    target.pump2_tv = Utils.findRequiredViewAsType(source, R.id.pump2_tv, "field 'pump2_tv'", TextView.class);
    target.handle_tv = Utils.findRequiredViewAsType(source, R.id.handle_tv, "field 'handle_tv'", TextView.class);
    target.collectWellDes_tv = Utils.findRequiredViewAsType(source, R.id.collectWellDes_tv, "field 'collectWellDes_tv'", TextView.class);
    target.waterLevel_tv = Utils.findRequiredViewAsType(source, R.id.waterLevel_tv, "field 'waterLevel_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectingWellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    target.switchState1_tv = null;
    target.switchState2_tv = null;
    target.airFanWarning_iv = null;
    target.collectingWellBg_iv = null;
    target.switch_tv = null;
    target.pump1_tv = null;
    target.pump2_tv = null;
    target.handle_tv = null;
    target.collectWellDes_tv = null;
    target.waterLevel_tv = null;
  }
}
