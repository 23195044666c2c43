/*
 * Renders order records in one list, choosing each row's layout by the item's type code. Each row
 * is filled with creation time, formatted amount, title and seller name. The constructor registers
 * type-to-layout pairs, and convert switches on the view type to a bind method that casts the item
 * to an order result bean. Pages arrive through the list-adapter interface: setRefreshData appends
 * and loadMoreData replaces. Buttons registered with addOnClickListener report taps through the
 * base adapter's child-click callback, so the hosting screen handles pay, cancel and refund
 * actions.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.pay.OrderListDetailModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import module.base.common.rx.adapter.AppListAdapter;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements AppListAdapter<OrderListDetailModel.ResultBean> {
    /**
     * Items must implement the multi-item entity interface; each item's type code selects which of
     * the layouts registered below is inflated for its row.
     */
    public OrderStatusAdapter(List<MultiItemEntity> data) {
        super(data);
        // Lookup is by code, not by registration order, so registering 4 before 3 changes nothing;
        // each code from 0 to 5 maps to exactly one layout.
        addItemType(0, R.layout.item_order_status_wait_pay_layout);
        addItemType(1, R.layout.item_order_status_pay_in_layout);
        addItemType(2, R.layout.item_order_status_deal_close_layout);
        addItemType(4, R.layout.item_order_status_wait_write_off_layout);
        addItemType(3, R.layout.item_order_status_deal_success_layout);
        addItemType(5, R.layout.item_order_status_refund_deal_layout);
    }

    @Override
    public void setRefreshData(List<OrderListDetailModel.ResultBean> data) {
        // A null page is skipped; otherwise the result beans are appended as multi-item entities
        // after the rows already shown.
        if (data != null) {
            addData(data);
        }
    }

    @Override
    public void loadMoreData(List<OrderListDetailModel.ResultBean> data) {
        // The page is copied into a list typed as multi-item entities so setNewData accepts it and
        // replaces all current rows; a null page throws at addAll.
        final List<MultiItemEntity> list = new ArrayList<>();
        list.addAll(data);
        setNewData(list);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        Logger.log("status 111== " + helper.getItemViewType() + "," + new Gson().toJson(item));
        // The casts in these cases require every item of types 0, 2, 3 and 5 to be an order result
        // bean; any other entity class throws a ClassCastException here.
        switch (helper.getItemViewType()) {
            case 0:
                bindWaitPayOrder(helper, (OrderListDetailModel.ResultBean) item);
                break;
            case 2:
                bindClosedOrder(helper, (OrderListDetailModel.ResultBean) item);
                break;
            case 3:
                bindSuccessOrder(helper, (OrderListDetailModel.ResultBean) item);
                break;
            case 5:
                bindRefundOrder(helper, (OrderListDetailModel.ResultBean) item);
                break;
        }
    }


    /**
     * 绑定关闭订单
     */
    public final void bindClosedOrder(BaseViewHolder helper, OrderListDetailModel.ResultBean item) {
        helper.setText(R.id.timeTxt, item.getCreatedDate());
        helper.setText(R.id.moneyValueTxt, StringUtils.formatAmount(item.getAmount()));
        helper.setText(R.id.payItemNameTxt, item.getTitle());
        helper.setText(R.id.payeeNameTxt, item.getSellerName());
        // Setting the refund-success label from the item on every bind keeps a recycled row from
        // showing the previous item's label.
        helper.setVisible(R.id.tv_refund_success, item.isRefundSuccess());
    }

    /**
     * 绑定交易成功订单
     */
    public final void bindSuccessOrder(BaseViewHolder helper, OrderListDetailModel.ResultBean item) {
        helper.setText(R.id.timeTxt, item.getCreatedDate());
        helper.setText(R.id.moneyValueTxt, StringUtils.formatAmount(item.getAmount()));
        helper.setText(R.id.payItemNameTxt, item.getTitle());
        helper.setText(R.id.payeeNameTxt, item.getSellerName());
        helper.addOnClickListener(R.id.goRefundBtn);
        helper.setVisible(R.id.tv_refund_success, item.isRefundSuccess());
        // When the item's refund flag is set, the refund button and its divider line are hidden
        // and the minimum height drops from 150 dp to 110 dp; otherwise both show and the taller
        // height is kept.
        helper.setVisible(R.id.goRefundBtn, !item.isVisibleRefund());
        helper.setVisible(R.id.lineTxt, !item.isVisibleRefund());
        // getView assigns the view with id styleNameTxt to a ConstraintLayout, so this layout must
        // put that id on a ConstraintLayout or the assignment fails at runtime.
        ConstraintLayout layout = helper.getView(R.id.styleNameTxt);
        if (item.isVisibleRefund()) {
            layout.setMinHeight(DensityUtils.dp2px(110f));
        } else {
            layout.setMinHeight(DensityUtils.dp2px(150f));
        }
    }

    /**
     * Refund rows fill only the four shared fields and register no click targets.
     */
    public final void bindRefundOrder(BaseViewHolder helper, OrderListDetailModel.ResultBean item) {
        helper.setText(R.id.timeTxt, item.getCreatedDate());
        helper.setText(R.id.moneyValueTxt, StringUtils.formatAmount(item.getAmount()));
        helper.setText(R.id.payItemNameTxt, item.getTitle());
        helper.setText(R.id.payeeNameTxt, item.getSellerName());
    }


    /**
     * 绑定未支付的订单
     */
    public final void bindWaitPayOrder(BaseViewHolder helper, OrderListDetailModel.ResultBean item) {
        helper.setText(R.id.timeTxt, item.getCreatedDate());
        helper.setText(R.id.moneyValueTxt, StringUtils.formatAmount(item.getAmount()));
        helper.setText(R.id.payItemNameTxt, item.getTitle());
        helper.setText(R.id.payeeNameTxt, item.getSellerName());
        // Pay and cancel both report through the same child-click listener; the host tells them
        // apart by the clicked view's id.
        helper.addOnClickListener(R.id.goPayBtn);
        helper.addOnClickListener(R.id.cancelPayBtn);
    }
}
