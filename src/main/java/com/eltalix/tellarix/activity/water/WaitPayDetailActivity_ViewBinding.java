/*
 * Assigns the fifteen view fields of WaitPayDetailActivity from a root view by id and type, and
 * nulls the same fields when the binding is released. The constructor runs once per binding, and
 * unbind may follow once. Between those two calls, the activity's methods can safely use the
 * fields. After unbind, any code that reads them, such as bindOrderDetail running from a late
 * server reply, finds null.
 */
package com.eltalix.tellarix.activity.water;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;

public class WaitPayDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value marks the binding as already cleared.
     */
    public WaitPayDetailActivity target;

    public WaitPayDetailActivity_ViewBinding(WaitPayDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the layout lacks the id or the view has another
        // type. The layout must therefore contain all fifteen ids, with LinearViewDrawable used
        // for every row. Adding a bound field to the activity needs a matching line here and
        // another in unbind.
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
        target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearViewDrawable.class);
        target.payBtn = Utils.findRequiredViewAsType(source, R.id.payBtn, "field 'payBtn'", Button.class);
        target.ll_amount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'll_amount'", LinearViewDrawable.class);
        target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearViewDrawable.class);
        target.ll_house_code = Utils.findRequiredViewAsType(source, R.id.ll_house_code, "field 'll_house_code'", LinearViewDrawable.class);
        target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearViewDrawable.class);
        target.ll_house_address = Utils.findRequiredViewAsType(source, R.id.ll_house_address, "field 'll_house_address'", LinearViewDrawable.class);
        target.ll_pay_company = Utils.findRequiredViewAsType(source, R.id.ll_pay_company, "field 'll_pay_company'", LinearViewDrawable.class);
        target.ll_time_range = Utils.findRequiredViewAsType(source, R.id.ll_time_range, "field 'll_time_range'", LinearViewDrawable.class);
        target.ll_energy = Utils.findRequiredViewAsType(source, R.id.ll_energy, "field 'll_energy'", LinearViewDrawable.class);
        target.ll_order_code = Utils.findRequiredViewAsType(source, R.id.ll_order_code, "field 'll_order_code'", LinearViewDrawable.class);
        target.ll_create_time = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'll_create_time'", LinearViewDrawable.class);
        target.ll_owner_name = Utils.findRequiredViewAsType(source, R.id.ll_owner_name, "field 'll_owner_name'", LinearViewDrawable.class);
    }

    @Override
    public void unbind() {
        WaitPayDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so the activity no longer
        // refers to views from the layout it has released.
        target.tv_type = null;
        target.tv_order_money = null;
        target.ll_pay_type = null;
        target.payBtn = null;
        target.ll_amount = null;
        target.ll_discount = null;
        target.ll_house_code = null;
        target.ll_address = null;
        target.ll_house_address = null;
        target.ll_pay_company = null;
        target.ll_time_range = null;
        target.ll_energy = null;
        target.ll_order_code = null;
        target.ll_create_time = null;
        target.ll_owner_name = null;
    }
}
