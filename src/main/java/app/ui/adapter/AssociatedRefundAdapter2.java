/*
 * Binds each associated refund record into a row of the layout passed to the constructor. Each row
 * shows the record's refund number and refund status text, and the base quick adapter calls
 * convert once per row it shows.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.pay.AssociatedRefundDeal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 关联的退款
 *
 */
public class AssociatedRefundAdapter2 extends BaseQuickAdapter<AssociatedRefundDeal, BaseViewHolder> {


    public AssociatedRefundAdapter2(int layoutResId, List<AssociatedRefundDeal> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AssociatedRefundDeal item) {
        helper.setText(R.id.refundNoTxt, item.getRefundNo());
        helper.setText(R.id.refundStatusTxt, item.getRefundStatus());
    }
}
