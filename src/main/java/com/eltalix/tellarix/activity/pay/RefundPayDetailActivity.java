/*
 * Shows one refund record, identified by the "string_key" extra, in a multi-type list, and lets
 * the user cancel it or open the linked charge order. loadDetail fetches the record once the list
 * is attached and puts it in refundDetail and in the adapter. Cancelling goes through a
 * confirmation dialog and then a cancel request chained to a fresh detail fetch. On success the
 * list is replaced with the new record, a toast is shown and an EventBus event with code 101 is
 * posted. Both child clicks cast the tapped item to RefundPayDetailModel, which holds because
 * every item this class adds is of that type.
 */
package com.eltalix.tellarix.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.pay.RefundPayDetailModel;

import app.ui.adapter.RefundPayAdapter;
import app.api.core.ApiClient;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.TitleManager;

// 退款单详情
@ContentView(R.layout.activity_refund_pay_detail_layout)
public class RefundPayDetailActivity extends BaseActivity {

    @BindView(R.id.feetRecyclerView)
    FeedRootRecyclerView feetRecyclerView;
    /**
     * Starts with an empty list. loadDetail and the cancel flow each clear that same list and then
     * add a single record.
     */
    RefundPayAdapter adapter;
    /**
     * Key sent to fetchRefundPayDetail, both on the first load and after a cancel.
     */
    String orderKey;
    /**
     * Holds the last fetched record. The cancel chain writes it inside map so that onNext can read
     * it afterwards.
     */
    RefundPayDetailModel refundDetail;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        orderKey = getIntent().getExtras().getString("string_key");

        List<MultiItemEntity> temps = new ArrayList<>();
        adapter = new RefundPayAdapter(temps);
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleBuilder) {
        titleBuilder.setTitle(getResources().getString(R.string.refund_detail));
        return titleBuilder;
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the clicked child's id; any other id is ignored.
                if (view.getId() == R.id.cancelPayBtn) {
                    showCancelConfirm((RefundPayDetailModel) RefundPayDetailActivity.this.adapter.getData().get(position));
                } else if (view.getId() == R.id.associatedCodeTxt) {
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The charge order id is passed to OrderDetailActivity as an int under
                    // "int_key".
                    bundle.putInt("int_key", ((RefundPayDetailModel) RefundPayDetailActivity.this.adapter.getData().get(position)).getChargeOrderId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        feetRecyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached to the list.
        loadDetail();
    }

    private void showCancelConfirm(final RefundPayDetailModel detail) {
        // onCancel does nothing, so dismissing the dialog leaves the record unchanged.
        showSureDialog(
                getResources().getString(R.string.confirm_cancel_order),
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        doCancelRefund(detail);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
    }

    private void doCancelRefund(RefundPayDetailModel detail) {

        // The record id becomes text by concatenation with an empty string. flatMap ignores the
        // returned code and starts the detail fetch only after the cancel call emits. An error in
        // either step skips onNext.
        RequestHelper.subscribe(ApiClient.getInstance().fetchCodeByString(detail.getId() + "")
                // 取消后重新获取退款详情
                .flatMap(new Function<Integer, ObservableSource<RefundPayDetailModel>>() {
                    @Override
                    public ObservableSource<RefundPayDetailModel> apply(Integer code) throws Exception {
                        return ApiClient.getInstance().fetchRefundPayDetail(orderKey);
                    }
                })
                .map(new Function<RefundPayDetailModel, Integer>() {
                    @Override
                    public Integer apply(RefundPayDetailModel refundPayDetail) throws Exception {
                        // Stores the fresh record as a side effect. The 200 is a fixed value that
                        // onNext only passes on to super.
                        refundDetail = refundPayDetail;
                        return 200;
                    }
                }), new HttpSubscriber<Integer>(this){
            @Override
            public void onNext(Integer code) {
                super.onNext(code);
                // 刷新列表
                RefundPayDetailActivity.this.adapter.getData().clear();
                RefundPayDetailActivity.this.adapter.getData().add(refundDetail);
                RefundPayDetailActivity.this.adapter.notifyDataSetChanged();
                ToastUtils.show(getContext(), "取消申请成功");
                // Code 101 is posted on the default EventBus so that subscribers elsewhere can
                // react to the cancellation.
                EventBus.getDefault().post(EventBusModel.getInstance(101));

            }
        });

    }

    // 加载退款详情
    private void loadDetail() {
        // Only this request registers the screen as its error UI reference; the cancel chain does
        // not.
        RequestHelper.subscribe(ApiClient.getInstance().fetchRefundPayDetail(orderKey),
                new HttpSubscriber<RefundPayDetailModel>(this) {
                    @Override
                    public void onNext(RefundPayDetailModel refundPayDetail) {
                        super.onNext(refundPayDetail);
                        // The list is cleared before the add, so repeated loads replace the record
                        // instead of stacking copies.
                        refundDetail = refundPayDetail;
                        adapter.getData().clear();
                        adapter.getData().add(refundPayDetail);
                        adapter.notifyDataSetChanged();


                    }
                }.setErrorUIReference(this));
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }
}
