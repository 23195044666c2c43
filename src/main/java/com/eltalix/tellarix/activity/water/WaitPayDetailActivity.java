/*
 * Shows one unpaid utility order and lets the user pay it from the account balance or through a
 * third-party charge. beforeSetContentView reads the order id from the launching intent, initView
 * fetches the order and fills the detail rows, and the loaded order is kept in the order field for
 * the pay button. The payment method is decided by the text shown in the pay-type row. Two
 * LiveEventBus channels drive this screen: "orders_refresh" replaces it with PayDetailActivity for
 * the same id, and "recharge_refresh" reloads the order.
 */
package com.eltalix.tellarix.activity.water;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.activity.pay.PayCenterActivity;
import com.eltalix.tellarix.model.water.ThirdChargeModel;
import com.eltalix.tellarix.model.water.WaterHouseModel;
import com.eltalix.tellarix.model.water.WaterOrderModel;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.api.core.ApiClient;
import app.inject.listener.PayTypeSelectListener;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_wait_pay_detail)
public class WaitPayDetailActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.tv_order_money)
    public TextView tv_order_money;
    @BindView(R.id.ll_pay_type)
    public LinearViewDrawable ll_pay_type;
    @BindView(R.id.payBtn)
    public Button payBtn;
    @BindView(R.id.ll_amount)
    public LinearViewDrawable ll_amount;
    @BindView(R.id.ll_discount)
    public LinearViewDrawable ll_discount;
    @BindView(R.id.ll_house_code)
    public LinearViewDrawable ll_house_code;
    @BindView(R.id.ll_address)
    public LinearViewDrawable ll_address;
    @BindView(R.id.ll_house_address)
    public LinearViewDrawable ll_house_address;
    @BindView(R.id.ll_pay_company)
    public LinearViewDrawable ll_pay_company;
    @BindView(R.id.ll_time_range)
    public LinearViewDrawable ll_time_range;
    @BindView(R.id.ll_energy)
    public LinearViewDrawable ll_energy;
    @BindView(R.id.ll_order_code)
    public LinearViewDrawable ll_order_code;
    @BindView(R.id.ll_create_time)
    public LinearViewDrawable ll_create_time;
    @BindView(R.id.ll_owner_name)
    public LinearViewDrawable ll_owner_name;

    /**
     * Null until the first successful load, and the pay button ignores clicks while it is null.
     */
    public WaterOrderModel order;
    /**
     * Read from the "orderId" extra, so the launching intent must carry extras or getExtras()
     * returns null and this screen fails at start.
     */
    public long orderId;
    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // payByBalance posts this same channel after a successful payment.
        LiveEventBus.get("orders_refresh").observe(this, (c) -> {
           Intent intent = new Intent(this,PayDetailActivity.class);
           Bundle bundle = new Bundle();
           bundle.putLong("orderId",orderId);
           intent.putExtras(bundle);
           startActivity(intent);
           finish();
        });
        LiveEventBus.get("recharge_refresh").observe(this, (c) -> {
            loadOrder(orderId);
        });
        // Assigned after the observers are registered but before initView calls loadOrder, and the
        // recharge observer reads the field only when an event arrives.
        orderId = getIntent().getExtras().getLong("orderId");
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder options) {
        options.setBackgroundColor(R.color.color_toolbar_bg);
        options.setTitle(getResources().getString(R.string.water_order_detail));
        return options;
    }

    @Override
    public void initView() {
        super.initView();
        loadOrder(orderId);
        // preselected index: 0 for balance payment, 1 otherwise
        ll_pay_type.setOnClickListener((v) -> {
            showConfirmDialog(ll_pay_type.getTv_right().equals("余额支付")?0:1,
                    "请选择支付方式",
                    new PayTypeSelectListener(this));
        });
        payBtn.setOnClickListener((v) -> {
            if (order == null) {
                return;
            }
            // Any row text other than exactly the balance label, including an empty one, goes to
            // the third-party path.
            if (ll_pay_type.getTv_right().equals("余额支付")) {
                payByBalance(order);
            } else {
                payByThirdParty(order);
            }
        });
    }

    /**
     * Fetches the order by id. Only an OK response with non-null data replaces the order field and
     * refreshes the views, so a failed or empty reply leaves the previous order and views
     * unchanged.
     */
    public final void loadOrder(long orderId){
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("orderId", orderId);
        RequestHelper.subscribe(
                ApiClient.getInstance().fetchWaterOrder(request.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse<WaterOrderModel>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<WaterOrderModel> model) {
                        super.onNext(model);
                        if (model.isResponseOK()) {
                            if (model.getData() != null) {
                                order = model.getData();
                                updateOrderViews(WaitPayDetailActivity.this, model.getData());
                            }
                        }

                    }
                });
    }

    /**
     * Requests a third-party charge for the order's id. On an OK response it opens
     * PayCenterActivity with the charge data's toString() under "string_key" and this screen's
     * order id under "build_id_key". Any other response does nothing here.
     */
    public final void payByThirdParty(WaterOrderModel model) {
        final CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("orderId", model.getId());

        RequestHelper.subscribe(
                ApiClient.getInstance().fetchThirdCharge(request.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse<ThirdChargeModel>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<ThirdChargeModel> model) {
                        super.onNext(model);
                        if (model.isResponseOK()) {
                            Intent intent = new Intent(WaitPayDetailActivity.this, PayCenterActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("string_key", model.getData().toString());
                            // This is the id from the launching intent, not the model's own id.
                            bundle.putLong("build_id_key", getOrderId(WaitPayDetailActivity.this));
                            intent.putExtras(bundle);
                            WaitPayDetailActivity.this.startActivity(intent);
                        }

                    }
                });

    }

    /**
     * Pays the order from the balance. On success it shows a toast, posts "orders_refresh" and
     * finishes. A failure whose message is the insufficient-balance text offers a dialog that
     * leads to recharging, and any other failure shows its message as an error toast.
     */
    public final void payByBalance(WaterOrderModel model) {
        final CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("orderId", model.getId());
        RequestHelper.subscribe(
                ApiClient.getInstance().fetchStringByBody15(request.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<String> model) {
                        super.onNext(model);
                        if (model.isResponseOK()) {
                            ToastUtils.success(WaitPayDetailActivity.this, "缴费成功").show();
                            LiveEventBus.get("orders_refresh").post("true");
                            WaitPayDetailActivity.this.finish();
                        } else {
                            // The constant comes first, so a null data field is compared without
                            // throwing.
                            if("余额不足".equals(model.getData())){
                                showBalanceDialog(WaitPayDetailActivity.this, "您的余额不足", "无法进行缴费", new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // The recharge screen gets a house model that carries only
                                        // the id and code of the loaded order. order is non-null
                                        // here because the pay button returns early without it.
                                        WaterHouseModel houseModel = new WaterHouseModel();
                                        houseModel.setId(order.getHouseId());
                                        houseModel.setHouseCode(order.getHouseCode());
                                        WaitPayDetailActivity.this.startActivity(new Intent(WaitPayDetailActivity.this, InvestActivity.class)
                                                .putExtra("object_key",houseModel)
                                                .putExtra("boolean_key",false));
                                    }
                                    @Override
                                    public void onCancel() {
                                    }
                                },"去充值");
                            }else {
                                // Prefixing "" turns null data into the text "null" instead of
                                // throwing.
                                ToastUtils.error(WaitPayDetailActivity.this, "" + model.getData()).show();
                            }

                        }
                    }

                    // super.onError is not called, so this override alone handles transport
                    // errors. It repeats the insufficient-balance check against the exception
                    // message.
                    @Override
                    public void onError(Throwable e) {
                        if("余额不足".equals(e.getMessage())){
                            showBalanceDialogOnError(WaitPayDetailActivity.this, "您的余额不足", "无法进行缴费", new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    WaterHouseModel houseModel = new WaterHouseModel();
                                    houseModel.setId(order.getHouseId());
                                    houseModel.setHouseCode(order.getHouseCode());
                                    WaitPayDetailActivity.this.startActivity(new Intent(WaitPayDetailActivity.this, InvestActivity.class)
                                            .putExtra("object_key",houseModel)
                                            .putExtra("boolean_key",false));
                                }
                                @Override
                                public void onCancel() {
                                }
                            },"去充值");
                        }else {
                            ToastUtils.error(WaitPayDetailActivity.this, "" + e.getMessage()).show();
                        }

                    }
                });
    }

    /**
     * Static entry point that only forwards to the instance method bindOrderDetail.
     */
    public static void updateOrderViews(WaitPayDetailActivity activity,
                                        WaterOrderModel model) {
        activity.bindOrderDetail(model);
    }

    /**
     * Writes every field of the model into its row. The discount row is always cleared, and the
     * house address and time range are joined strings, such as a start "A" and end "B" shown as "A
     * - B".
     */
    public final void bindOrderDetail(WaterOrderModel model) {
        tv_type.setText(model.getTypeString());
        tv_order_money.setText("" + model.getCost());
        ll_amount.setTv_right("" + model.getAmount());
        ll_discount.setTv_right("");
        ll_house_code.setTv_right(model.getHouseCode());
        ll_address.setTv_right(model.getBuildingName());
        ll_house_address.setTv_right(model.getFloorName() + " "
                + model.getSpaceName());
        ll_pay_company.setTv_right(model.getPaymentCompanyName());
        ll_time_range.setTv_right(model.getStartTime() + " - "
                + model.getEndTime());
        // getType() must not be null. ELECTRIC energy is shown with "kWh", and WATER, GAS and
        // every other type are shown with "m³".
        if (model.getType().equals("ELECTRIC")) {
            ll_energy.setTv_right(model.getEnergy() + "kWh");
        } else if (model.getType().equals("WATER")) {
            ll_energy.setTv_right(model.getEnergy() + "m³");
        } else if (model.getType().equals("GAS")){
            ll_energy.setTv_right(model.getEnergy() + "m³");
        } else {
            ll_energy.setTv_right(model.getEnergy() + "m³");
        }
        ll_order_code.setTv_right(model.getOrderCode());
        ll_create_time.setTv_right(model.getCreatedDate());
        ll_owner_name.setTv_right(""+model.getMemberName());
    }

    /**
     * Returns the id read from the intent, which can differ from the loaded order's id only if the
     * server returns another order.
     */
    public static long getOrderId(WaitPayDetailActivity activity) {
        return activity.orderId;
    }
    /**
     * Identical to showBalanceDialogOnError: both pass all four arguments unchanged to the
     * inherited showCallPhoneDialog.
     */
    public static void showBalanceDialog(WaitPayDetailActivity activity,String content,String explain,ConfirmCallback callback,String rightHint){
        activity.showCallPhoneDialog(content,explain,callback,rightHint);
    }

    public static void showBalanceDialogOnError(WaitPayDetailActivity activity,String content,String explain,ConfirmCallback callback,String rightHint){
        activity.showCallPhoneDialog(content,explain,callback,rightHint);
    }
}
