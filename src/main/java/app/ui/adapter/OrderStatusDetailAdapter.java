/*
 * Binds the sections of an order-detail screen, each a MultiItemEntity whose item type picks one
 * of the layouts registered in the constructor. convert casts each item to OrderStatusDetailModel
 * and routes by view type to a bind method. Most bind methods copy the order's fields into text
 * views and make the title open OrderStatusChangeActivity with a status index, usually alongside a
 * serialized list of state changes. Refund sections host a nested list of the model's refund
 * records. Button taps go through addOnClickListener to the child-click listener set by the owning
 * screen.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.pay.OrderStatusChangeActivity;
import com.eltalix.tellarix.activity.pay.RefundPayDetailActivity;
import com.eltalix.tellarix.model.pay.AssociatedRefundDeal;
import com.eltalix.tellarix.model.pay.OrderStatusChangeModel;
import com.eltalix.tellarix.model.pay.OrderStatusDetailModel;
import com.eltalix.tellarix.widget.LinearLayoutCommonDividerDecorate;
import com.eltalix.tellarix.widget.OrderDetailRefundDividerDecorate;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.ui.span.CountDownHelper;

import lib.base.core.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class OrderStatusDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Public hook set from outside this class; only triggerCallback reads it.
     */
    public CountDownHelper refundCallback;

    public OrderStatusDetailAdapter(List<MultiItemEntity> data) {
        // Each number is the itemType an entity reports, and convert's switch uses the same
        // numbers. A new section needs both a layout here and a case there.
        super(data);
        addItemType(0, R.layout.item_bill_prepare_pay_layout);
        addItemType(2, R.layout.item_bill_refund_layout);
        addItemType(3, R.layout.item_bill_refund_submit_layout);
        addItemType(1, R.layout.item_bill_prepare_order_info_layout);
        addItemType(4, R.layout.item_bill_pay_in_layout);
        addItemType(5, R.layout.item_bill_wait_write_off_layout);
        addItemType(6, R.layout.item_bill_deal_success_layout);
        addItemType(7, R.layout.item_bill_deal_close_layout);

        addItemType(8, R.layout.item_order_refund_info_layout);
        addItemType(9, R.layout.item_bill_apply_refund_layout);
    }


    @Override
    public void convert(final BaseViewHolder helper, MultiItemEntity itemTypeProvider) {
        // Every case casts to OrderStatusDetailModel, so each entity in the list must be that
        // class despite the wider MultiItemEntity type. Type 1 is inflated from its layout with
        // nothing bound to it.
        switch (helper.getItemViewType()) {
            case 0:
                bindPreparePay(helper, (OrderStatusDetailModel) itemTypeProvider); //待支付
                break;
            case 2:
                bindRefundList(helper, (OrderStatusDetailModel) itemTypeProvider);
                break;
            case 3:
                bindCancelPay(helper, (OrderStatusDetailModel) itemTypeProvider);
                break;
            case 4:
                OrderStatusDetailModel model = (OrderStatusDetailModel) itemTypeProvider;
                bindPayIn(helper, model, model.getStatus());
                break;
            case 5:
                model = (OrderStatusDetailModel) itemTypeProvider;
                bindWaitWriteOff(helper, model, model.getStatus());
                break;
            case 6:
                model = (OrderStatusDetailModel) itemTypeProvider;
                bindDealSuccess(helper, model, model.getStatus());
                break;
            case 7:
                model = (OrderStatusDetailModel) itemTypeProvider;
                bindDealClose(helper, model, model.getStatus());
                break;
            case 8:
                bindRefundCorrelation(helper, (OrderStatusDetailModel) itemTypeProvider);
                break;
            case 9:
                bindGoRefund(helper, (OrderStatusDetailModel) itemTypeProvider);
                break;
        }
    }

    public final void bindGoRefund(BaseViewHolder helper, OrderStatusDetailModel itemTypeProvider) {
        // Only registers the button so that taps reach the adapter's child-click listener; the
        // model is not read.
        helper.addOnClickListener(R.id.goRefundBtn);

    }

    public final void bindCancelPay(BaseViewHolder helper, OrderStatusDetailModel model1) {
        helper.addOnClickListener(R.id.cancelPayBtn);
    }

    public final void bindDealClose(BaseViewHolder helper, final OrderStatusDetailModel model, int status) {
        helper.setText(R.id.billAmountValueTxt, model.getAmount());

        helper.setText(R.id.payeeNameTxt, model.getTitle());
        helper.setText(R.id.payeeCompanyValueTxt, model.getSellerName());
        helper.setText(R.id.payeePeriodValueTxt, model.getPeriod());
        helper.setText(R.id.associatedCodeValueTxt, model.getContractNo());
        helper.setText(R.id.orderNoValueTxt, model.getCode());
        helper.setText(R.id.orderCrateTimeValueTxt, model.getCreatedDate());


        // The payment-method row is shown only when the closed order has at least one refund
        // record. getRefundVoList() must therefore be non-null here.
        if (model.getRefundVoList().size() > 0) {
            helper.setText(R.id.payWayValueTxt, model.getPayMethod());
            helper.getView(R.id.payWayValueTxt).setVisibility(View.VISIBLE);
            helper.getView(R.id.payWayTxt).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.payWayValueTxt).setVisibility(View.GONE);
            helper.getView(R.id.payWayTxt).setVisibility(View.GONE);
        }

        helper.getView(R.id.titleTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderStatusDetailAdapter.this.mContext, OrderStatusChangeActivity.class);
                Bundle args = new Bundle();
                // The selected index is the last entry of the close-path state list, so an empty
                // list would pass -1.
                List<OrderStatusChangeModel> list = OrderStatusChangeModel.getOrderDealCloseStateChangeList(model);
                args.putSerializable("serial_key", (Serializable) list);
                args.putInt("int_key", list.size() - 1);
                intent.putExtras(args);

                mContext.startActivity(intent);
            }
        });

    }

    public final void bindDealSuccess(BaseViewHolder helper, final OrderStatusDetailModel model, final int status) {
        helper.setText(R.id.billAmountValueTxt, model.getAmount());

        Logger.log("initDealSuccess == " + model.isRefundSuccess());

        // The refund button is hidden but still registered, so making it visible is enough for its
        // taps to reach the child-click listener.
        helper.setVisible(R.id.goRefundBtn, false);
        helper.addOnClickListener(R.id.goRefundBtn);

        helper.setText(R.id.payeeNameTxt, model.getTitle());
        helper.setText(R.id.payeeCompanyValueTxt, model.getSellerName());
        helper.setText(R.id.payeePeriodValueTxt, model.getPeriod());
        helper.setText(R.id.associatedCodeValueTxt, model.getContractNo());
        helper.setText(R.id.orderNoValueTxt, model.getCode());
        helper.setText(R.id.orderCrateTimeValueTxt, model.getCreatedDate());
        helper.setText(R.id.payWayValueTxt, model.getPayMethod());

        helper.getView(R.id.titleTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderStatusDetailAdapter.this.mContext, OrderStatusChangeActivity.class);
                Bundle args = new Bundle();
                // Unlike bindDealClose, this passes the status itself as the selected index,
                // paired with the normal state-change list.
                args.putInt("int_key", status);
                args.putSerializable("serial_key", (Serializable) OrderStatusChangeModel.getOrderNormalStateChangeList(model));
                intent.putExtras(args);
                mContext.startActivity(intent);
            }
        });

    }

    public final void bindWaitWriteOff(BaseViewHolder helper, final OrderStatusDetailModel model, final int status) {
        helper.setText(R.id.billAmountValueTxt, model.getAmount());

        helper.setText(R.id.payeeNameTxt, model.getTitle());
        helper.setText(R.id.payeeCompanyValueTxt, model.getSellerName());
        helper.setText(R.id.payeePeriodValueTxt, model.getPeriod());
        helper.setText(R.id.associatedCodeValueTxt, model.getContractNo());
        helper.setText(R.id.orderNoValueTxt, model.getCode());
        helper.setText(R.id.orderCrateTimeValueTxt, model.getCreatedDate());
        helper.setText(R.id.payWayValueTxt, model.getPayMethod());

        helper.getView(R.id.titleTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderStatusDetailAdapter.this.mContext, OrderStatusChangeActivity.class);
                Bundle args = new Bundle();
                args.putInt("int_key", status);
                args.putSerializable("serial_key", (Serializable) OrderStatusChangeModel.getOrderNormalStateChangeList(model));
                intent.putExtras(args);
                mContext.startActivity(intent);
            }
        });

    }


    /**
     * Only the title is bound for this type, and the opened screen receives the status index but
     * no state list.
     */
    public final void bindPayIn(BaseViewHolder helper, OrderStatusDetailModel model, final int status) {
        helper.getView(R.id.titleTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderStatusDetailAdapter.this.mContext, OrderStatusChangeActivity.class);
                Bundle args = new Bundle();
                args.putInt("int_key", status);
                intent.putExtras(args);
                mContext.startActivity(intent);
            }
        });

    }

    public final void bindRefundCorrelation(final BaseViewHolder helper, final OrderStatusDetailModel model) {
        FeedRootRecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new nested adapter over the model's refund list is built on every bind, so a recycled
        // row always shows the current order's refunds.
        AssociatedRefundAdapter adapter = new AssociatedRefundAdapter(R.layout.item_order_correlation_refund_layout, model.getRefundVoList());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is added only once per nested RecyclerView, because bind runs again whenever
        // the row is recycled and each add would stack another divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new OrderDetailRefundDividerDecorate(mContext));
        }

        recyclerView.setAdapter(adapter);

    }

    public final void bindPreparePay(final BaseViewHolder helper, final OrderStatusDetailModel model) {
        helper.setText(R.id.billAmountValueTxt, model.getAmount());

        helper.addOnClickListener(R.id.goPayBtn);

        helper.setText(R.id.payeeNameTxt, model.getTitle());
        helper.setText(R.id.payeeCompanyValueTxt, model.getSellerName());
        helper.setText(R.id.payeePeriodValueTxt, model.getPeriod());
        helper.setText(R.id.associatedCodeValueTxt, model.getContractNo());
        helper.setText(R.id.orderNoValueTxt, model.getCode());
        helper.setText(R.id.orderCrateTimeValueTxt, model.getCreatedDate());


        helper.getView(R.id.titleTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderStatusDetailAdapter.this.mContext, OrderStatusChangeActivity.class);
                Bundle args = new Bundle();
                // The status is read from the model at click time, because this bind method
                // receives no status parameter.
                args.putInt("int_key", model.getStatus());
                args.putSerializable("serial_key", (Serializable) OrderStatusChangeModel.getOrderNormalStateChangeList(model));
                intent.putExtras(args);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Lets the owner fire onTimeout on whatever CountDownHelper it stored; with none stored, the
     * call does nothing.
     */
    public void triggerCallback() {
        if (refundCallback != null) {
            refundCallback.onTimeout();
        }
    }

    public final void bindRefundList(final BaseViewHolder helper, final OrderStatusDetailModel model) {
        final FeedRootRecyclerView recyclerView = helper.getView(R.id.refundRecyclerView);
        List<AssociatedRefundDeal> data = new ArrayList<>();
        data.add(new AssociatedRefundDeal());
        data.add(new AssociatedRefundDeal());
        data.add(new AssociatedRefundDeal());
        // The nested adapter shows the model's refund records, and their count also sizes the
        // decoration below.
        AssociatedRefundAdapter2 adapter2 = new AssociatedRefundAdapter2(R.layout.item_bill_refund_deal_layout, model.getRefundVoList());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutCommonDividerDecorate drawable = new LinearLayoutCommonDividerDecorate(mContext, 1, 16, 16, 0x1AFFFFFF, true);
        // The decoration is given the refund count and told not to draw for the last item, both
        // before it is attached.
        drawable.setDrawLastItem(false);
        drawable.setItemCount(model.getRefundVoList().size());
        // Any earlier divider is replaced, so a recycled view uses the current item count.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(drawable);
        recyclerView.setAdapter(adapter2);
        // With nested scrolling off, the inner list moves with the outer page instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);


        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OrderStatusDetailAdapter.this.mContext, RefundPayDetailActivity.class);
                Bundle args = new Bundle();
                // The position indexes the same refund list the nested adapter shows, and the
                // record id is sent as a string, e.g. id 42 becomes "42".
                args.putString("string_key", model.getRefundVoList().get(position).getId() + "");
                intent.putExtras(args);
                mContext.startActivity(intent);
            }
        });


    }


}
