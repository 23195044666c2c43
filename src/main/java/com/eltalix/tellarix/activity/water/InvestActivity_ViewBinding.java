/*
 * Connects each view field of InvestActivity to the view with the matching id inside the given
 * root view, typed to the field's class. unbind later sets every one of those fields to null and
 * drops the activity reference, so the same binding cannot be unbound twice. The constructor must
 * run before the activity uses its views, and unbind is only valid once after it.
 */
package com.eltalix.tellarix.activity.water;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airsaid.statelayout.StateLayout;
import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class InvestActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  public InvestActivity target;

  public InvestActivity_ViewBinding(InvestActivity target, View source) {
    this.target = target;

    // Fails if no view with this id exists or it has another type; the quoted text names the field
    // in that error message.
    target.historyBtn = Utils.findRequiredViewAsType(source, R.id.historyBtn, "field 'historyBtn'", Button.class);
    target.tv_ownerCode = Utils.findRequiredViewAsType(source, R.id.tv_ownerCode, "field 'tv_ownerCode'", TextView.class);
    target.tv_location_info = Utils.findRequiredViewAsType(source, R.id.tv_location_info, "field 'tv_location_info'", TextView.class);
    target.tv_village_info = Utils.findRequiredViewAsType(source, R.id.tv_village_info, "field 'tv_village_info'", TextView.class);
    target.tv_house_info = Utils.findRequiredViewAsType(source, R.id.tv_house_info, "field 'tv_house_info'", TextView.class);
    target.tv_rest_money = Utils.findRequiredViewAsType(source, R.id.tv_rest_money, "field 'tv_rest_money'", TextView.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.moneyEdit, "field 'moneyEdit'", EditText.class);
    target.investBtn = Utils.findRequiredViewAsType(source, R.id.investBtn, "field 'investBtn'", Button.class);
    target.rg_invest_money = Utils.findRequiredViewAsType(source, R.id.rg_invest_money, "field 'rg_invest_money'", RadioGroup.class);
    target.rb_100 = Utils.findRequiredViewAsType(source, R.id.rb_100, "field 'rb_100'", RadioButton.class);
    target.rb_300 = Utils.findRequiredViewAsType(source, R.id.rb_300, "field 'rb_300'", RadioButton.class);
    target.rb_500 = Utils.findRequiredViewAsType(source, R.id.rb_500, "field 'rb_500'", RadioButton.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_houseid = Utils.findRequiredViewAsType(source, R.id.tv_houseid, "field 'tv_houseid'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    InvestActivity target = this.target;
    // A second unbind call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to its views once they are
    // released.
    target.historyBtn = null;
    target.tv_ownerCode = null;
    target.tv_location_info = null;
    target.tv_village_info = null;
    target.tv_house_info = null;
    target.tv_rest_money = null;
    target.moneyEdit = null;
    target.investBtn = null;
    target.rg_invest_money = null;
    target.rb_100 = null;
    target.rb_300 = null;
    target.rb_500 = null;
    target.iv_back = null;
    target.tv_houseid = null;
    target.stateLayout = null;
  }
}
