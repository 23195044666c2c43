/*
 * Fills the activity's view fields from a given root view and clears them again. The constructor
 * looks up each of the 27 ids and casts the view to the field's declared type, and a missing or
 * mismatched view makes the lookup fail. unbind nulls the same fields and may run only once for
 * each binding. The field names and types here must stay in step with the @BindView fields on the
 * activity, because every lookup names its field explicitly.
 */
package com.eltalix.tellarix.activity.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class TuyaTestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its marker that the bindings are
   * already cleared.
   */
  public TuyaTestActivity target;

  public TuyaTestActivity_ViewBinding(TuyaTestActivity target, View source) {
    this.target = target;

    // The description string names the field, so a failed lookup reports which binding broke.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_home = Utils.findRequiredViewAsType(source, R.id.et_home, "field 'et_home'", EditText.class);
    target.et_room = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'et_room'", EditText.class);
    // Fetched as EditText to match the declared field type, despite the tv_ prefix in the name.
    target.tv_homeId = Utils.findRequiredViewAsType(source, R.id.tv_homeId, "field 'tv_homeId'", EditText.class);
    target.tv_roomId = Utils.findRequiredViewAsType(source, R.id.tv_roomId, "field 'tv_roomId'", TextView.class);
    target.tv_token = Utils.findRequiredViewAsType(source, R.id.tv_token, "field 'tv_token'", TextView.class);
    target.et_wifiName = Utils.findRequiredViewAsType(source, R.id.et_wifiName, "field 'et_wifiName'", EditText.class);
    target.et_wifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifiPwd, "field 'et_wifiPwd'", EditText.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.et_device = Utils.findRequiredViewAsType(source, R.id.et_device, "field 'et_device'", EditText.class);
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
    target.btn_email_register = Utils.findRequiredViewAsType(source, R.id.btn_email_register, "field 'btn_email_register'", Button.class);
    target.sendVerifyCode = Utils.findRequiredViewAsType(source, R.id.sendVerifyCode, "field 'sendVerifyCode'", Button.class);
    target.btn_homeCreate = Utils.findRequiredViewAsType(source, R.id.btn_homeCreate, "field 'btn_homeCreate'", Button.class);
    target.btn_roomCreate = Utils.findRequiredViewAsType(source, R.id.btn_roomCreate, "field 'btn_roomCreate'", Button.class);
    target.btn_getToken = Utils.findRequiredViewAsType(source, R.id.btn_getToken, "field 'btn_getToken'", Button.class);
    target.btn_matchNet = Utils.findRequiredViewAsType(source, R.id.btn_matchNet, "field 'btn_matchNet'", Button.class);
    target.btn_initHome = Utils.findRequiredViewAsType(source, R.id.btn_initHome, "field 'btn_initHome'", Button.class);
    target.btn_queryDevice = Utils.findRequiredViewAsType(source, R.id.btn_queryDevice, "field 'btn_queryDevice'", Button.class);
    target.btn_initControl = Utils.findRequiredViewAsType(source, R.id.btn_initControl, "field 'btn_initControl'", Button.class);
    target.btn_zigbeeMatchNet = Utils.findRequiredViewAsType(source, R.id.btn_zigbeeMatchNet, "field 'btn_zigbeeMatchNet'", Button.class);
    target.btn_querySubDevice = Utils.findRequiredViewAsType(source, R.id.btn_querySubDevice, "field 'btn_querySubDevice'", Button.class);
    target.btn_line = Utils.findRequiredViewAsType(source, R.id.btn_line, "field 'btn_line'", Button.class);
    target.btn_line_find = Utils.findRequiredViewAsType(source, R.id.btn_line_find, "field 'btn_line_find'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied and cleared before the views are nulled, so a second call hits the null
    // check and throws.
    TuyaTestActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every field the constructor set, in the same set of 27, dropping the activity's
    // references to the views.
    target.et_phone = null;
    target.et_email = null;
    target.et_pwd = null;
    target.et_code = null;
    target.et_home = null;
    target.et_room = null;
    target.tv_homeId = null;
    target.tv_roomId = null;
    target.tv_token = null;
    target.et_wifiName = null;
    target.et_wifiPwd = null;
    target.tv_device = null;
    target.et_device = null;
    target.btn_register = null;
    target.btn_email_register = null;
    target.sendVerifyCode = null;
    target.btn_homeCreate = null;
    target.btn_roomCreate = null;
    target.btn_getToken = null;
    target.btn_matchNet = null;
    target.btn_initHome = null;
    target.btn_queryDevice = null;
    target.btn_initControl = null;
    target.btn_zigbeeMatchNet = null;
    target.btn_querySubDevice = null;
    target.btn_line = null;
    target.btn_line_find = null;
  }
}
