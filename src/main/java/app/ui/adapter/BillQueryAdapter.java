/*
 * Shows billed charges in a list: each row carries the charge item name, the seller name and the
 * amount. Each row also registers a tappable area whose taps reach the base adapter's child-click
 * listener. Paged data arrives through the two list-adapter interface methods, one appending and
 * one replacing.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.BillQueryListModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import module.base.common.rx.adapter.AppListAdapter;
import lib.base.core.util.Logger;

import java.util.List;

/**
 * 消费账单查询
 *
 */
public class BillQueryAdapter extends BaseQuickAdapter<BillQueryListModel.ResultBean, BaseViewHolder> implements AppListAdapter<BillQueryListModel.ResultBean> {


    public BillQueryAdapter(int layoutResId, List<BillQueryListModel.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void setRefreshData(List<BillQueryListModel.ResultBean> data) {
        Logger.log("smartRefreshLayout == " + new Gson().toJson(data));
        // A null page is ignored; otherwise its rows are appended after the existing ones, so
        // earlier pages stay in the list. The JSON dump above is only written to the log.
        if (data != null) {
            addData(data);
        }
    }

    @Override
    public void loadMoreData(List<BillQueryListModel.ResultBean> data) {
        // Replaces every current row with the given page instead of appending it.
        setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, BillQueryListModel.ResultBean item) {
        // Taps on goDealLayout reach the child-click listener with this row's position, so the
        // host screen decides what to open.
        helper.addOnClickListener(R.id.goDealLayout);
        helper.setText(R.id.chargeProjectTxt, item.getCostItemVo().getName());
        helper.setText(R.id.payeeTxt, item.getSellerVo().getSellerName());
        helper.setText(R.id.amountTxt, item.getAmount() + "");
    }

}
