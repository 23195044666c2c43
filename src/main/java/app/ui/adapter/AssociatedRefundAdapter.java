/*
 * Lists associated refund deals, showing only each deal's refund number; the adapter keeps no
 * state beyond the data list it is given.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.pay.AssociatedRefundDeal;

import java.util.List;

public class AssociatedRefundAdapter extends BaseQuickAdapter<AssociatedRefundDeal, BaseViewHolder> {

    public AssociatedRefundAdapter(int layoutResId, List<AssociatedRefundDeal> data) {
        super(layoutResId,data);
    }

    @Override
    public void convert(BaseViewHolder helper, AssociatedRefundDeal item) {
        helper.setText(R.id.associatedCodeTxt, item.getRefundNo());
    }
}
