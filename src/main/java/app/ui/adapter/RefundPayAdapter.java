/*
 * Shows a refund's details as a multi-type list whose type-0 rows are filled from a refund detail
 * model. Those rows show a status title, refund fields, review results and the associated order
 * code. bindRefundDetail picks the title and cancel-button visibility from the status code and
 * registers child clicks for cancel and the associated code. It also makes the title open a
 * status-history screen. The constructor registers three type-to-layout pairs.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.pay.OrderStatusChangeActivity;
import com.eltalix.tellarix.model.pay.OrderStatusChangeModel;
import com.eltalix.tellarix.model.pay.RefundPayDetailModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class RefundPayAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public RefundPayAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_refund_pay_layout);
        addItemType(1, R.layout.item_bill_refund_layout);
        addItemType(2, R.layout.item_bill_refund_submit_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Only type 0 rows are bound here, and the cast requires every type-0 item to be a refund
        // detail model.
        int itemType = helper.getItemViewType();

        if (itemType == 0) {
            bindRefundDetail(helper, (RefundPayDetailModel) item);
        }
    }

    public final void bindRefundDetail(BaseViewHolder helper, RefundPayDetailModel item) {
        // The title stays empty when the status matches none of the cases below.
        String title = "";
        Logger.log("cancelPayBtn == " + item.getStatus());
        // Only status 1 shows the cancel button; statuses 2, 3 and 4 hide it and each picks its
        // own title string.
        switch (item.getStatus()) {
            case 1:
                //审核中
                helper.setVisible(R.id.cancelPayBtn, true);
                title = mContext.getResources().getString(R.string.wait_check);
                break;
            case 2:
                helper.setVisible(R.id.cancelPayBtn, false);
                title = mContext.getResources().getString(R.string.wait_refund_bank_deal);
                break;
            case 3:
                helper.setVisible(R.id.cancelPayBtn, false);
                title = mContext.getResources().getString(R.string.refund_close);
                break;
            case 4:
                helper.setVisible(R.id.cancelPayBtn, false);
                title = mContext.getResources().getString(R.string.refund_success);
                break;
        }
        helper.setText(R.id.titleTxt, title);
        helper.setText(R.id.refundReasonTxt, item.getRefundTitle());
        helper.setText(R.id.billAmountValueTxt, item.getAmount());
        // A refund type of exactly 1 selects the initiate label; any other value selects the
        // system label.
        helper.setText(R.id.typeValueTxt, 1 == item.getRefundType() ? mContext.getResources().getString(R.string.refund_initiate) : mContext.getResources().getString(R.string.refund_stystem));
        helper.setText(R.id.reasonValueTxt, item.getRefundReason());
        helper.setText(R.id.serialValueTxt, item.getRefundNo());
        helper.setText(R.id.timeValueTxt, item.getCreatedDate());
        helper.setText(R.id.associatedCodeTxt, item.getChargeOrderCode());
        // Both targets report through the child-click listener; the host distinguishes them by
        // view id.
        helper.addOnClickListener(R.id.cancelPayBtn);
        helper.addOnClickListener(R.id.associatedCodeTxt);
        // The review group shows only when the approval opinion is "1" or "2"; any other value
        // hides it.
        helper.getView(R.id.group).setVisibility(StringUtils.isEqual("1", item.getApproveOpinion()) || StringUtils.isEqual("2", item.getApproveOpinion()) ? View.VISIBLE : View.GONE);
        // "1" selects the approved text and any other value the not-approved text; for example "2"
        // shows the group with the not-approved text.
        helper.setText(R.id.tv_review_result_value, StringUtils.isEqual("1", item.getApproveOpinion()) ? "审核通过" : "审核未通过");
        helper.setText(R.id.tv_review_opinion_value, item.getApproveRemark());
        helper.setText(R.id.tv_review_people_value, item.getApproveBy());
        helper.setText(R.id.tv_review_time_value, item.getApprovalTime());
        View titleTxt = helper.getView(R.id.titleTxt);
        // A new listener replaces the one set when this recycled view last showed an item, and it
        // captures the current item, so a tap always uses the row's current data.
        titleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderStatusChangeActivity.class);
                Bundle bundle1 = new Bundle();
                // The intent carries the model's status-change list under serial_key, a fixed
                // screen title under string_key and the raw status code under int_key.
                bundle1.putSerializable("serial_key", (Serializable) OrderStatusChangeModel.getRefundOrderStateChangeList(item));
                bundle1.putString("string_key", "退款详情");
                bundle1.putInt("int_key", item.getStatus());
                intent.putExtras(bundle1);
                mContext.startActivity(intent);
            }
        });
    }



}
