/*
 * Shows one bill and lets the user turn it into a payment order. Only the bill's id from the
 * launching Intent is used. Each onResume fetches fresh details by that id, fills the text fields,
 * and shows ll_bottom only when the returned status is 0. Pressing submit sends the bill id to the
 * create-order call. On success the activity posts an event and opens the order detail screen for
 * the new order.
 */
package com.eltalix.tellarix.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.BillQueryListModel;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.pay.CreateOrderModel;

import app.api.core.ApiClient;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;

import org.greenrobot.eventbus.EventBus;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_bill_detail_layout)
public class BillDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.payeeTxt)
    public TextView payeeTxt;
    @BindView(R.id.billAmountValueTxt)
    public TextView billAmountValueTxt;
    @BindView(R.id.payeeCompanyValueTxt)
    public TextView payeeCompanyValueTxt;
    @BindView(R.id.payeePeriodValueTxt)
    public TextView payeePeriodValueTxt;
    @BindView(R.id.associatedCodeValueTxt)
    public TextView associatedCodeValueTxt;
    @BindView(R.id.billCreateTimeValueTxt)
    public TextView billCreateTimeValueTxt;
    @BindView(R.id.submitBtn)
    public Button submitBtn;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;

    /**
     * Bill handed over by the caller under "serial_key"; only its id is read, both for reloading
     * details and for creating the order.
     */
    public BillQueryListModel.ResultBean bill;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // The launching Intent must carry extras with this key: without extras this line throws,
        // and without the key bill stays null so onResume fails on getId.
        bill = (BillQueryListModel.ResultBean) getIntent().getExtras().getSerializable("serial_key");
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleManager) {
        titleManager.setTitle(getResources().getString(R.string.bill_detail));
        return titleManager;
    }


    @Override
    public void initData() {
        super.initData();
        // The submit button is the only view routed to onClick, which dispatches on the view id.
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
    }

    public void createOrder(BillQueryListModel.ResultBean bill) {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        // The request body carries just the bill id, under the key billOrderId.
        commonRequest.put("billOrderId",bill.getId());
        RequestHelper.<CreateOrderModel>subscribe(ApiClient.getInstance().fetchCreateOrder(commonRequest.toRequestBody()),
                new HttpSubscriber<CreateOrderModel>(this) {
                    @Override
                    public void onNext(CreateOrderModel createOrderModel) {
                        super.onNext(createOrderModel);
                        // Subscribers on the default EventBus are notified with code 100 before
                        // navigation starts.
                        EventBus.getDefault().post(EventBusModel.getInstance(100));
                        Intent intent = new Intent(BillDetailActivity.this, OrderDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // Only the created order's id is passed on, under int_key; request code
                        // 10013 identifies the result coming back from that screen.
                        bundle.putInt("int_key", createOrderModel.getId());
                        intent.putExtras(bundle);
                        BillDetailActivity.this.startActivityForResult(intent, 10013);
                    }
                });

    }

    public final void loadBillDetail(int id) {
        // The id is turned into text by concatenation, so 42 is sent as "42".
        RequestHelper.<BillQueryListModel.ResultBean>subscribe(ApiClient.getInstance().fetchBillResult(id + ""), new HttpSubscriber<BillQueryListModel.ResultBean>(this) {
            @Override
            public void onNext(BillQueryListModel.ResultBean resultBean) {
                super.onNext(resultBean);
                // getCostItemVo and getSellerVo are dereferenced directly, so the response must
                // include both nested objects.
                payeeTxt.setText(resultBean.getCostItemVo().getName());  // 收款方
                billAmountValueTxt.setText(resultBean.getAmount()+"");   // 账单金额
                payeeCompanyValueTxt.setText(resultBean.getSellerVo().getSellerName());  //  收款方公司
                payeePeriodValueTxt.setText(resultBean.getPeriod());         // 账单期数
                associatedCodeValueTxt.setText(resultBean.getContractNo());  // 关联编号
                billCreateTimeValueTxt.setText(resultBean.getCreatedDate()); // 账单生成时间
                // Status 0 is the only value that shows ll_bottom; any other status sets it to
                // GONE, which also removes its space from the layout.
                if (resultBean.getStatus() == 0){
                    ll_bottom.setVisibility(View.VISIBLE);
                }else {
                    ll_bottom.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, including the return from the order screen, means the fields
        // and the ll_bottom visibility reflect the latest server data.
        loadBillDetail(bill.getId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the submit button is handled; any other id falls through with no effect.
            case R.id.submitBtn:
                createOrder(bill);
                break;
        }
    }
}
