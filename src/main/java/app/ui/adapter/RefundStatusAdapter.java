/*
 * Shows a list of refund records and picks one of four row layouts by each item's type code:
 * waiting for review, succeeded, closed, or waiting for the bank. Items arrive as ResultBean lists
 * through appendData and replaceData from AppListAdapter and are held as MultiItemEntity. convert
 * casts each item back to ResultBean before filling its row. All four binders fill the same time,
 * reason, title and amount views, and only the waiting-for-review row also registers its
 * cancel-refund button for child-click callbacks.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.pay.RefundStatusDetailModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import module.base.common.rx.adapter.AppListAdapter;
import lib.base.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款状态
 */
public class RefundStatusAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements AppListAdapter<RefundStatusDetailModel.ResultBean> {
    //0
    public static final int WAIT_CHECK = 0;
    //1
    public static final int SUCCESS = 1;
    //2
    public static final int PAY_BANK_CLOSED = 2;
    //3
    public static final int WAIT_BANK = 3;

    /**
     * Each type code is bound to its own row layout; the codes must match the values items return
     * from getItemType, since the library picks the layout from that value.
     */
    public RefundStatusAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(WAIT_CHECK, R.layout.item_refund_status_wait_check_layout);
        addItemType(SUCCESS, R.layout.item_refund_status_success_layout);
        addItemType(PAY_BANK_CLOSED, R.layout.item_refund_status_close_layout);
        addItemType(WAIT_BANK, R.layout.item_refund_status_wait_bank_layout);
    }

    /**
     * 添加数据
     */
    @Override
    public void appendData(List<RefundStatusDetailModel.ResultBean> datas) {
        // A null list is ignored and the rows stay as they are; otherwise the new rows go after
        // the existing ones.
        if (datas != null) {
            addData(datas);
        }
    }

    /**
     * 替换全部数据
     */
    @Override
    public void replaceData(List<RefundStatusDetailModel.ResultBean> datas) {
        // A null list keeps the current rows; otherwise the whole list is replaced.
        if (datas != null) {
            // The rows are copied into a List<MultiItemEntity> because, under Java generics, a list of
            // ResultBean is not a List<MultiItemEntity>, even though each ResultBean is accepted as MultiItemEntity.
            List<MultiItemEntity> infos = new ArrayList<>();
            infos.addAll(datas);
            setNewData(infos);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Serialises the whole item with Gson for the log on every bind.
        Logger.log("initRefundClose == " + helper.getItemViewType() + "," + new Gson().toJson(item));
        // The view type is the item's type code; each branch assumes the item is a ResultBean, and
        // a code outside the four leaves the row unfilled.
        switch (helper.getItemViewType()) {
            case WAIT_CHECK:
                bindWaitCheck(helper, (RefundStatusDetailModel.ResultBean) item);
                break;
            case PAY_BANK_CLOSED:
                bindClosed(helper, (RefundStatusDetailModel.ResultBean) item);
                break;
            case WAIT_BANK:
                bindWaitBank(helper, (RefundStatusDetailModel.ResultBean) item);
                break;
            case SUCCESS:
                bindSuccess(helper, (RefundStatusDetailModel.ResultBean) item);
                break;
        }
    }

    /**
     * Refund type 1 picks the refund_initiate text and any other value picks refund_stystem; the
     * same rule holds in all four binders.
     */
    public final void bindWaitBank(BaseViewHolder helper, RefundStatusDetailModel.ResultBean item) {
        helper
                .setText(R.id.timeTxt, item.getCreatedDate())
                .setText(R.id.refundReasonTxt, mContext.getResources().getString(1 == item.getRefundType() ? R.string.refund_initiate : R.string.refund_stystem))
                .setText(R.id.payItemNameTxt, item.getRefundTitle())
                .setText(R.id.moneyValueTxt, item.getAmount());
    }

    /**
     * Fills the closed layout with the same four fields as the other states.
     */
    public final void bindClosed(BaseViewHolder helper, RefundStatusDetailModel.ResultBean item) {
        helper
                .setText(R.id.timeTxt, item.getCreatedDate())
                .setText(R.id.refundReasonTxt, mContext.getResources().getString(1 == item.getRefundType() ? R.string.refund_initiate : R.string.refund_stystem))
                .setText(R.id.payItemNameTxt, item.getRefundTitle())
                .setText(R.id.moneyValueTxt, item.getAmount());
    }

    /**
     * Fills the success layout with the same four fields as the other states.
     */
    public final void bindSuccess(BaseViewHolder helper, RefundStatusDetailModel.ResultBean item) {
        helper
                .setText(R.id.timeTxt, item.getCreatedDate())
                .setText(R.id.refundReasonTxt, mContext.getResources().getString(1 == item.getRefundType() ? R.string.refund_initiate : R.string.refund_stystem))
                .setText(R.id.payItemNameTxt, item.getRefundTitle())
                .setText(R.id.moneyValueTxt, item.getAmount());

    }

    /**
     * addOnClickListener sends taps on the cancel button to the adapter's item-child click
     * listener along with this row's position.
     */
    public final void bindWaitCheck(BaseViewHolder helper, RefundStatusDetailModel.ResultBean item) {
        helper
                .setText(R.id.timeTxt, item.getCreatedDate())
                .setText(R.id.refundReasonTxt, mContext.getResources().getString(1 == item.getRefundType() ? R.string.refund_initiate : R.string.refund_stystem))
                .setText(R.id.payItemNameTxt, item.getRefundTitle())
                .setText(R.id.moneyValueTxt, item.getAmount())
                .addOnClickListener(R.id.goCancelRefundBtn);
    }

}
