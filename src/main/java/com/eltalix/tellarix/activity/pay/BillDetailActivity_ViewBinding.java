/*
 * Connects the views of BillDetailActivity's layout to its public fields and later detaches them.
 * The constructor stores the activity as target. It then looks up each of the eight views by id in
 * source, requiring each to exist with the given type. unbind drops the target first and then
 * nulls every field, so the activity no longer holds its views.
 */
package com.eltalix.tellarix.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
    public BillDetailActivity target;

    public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
        this.target = target;

        // The descriptive string goes into the error raised when the id is absent or the view has
        // a different type.
        target.payeeTxt = Utils.findRequiredViewAsType(source, R.id.payeeTxt, "field 'payeeTxt'", TextView.class);
        target.billAmountValueTxt = Utils.findRequiredViewAsType(source, R.id.billAmountValueTxt, "field 'billAmountValueTxt'", TextView.class);
        target.payeeCompanyValueTxt = Utils.findRequiredViewAsType(source, R.id.payeeCompanyValueTxt, "field 'payeeCompanyValueTxt'", TextView.class);
        target.payeePeriodValueTxt = Utils.findRequiredViewAsType(source, R.id.payeePeriodValueTxt, "field 'payeePeriodValueTxt'", TextView.class);
        target.associatedCodeValueTxt = Utils.findRequiredViewAsType(source, R.id.associatedCodeValueTxt, "field 'associatedCodeValueTxt'", TextView.class);
        target.billCreateTimeValueTxt = Utils.findRequiredViewAsType(source, R.id.billCreateTimeValueTxt, "field 'billCreateTimeValueTxt'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    }

    @Override
    public void unbind() {
        BillDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so a double release is reported
        // rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding is marked released even while
        // the fields are being nulled.
        this.target = null;

        target.payeeTxt = null;
        target.billAmountValueTxt = null;
        target.payeeCompanyValueTxt = null;
        target.payeePeriodValueTxt = null;
        target.associatedCodeValueTxt = null;
        target.billCreateTimeValueTxt = null;
        target.ll_bottom = null;
        target.submitBtn = null;
    }
}
