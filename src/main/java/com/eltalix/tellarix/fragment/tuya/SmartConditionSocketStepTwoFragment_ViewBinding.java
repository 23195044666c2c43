/*
 * Fills SmartConditionSocketStepTwoFragment's submitBtn field from the view with that id in
 * source. unbind sets the field back to null so the fragment holds no view after teardown.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class SmartConditionSocketStepTwoFragment_ViewBinding implements Unbinder {
  public SmartConditionSocketStepTwoFragment target;

  public SmartConditionSocketStepTwoFragment_ViewBinding(SmartConditionSocketStepTwoFragment target,
      View source) {
    this.target = target;

    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SmartConditionSocketStepTwoFragment target = this.target;
    // Repeated unbind calls fail with IllegalStateException because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
  }
}
