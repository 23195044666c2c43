/*
 * Binds the attribute screen's twelve views into the activity's public fields and later clears
 * them. The constructor resolves each id under the given root and casts it to the field's type.
 * unbind nulls every field and may be called once.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.DrawableCenterRadioButton;

public class EquipmentAttrActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; a null value afterwards marks the bindings as
   * cleared.
   */
  public EquipmentAttrActivity activity;

  public EquipmentAttrActivity_ViewBinding(EquipmentAttrActivity activity, View view) {
    this.activity = activity;

    activity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    activity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.et_value = Utils.findRequiredViewAsType(view, R.id.et_value, "field 'et_value'", EditText.class);
    activity.tv_unit = Utils.findRequiredViewAsType(view, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    activity.seekBar = Utils.findRequiredViewAsType(view, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    activity.radioGroup = Utils.findRequiredViewAsType(view, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The five operator buttons are looked up as the custom radio button type, so the layout must
    // declare that class for these ids.
    activity.rb_1 = Utils.findRequiredViewAsType(view, R.id.rb_1, "field 'rb_1'", DrawableCenterRadioButton.class);
    activity.rb_2 = Utils.findRequiredViewAsType(view, R.id.rb_2, "field 'rb_2'", DrawableCenterRadioButton.class);
    activity.rb_3 = Utils.findRequiredViewAsType(view, R.id.rb_3, "field 'rb_3'", DrawableCenterRadioButton.class);
    activity.rb_4 = Utils.findRequiredViewAsType(view, R.id.rb_4, "field 'rb_4'", DrawableCenterRadioButton.class);
    activity.rb_5 = Utils.findRequiredViewAsType(view, R.id.rb_5, "field 'rb_5'", DrawableCenterRadioButton.class);
    activity.tv_next = Utils.findRequiredViewAsType(view, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipmentAttrActivity activity = this.activity;
    // A second call to unbind throws rather than nulling fields that are already cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.iv_back = null;
    activity.tv_title = null;
    activity.et_value = null;
    activity.tv_unit = null;
    activity.seekBar = null;
    activity.radioGroup = null;
    activity.rb_1 = null;
    activity.rb_2 = null;
    activity.rb_3 = null;
    activity.rb_4 = null;
    activity.rb_5 = null;
    activity.tv_next = null;
  }
}
