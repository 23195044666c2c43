/*
 * Fills the view fields of PauValueDetailActivity in a single constructor call and empties them in
 * unbind. The lookups run one after another and do not depend on each other. If one throws, the
 * fields looked up before it stay set, and it and the fields after it are not assigned. The
 * activity can rely on every field being non-null only after the constructor has returned and
 * before unbind is called.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.DrawableCenterRadioButton;

/**
 * Binds 26 views of PauValueDetailActivity. Every lookup is required: the layout must contain each
 * id, and each view must be of the listed type, or binding throws and names the field. The three
 * mode radios are cast to DrawableCenterRadioButton, so the layout must declare them as that
 * class. Lookups search under source, so every id must be inside that view tree.
 */
public class PauValueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set before any lookup, so it already refers to the activity even when a later lookup throws.
   */
  public PauValueDetailActivity target;

  public PauValueDetailActivity_ViewBinding(PauValueDetailActivity target, View source) {
    // Assigned first, so unbind works on this target no matter how the lookups below turn out.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The title, name, status and location views are cast to TextView, so a TextView subclass
    // declared in the layout also passes the check.
    target.equipmentNameTxt = Utils.findRequiredViewAsType(source, R.id.equipmentNameTxt, "field 'equipmentNameTxt'", TextView.class);
    target.equipmentMainNameTxt = Utils.findRequiredViewAsType(source, R.id.equipmentMainNameTxt, "field 'equipmentMainNameTxt'", TextView.class);
    target.statusMainTitleTxt = Utils.findRequiredViewAsType(source, R.id.statusMainTitleTxt, "field 'statusMainTitleTxt'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
    target.switchImg = Utils.findRequiredViewAsType(source, R.id.switchImg, "field 'switchImg'", ImageView.class);
    target.machineImg = Utils.findRequiredViewAsType(source, R.id.machineImg, "field 'machineImg'", ImageView.class);
    // fan_iv and the five warning icons each need their own id, warning_1_iv through warning_5_iv.
    // The layout cannot reuse one id for several of them, because each field holds exactly one
    // view.
    target.fan_iv = Utils.findRequiredViewAsType(source, R.id.fan_iv, "field 'fan_iv'", ImageView.class);
    target.warning_1_iv = Utils.findRequiredViewAsType(source, R.id.warning_1_iv, "field 'warning_1_iv'", ImageView.class);
    target.warning_2_iv = Utils.findRequiredViewAsType(source, R.id.warning_2_iv, "field 'warning_2_iv'", ImageView.class);
    target.warning_3_iv = Utils.findRequiredViewAsType(source, R.id.warning_3_iv, "field 'warning_3_iv'", ImageView.class);
    target.warning_4_iv = Utils.findRequiredViewAsType(source, R.id.warning_4_iv, "field 'warning_4_iv'", ImageView.class);
    target.warning_5_iv = Utils.findRequiredViewAsType(source, R.id.warning_5_iv, "field 'warning_5_iv'", ImageView.class);
    target.statusTitleTxt = Utils.findRequiredViewAsType(source, R.id.statusTitleTxt, "field 'statusTitleTxt'", TextView.class);
    // operationLayout and layout are both checked as RelativeLayout, so changing either container
    // to another ViewGroup class in the layout makes the bind fail.
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operationLayout, "field 'operationLayout'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // Each mode radio is looked up by its own id, separately from radioGroup, so all four ids must
    // exist even though the radios are stored as separate fields.
    target.heatingRadio = Utils.findRequiredViewAsType(source, R.id.heatingRadio, "field 'heatingRadio'", DrawableCenterRadioButton.class);
    target.makeCoolRadio = Utils.findRequiredViewAsType(source, R.id.makeCoolRadio, "field 'makeCoolRadio'", DrawableCenterRadioButton.class);
    target.makeWindRadio = Utils.findRequiredViewAsType(source, R.id.makeWindRadio, "field 'makeWindRadio'", DrawableCenterRadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrowImg, "field 'arrowImg'", ImageView.class);
    target.operationTxt = Utils.findRequiredViewAsType(source, R.id.operationTxt, "field 'operationTxt'", TextView.class);
    target.refreshDataTimeTxt = Utils.findRequiredViewAsType(source, R.id.refreshDataTimeTxt, "field 'refreshDataTimeTxt'", TextView.class);
    // The two lists are bound as plain RecyclerView fields, in this order, and neither lookup
    // depends on the other.
    target.read_only_recyclerView = Utils.findRequiredViewAsType(source, R.id.read_only_recyclerView, "field 'read_only_recyclerView'", RecyclerView.class);
    target.control_recyclerView = Utils.findRequiredViewAsType(source, R.id.control_recyclerView, "field 'control_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PauValueDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped first, so a repeated unbind throws "Bindings already cleared." instead
    // of nulling twice. Every field set in the constructor is nulled here. A view added to one
    // list must also be added to the other.
    this.target = null;

    // Nulling follows the same order as the lookups. After this runs, any code that calls a method
    // on one of these fields gets a NullPointerException.
    target.ivBack = null;
    target.scrollView = null;
    target.equipmentNameTxt = null;
    target.equipmentMainNameTxt = null;
    target.statusMainTitleTxt = null;
    target.locationTxt = null;
    target.switchImg = null;
    target.machineImg = null;
    target.fan_iv = null;
    target.warning_1_iv = null;
    target.warning_2_iv = null;
    target.warning_3_iv = null;
    target.warning_4_iv = null;
    target.warning_5_iv = null;
    target.statusTitleTxt = null;
    target.operationLayout = null;
    target.layout = null;
    target.heatingRadio = null;
    target.makeCoolRadio = null;
    target.makeWindRadio = null;
    target.radioGroup = null;
    target.arrowImg = null;
    target.operationTxt = null;
    target.refreshDataTimeTxt = null;
    target.read_only_recyclerView = null;
    target.control_recyclerView = null;
  }
}
