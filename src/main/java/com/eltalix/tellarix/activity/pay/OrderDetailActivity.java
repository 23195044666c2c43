/*
 * Shows one order's detail as a list of rows and drives paying, cancelling and refunding it. The
 * order id from the launching intent keys every status fetch: refreshStatus runs on each resume
 * and on error reload, while cancel and refund chain their action request into a fresh status
 * fetch. All three then rebuild the adapter's rows from orderDetail in the same way, with the
 * order first and then marker rows chosen by item type and refund list. Paying fetches pay data,
 * keeps it as JSON in payData and opens PayCenterActivity. The embedded WebView is set up to pass
 * payData to a page script once a page finishes loading without being redirected.
 */
package com.eltalix.tellarix.activity.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.pay.OrderStatusDetailModel;
import com.eltalix.tellarix.model.pay.PayModel;
import com.eltalix.tellarix.widget.RefundReasonDividerDecorate;

import app.api.core.ApiClient;
import app.ui.adapter.OrderStatusDetailAdapter;
import app.ui.adapter.RefundReasonAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.TitleManager;

/**
 * The layout comes from the annotation, and the two bound view fields are filled by
 * OrderDetailActivity_ViewBinding.
 */
@ContentView(R.layout.activity_bill_prepare_pay_detail_layout)
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Order id read from the int_key extra; it is sent as a string to every status fetch and as
     * chargeId when paying.
     */
    public int orderId;

    /**
     * Status copied from the last successful refresh; only refreshStatus writes it.
     */
    public int orderStatus;

    /**
     * Latest fetched order, null until the first fetch succeeds, which is why the cancel and
     * refund buttons check it before opening their dialogs.
     */
    public OrderStatusDetailModel orderDetail;

    /**
     * Set when shouldOverrideUrlLoading sees a navigation and cleared when a page starts, so
     * onPageFinished can tell whether the page it finished was reached through such a navigation.
     */
    public boolean redirected;

    /**
     * JSON of the last PayModel from requestPay; while it is empty or null, no script is injected.
     */
    public String payData;

    /**
     * Shared by every fetch path: each success clears its data and refills it with the order and
     * its marker rows.
     */
    public OrderStatusDetailAdapter orderAdapter;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Throws if the launching intent carries no extras; a missing int_key gives id 0.
        orderId = getIntent().getExtras().getInt("int_key");
        List<MultiItemEntity> orderDetailList = new ArrayList<>();
        // Starts empty and is created here because both initData and initView use it.
        orderAdapter = new OrderStatusDetailAdapter(orderDetailList);
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder title) {
        title.setTitle(getResources().getString(R.string.order_detail_pay));
        return title;
    }

    @Override
    public void initData() {
        super.initData();
        // Child clicks inside the rows are told apart by view id; any other id is ignored.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.goPayBtn) {
                    // Paying needs only orderId, so unlike cancel and refund it does not wait for
                    // orderDetail.
                    requestPay();
                } else if (view.getId() == R.id.cancelPayBtn) {
                    if (orderDetail != null) {
                        showCancelConfirm(orderDetail);
                    }
                } else if (view.getId() == R.id.goRefundBtn) {
                    if (orderDetail != null) {
                        showRefundDialog(orderDetail);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        feetRecyclerView.setAdapter(orderAdapter);

        WebSettings settings = webView.getSettings();
        // Script must run, since onPageFinished calls a submit function in the loaded page.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Pages are always fetched from the network, not from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setHapticFeedbackEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Trace: a page that starts loading clears redirected, and if no navigation is
                // overridden before it finishes, payData is URL-encoded and passed as the argument
                // of submit(...); if shouldOverrideUrlLoading ran in between, nothing is injected.
                if(!redirected) {
                    Logger.d("data === " + payData);
                    if (!TextUtils.isEmpty(payData)) {
                        view.loadUrl("javascript:submit("+ URLEncoder.encode(payData)+")");
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                redirected = false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String uri) {
                Logger.d("data ==1111111= " + payData);
                // Any overridden navigation marks the page as redirected, even when the URL is
                // then left to the WebView.
                redirected = true;
                // The mbspay scheme is handled outside the WebView: true is returned whether or
                // not the target app is present, so the WebView never loads it; every other URL
                // returns false and loads in place.
                if (uri.startsWith("mbspay:")) {
                    //判断用户是否安装招行apk
                    if (getPackageManager().getLaunchIntentForPackage("com.chinamworld.main") != null) {
                        //是的话，则调用招行apk
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        // Reached only when that package has a launch intent; the uri is handed
                        // over unchanged as the intent data.
                        startActivity(intent);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (orderAdapter != null) {
            orderAdapter.triggerCallback();
        }
        super.onDestroy();
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // Retrying after an error is a plain status refresh.
        refreshStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume also reloads the order on return from PayCenterActivity or
        // any other screen.
        refreshStatus();
    }

    /**
     * Cancels using the given detail's id, then refetches by orderId. The flatMap ignores the
     * returned code, so the refetch runs whenever the first call emits. map stores the result in
     * orderDetail and emits 200 only as a signal for onNext.
     */
    public final void cancelOrder(final OrderStatusDetailModel detail) {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        // The cancel reason is always sent empty.
        commonRequest.put("cancelReason", "");
        commonRequest.put("id", detail.getId());
        RequestHelper.request(
                ApiClient.getInstance()
                        .fetchStatusCode(commonRequest.toRequestBody())
                        .flatMap(new Function<Integer, Observable<OrderStatusDetailModel>>() {
                            @Override
                            public Observable<OrderStatusDetailModel> apply(Integer integer) throws Exception {
                                return ApiClient.getInstance().fetchOrderStatus(String.valueOf(orderId));
                            }
                        })
                        .map(new Function<OrderStatusDetailModel, Integer>() {
                            @Override
                            public Integer apply(OrderStatusDetailModel orderStatusDetailModel) throws Exception {
                                orderDetail = orderStatusDetailModel;
                                return 200;
                            }
                        })
                , new HttpSubscriber<Integer>(this) {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        // Rows are rebuilt in this order: the order, then a status 7 row when the
                        // item type is 0, then a status 8 row carrying the refund list when that
                        // list is non-empty.
                        orderAdapter.getData().clear();
                        orderAdapter.getData().add(orderDetail);
                        Logger.d("OrderPayStatusAdapter == " + orderDetail.getItemType() + "," + orderDetail.getStatus());

                        if(orderDetail.getItemType() == 0){
                            OrderStatusDetailModel orderStatusDetailModel = new OrderStatusDetailModel();
                            orderStatusDetailModel.setStatus(7);
                            orderAdapter.getData().add(orderStatusDetailModel);
                        }

                       if(orderDetail.getRefundVoList() != null && orderDetail.getRefundVoList().size() > 0){
                            OrderStatusDetailModel model = new OrderStatusDetailModel();
                            model.setStatus(8);
                            model.setRefundVoList(orderDetail.getRefundVoList());
                            orderAdapter.getData().add(model);
                        }

                        orderAdapter.notifyDataSetChanged();
                        ToastUtils.show(getContext(), "取消成功");
                        // Posts event model 100 on the default EventBus for subscribers elsewhere.
                        EventBus.getDefault().post(EventBusModel.getInstance(100));
                    }
                });
    }

    /**
     * Failures are tied to this activity through setErrorUIReference, with isAllowDealErrorUI
     * returning true, and onErrorReload calls this method again.
     */
    public final void refreshStatus() {
        RequestHelper.request(ApiClient.getInstance().fetchOrderStatus(String.valueOf(orderId))
                , new HttpSubscriber<OrderStatusDetailModel>(this) {
                    @Override
                    public void onNext(OrderStatusDetailModel orderStatusDetailModel) {
                        super.onNext(orderStatusDetailModel);
                        orderDetail = orderStatusDetailModel;
                        orderStatus = orderStatusDetailModel.getStatus();
                        //deal merge model
                        orderAdapter.getData().clear();

                        orderAdapter.getData().add(orderStatusDetailModel);

                        Logger.d("OrderPayStatusAdapter == " + orderStatusDetailModel.getItemType() + "," + orderStatusDetailModel.getStatus());

                        // Here the refund row comes before the type-based row, unlike in cancel
                        // and refund. Example: item type 6 with a non-empty refund list and
                        // isRefundSuccess false gives the rows order, status 8, status 9; item
                        // type 0 with no refunds gives order, status 7.
                        if(orderStatusDetailModel.getRefundVoList() != null && orderStatusDetailModel.getRefundVoList().size() > 0){
                            OrderStatusDetailModel model = new OrderStatusDetailModel();
                            model.setStatus(8);
                            // Reads from orderDetail, which was set to this same model above.
                            model.setRefundVoList(orderDetail.getRefundVoList());
                            orderAdapter.getData().add(model);
                        }

                        if(orderStatusDetailModel.getItemType() == 0) {
                            OrderStatusDetailModel model = new OrderStatusDetailModel();
                            model.setStatus(7);
                            orderAdapter.getData().add(model);
                        } else if(orderStatusDetailModel.getItemType() == 6){
                            // For item type 6, the status 9 row is added only while the refund has
                            // not succeeded.
                            if(!orderStatusDetailModel.isRefundSuccess()) {
                                OrderStatusDetailModel model = new OrderStatusDetailModel();
                                model.setStatus(9);
                                orderAdapter.getData().add(model);
                            }
                        }
                        orderAdapter.notifyDataSetChanged();
                    }
                }.setErrorUIReference(this));
    }

    /**
     * Requests pay info for this order with payType 2. The whole PayModel is serialized with Gson
     * into payData, and the same JSON goes to PayCenterActivity under string_key with request code
     * 10021.
     */
    public final void requestPay() {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("chargeId", ""+orderId);
        commonRequest.put("payType", "2");
        RequestHelper.request(ApiClient.getInstance().fetchPayInfo(commonRequest.toRequestBody()), new HttpSubscriber<PayModel>(this) {

            @Override
            public void onNext(PayModel payModel) {
                super.onNext(payModel);
                Gson gson = new Gson();
                payData = gson.toJson(payModel);
                Intent intent = new Intent(OrderDetailActivity.this, PayCenterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("string_key", payData);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10021);
            }
        });
    }

    /**
     * Same chain as cancelOrder: the refund request is keyed by the model's id, then a status
     * refetch by orderId stores its result in orderDetail, then 200 is emitted as a bare signal.
     */
    public final void requestRefund(OrderStatusDetailModel model, String reason) {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("chargeOrderId", model.getId());
        commonRequest.put("refundReason", reason);
        commonRequest.put("refundType", "1");
        RequestHelper.request(ApiClient.getInstance().fetchCodeByBody(commonRequest.toRequestBody())
                .flatMap(new Function<Integer, Observable<OrderStatusDetailModel>>() {
                    @Override
                    public Observable<OrderStatusDetailModel> apply(Integer integer) throws Exception {
                        return ApiClient.getInstance().fetchOrderStatus(String.valueOf(orderId));
                    }
                })
                .map(new Function<OrderStatusDetailModel, Integer>() {
                    @Override
                    public Integer apply(OrderStatusDetailModel orderStatusDetailModel) throws Exception {
                        orderDetail = orderStatusDetailModel;
                        return 200;
                    }
                }), new HttpSubscriber<Integer>(this) {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                //deal merge model
                orderAdapter.getData().clear();
                orderAdapter.getData().add(orderDetail);
                Logger.d("OrderPayStatusAdapter == " + orderDetail.getItemType() + "," + orderDetail.getStatus());

                if(orderDetail.getItemType() == 0) {
                    OrderStatusDetailModel orderStatusDetailModel = new OrderStatusDetailModel();
                    orderStatusDetailModel.setStatus(7);
                    orderAdapter.getData().add(orderStatusDetailModel);
                }
                if(orderDetail.getRefundVoList() != null && orderDetail.getRefundVoList().size() > 0){
                    OrderStatusDetailModel model = new OrderStatusDetailModel();
                    model.setStatus(8);
                    model.setRefundVoList(orderDetail.getRefundVoList());
                    orderAdapter.getData().add(model);
                }
                orderAdapter.notifyDataSetChanged();
                ToastUtils.show(getContext(), "申请退款成功");
                EventBus.getDefault().post(EventBusModel.getInstance(100));
            }
        });
    }

    public final void showCancelConfirm(final OrderStatusDetailModel detail) {
        // Only confirm sends the cancel request; the dialog's cancel does nothing.
        showSureDialog(getResources().getString(R.string.confirm_cancel_order), new ConfirmCallback() {
            @Override
            public void onConfirm() {
                cancelOrder(detail);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Lists the reasons from the refund_array resource in a two-column grid; one reason must be
     * picked before Continue sends the refund.
     */
    public final void showRefundDialog(final OrderStatusDetailModel model) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.custom_refund_reason_dialog, null);
        final CommonDialog dialog = new CommonDialog(contentView);

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        List<String> refundReason = Arrays.asList(getResources().getStringArray(R.array.refund_array));
        RefundReasonAdapter adapter = new RefundReasonAdapter(R.layout.item_refund_reason_layout, refundReason);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Stores the tapped index as the selection and redraws every row.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });

        TextView tvContinue = contentView.findViewById(R.id.tvContinue);
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means nothing is picked yet; a prompt toast is shown and the dialog stays
                // open.
                if (adapter.getSelectedPosition() == -1) {
                    ToastUtils.show(getContext(), "请选择退款原因");
                    return;
                }
                // The reason sent is the displayed string itself, looked up by the selected index.
                String reason = adapter.getData().get(adapter.getSelectedPosition());

                requestRefund(model, reason);
                // Dismissed as soon as the request starts, not when it completes.
                dialog.dismiss();

            }
        });

        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new RefundReasonDividerDecorate(this));
        recyclerView.setAdapter(adapter);
        dialog.setCancelable(true);
        // Shown with an empty fragment tag.
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Both flags return true, turning on the base activity's error UI and progress UI for requests
     * made with this activity.
     */
    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }
}
