/*
 * Finds the eighteen required views of PayDetailActivity by id in the given root and stores each
 * one in the public field of the same name. unbind later clears the same fields so the activity no
 * longer references them. fillDetail dereferences these fields, so it depends on this binding
 * having run on the activity's views.
 */
package com.eltalix.tellarix.activity.water;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;

import butterknife.internal.Utils;

public class PayDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind() runs; unbind() sets it to null.
     */
    public PayDetailActivity target;

    /**
     * Fields are assigned in declaration order. If a view is missing or has the wrong type,
     * findRequiredViewAsType throws at that point, and the fields assigned before it stay set
     * while the later ones remain null. Each quoted description names the field in that failure
     * message.
     */
    public PayDetailActivity_ViewBinding(PayDetailActivity target, View source) {
        this.target = target;

        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.ll_cost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'll_cost'", LinearViewDrawable.class);
        target.ll_amount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'll_amount'", LinearViewDrawable.class);
        target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearViewDrawable.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearViewDrawable.class);
        target.ll_house_code = Utils.findRequiredViewAsType(source, R.id.ll_house_code, "field 'll_house_code'", LinearViewDrawable.class);
        target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearViewDrawable.class);
        target.ll_house_address = Utils.findRequiredViewAsType(source, R.id.ll_house_address, "field 'll_house_address'", LinearViewDrawable.class);
        target.ll_pay_company = Utils.findRequiredViewAsType(source, R.id.ll_pay_company, "field 'll_pay_company'", LinearViewDrawable.class);
        target.ll_time_range = Utils.findRequiredViewAsType(source, R.id.ll_time_range, "field 'll_time_range'", LinearViewDrawable.class);
        target.ll_energy = Utils.findRequiredViewAsType(source, R.id.ll_energy, "field 'll_energy'", LinearViewDrawable.class);
        target.ll_order_code = Utils.findRequiredViewAsType(source, R.id.ll_order_code, "field 'll_order_code'", LinearViewDrawable.class);
        target.ll_create_time = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'll_create_time'", LinearViewDrawable.class);
        target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearViewDrawable.class);
        target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearViewDrawable.class);
        target.ll_payer_name = Utils.findRequiredViewAsType(source, R.id.ll_payer_name, "field 'll_payer_name'", LinearViewDrawable.class);
        target.ll_owner_name = Utils.findRequiredViewAsType(source, R.id.ll_owner_name, "field 'll_owner_name'", LinearViewDrawable.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    }

    /**
     * Reads and clears target before touching any field, so a second call throws
     * IllegalStateException instead of nulling views twice. Every field the constructor assigned
     * is then set back to null. The activity must not call methods that use these views after this
     * point.
     */
    @Override
    public void unbind() {
        PayDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_type = null;
        target.ll_cost = null;
        target.ll_amount = null;
        target.ll_discount = null;
        target.ll_pay = null;
        target.ll_house_code = null;
        target.ll_address = null;
        target.ll_house_address = null;
        target.ll_pay_company = null;
        target.ll_time_range = null;
        target.ll_energy = null;
        target.ll_order_code = null;
        target.ll_create_time = null;
        target.ll_pay_time = null;
        target.ll_pay_type = null;
        target.ll_payer_name = null;
        target.ll_owner_name = null;
        target.tv_order_money = null;
    }
}
