/*
 * Wires fifteen views of the search-equipment fragment's layout into its public fields and later
 * clears them. The constructor finds each view in the inflated source by resource ID and casts it
 * to the field's declared type. unbind drops the fragment reference first and then nulls every
 * field. The constructor must therefore run before unbind, and unbind may run only once.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.CircularProgressView;
import com.eltalix.tellarix.widget.RadarScaleAndAlphaView;

public class SmartWifiGateSearchEquipmentFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public SmartWifiGateSearchEquipmentFragment target;

  public SmartWifiGateSearchEquipmentFragment_ViewBinding(SmartWifiGateSearchEquipmentFragment target,
      View source) {
    this.target = target;

    // Each lookup is required. If the ID is missing from source, or the view is not of the given
    // class, ButterKnife throws an IllegalStateException whose message uses the quoted field
    // description. The layout must therefore contain all fifteen IDs with matching view types.
    target.firstRadarScaleView = Utils.findRequiredViewAsType(source, R.id.firstRadarScaleView, "field 'firstRadarScaleView'", RadarScaleAndAlphaView.class);
    target.secondRadarScaleView = Utils.findRequiredViewAsType(source, R.id.secondRadarScaleView, "field 'secondRadarScaleView'", RadarScaleAndAlphaView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircularProgressView.class);
    target.findImg = Utils.findRequiredViewAsType(source, R.id.findImg, "field 'findImg'", ImageView.class);
    target.secondFindImg = Utils.findRequiredViewAsType(source, R.id.secondFindImg, "field 'secondFindImg'", ImageView.class);
    target.threeFindImg = Utils.findRequiredViewAsType(source, R.id.threeFindImg, "field 'threeFindImg'", ImageView.class);
    target.progressValueTxt = Utils.findRequiredViewAsType(source, R.id.progressValueTxt, "field 'progressValueTxt'", TextView.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.tv_devices_count = Utils.findRequiredViewAsType(source, R.id.tv_devices_count, "field 'tv_devices_count'", TextView.class);
    target.tv_secondStepLayout = Utils.findRequiredViewAsType(source, R.id.tv_secondStepLayout, "field 'tv_secondStepLayout'", TextView.class);
    target.tv_threeStepLayout = Utils.findRequiredViewAsType(source, R.id.tv_threeStepLayout, "field 'tv_threeStepLayout'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.noticeTxt = Utils.findRequiredViewAsType(source, R.id.noticeTxt, "field 'noticeTxt'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SmartWifiGateSearchEquipmentFragment target = this.target;
    // A second unbind call finds target null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields ends the fragment's references to the view hierarchy; any fragment code
    // that touches these fields afterwards will see null.
    target.firstRadarScaleView = null;
    target.secondRadarScaleView = null;
    target.iconImg = null;
    target.circleProgress = null;
    target.findImg = null;
    target.secondFindImg = null;
    target.threeFindImg = null;
    target.progressValueTxt = null;
    target.tv_times = null;
    target.tv_devices_count = null;
    target.tv_secondStepLayout = null;
    target.tv_threeStepLayout = null;
    target.titleTxt = null;
    target.noticeTxt = null;
    target.submitBtn = null;
  }
}
