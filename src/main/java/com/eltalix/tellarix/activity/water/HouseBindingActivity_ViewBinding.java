/*
 * Binds ten views of HouseBindingActivity's layout to its public fields and releases them again.
 * The constructor looks up each id in source and casts it to the field's type: the bind button,
 * four LinearViewDrawable rows, the code EditText, two address TextViews, the house panel and the
 * no-result layout. A missing view or a wrong type fails at once, naming the field in the message.
 * unbind clears its target reference first, then nulls each field, so the activity no longer holds
 * the views.
 */
package com.eltalix.tellarix.activity.water;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;

public class HouseBindingActivity_ViewBinding implements Unbinder {
  public HouseBindingActivity target;

  public HouseBindingActivity_ViewBinding(HouseBindingActivity target, View source) {
    this.target = target;

    // All of these lookups run before the activity's own initData and initView read the fields, so
    // a failure here surfaces first.
    target.HouseBindingBtn = Utils.findRequiredViewAsType(source, R.id.HouseBindingBtn, "field 'HouseBindingBtn'", Button.class);
    target.ll_identify = Utils.findRequiredViewAsType(source, R.id.ll_identify, "field 'll_identify'", LinearViewDrawable.class);
    target.ll_user_name = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'll_user_name'", LinearViewDrawable.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearViewDrawable.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearViewDrawable.class);
    target.et_user_code = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'et_user_code'", EditText.class);
    target.tv_location_one = Utils.findRequiredViewAsType(source, R.id.tv_location_one, "field 'tv_location_one'", TextView.class);
    target.tv_location_two = Utils.findRequiredViewAsType(source, R.id.tv_location_two, "field 'tv_location_two'", TextView.class);
    target.ly_house = Utils.findRequiredViewAsType(source, R.id.ly_house, "field 'ly_house'", ConstraintLayout.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseBindingActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.HouseBindingBtn = null;
    target.ll_identify = null;
    target.ll_user_name = null;
    target.ll_name = null;
    target.ll_phone = null;
    target.et_user_code = null;
    target.tv_location_one = null;
    target.tv_location_two = null;
    target.ly_house = null;
    target.ll_no_result = null;
  }
}
