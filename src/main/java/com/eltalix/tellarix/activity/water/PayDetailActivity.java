/*
 * Shows one order, fetched by the "orderId" long extra from the starting intent.
 * beforeSetContentView reads the id and initView requests the order. On an OK response with data,
 * fillDetail writes each model field into a text view or a labelled row. Any other response leaves
 * the rows as the layout defines them.
 */
package com.eltalix.tellarix.activity.water;

import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.water.WaterOrderModel;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;

import app.api.core.ApiClient;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_pay_detail)
public class PayDetailActivity extends BaseActivity {

    /**
     * getIntent().getExtras() must be non-null, or beforeSetContentView throws
     * NullPointerException. If the key is absent, Bundle.getLong gives 0.
     */
    public long orderId;

    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.ll_cost)
    public LinearViewDrawable ll_cost;
    @BindView(R.id.ll_amount)
    public LinearViewDrawable ll_amount;
    @BindView(R.id.ll_discount)
    public LinearViewDrawable ll_discount;
    @BindView(R.id.ll_pay)
    public LinearViewDrawable ll_pay;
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
    @BindView(R.id.ll_pay_time)
    public LinearViewDrawable ll_pay_time;
    @BindView(R.id.ll_pay_type)
    public LinearViewDrawable ll_pay_type;
    @BindView(R.id.ll_payer_name)
    public LinearViewDrawable ll_payer_name;
    @BindView(R.id.ll_owner_name)
    public LinearViewDrawable ll_owner_name;
    @BindView(R.id.tv_order_money)
    public TextView tv_order_money;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        orderId = getIntent().getExtras().getLong("orderId");
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder) {
        builder.setBackgroundColor(R.color.color_toolbar_bg);
        builder.setTitle(getResources().getString(R.string.water_order_detail));
        return builder;
    }

    @Override
    public void initView() {
        super.initView();
        loadOrder(orderId);
    }

    /**
     * The order id is the only field in the request body.
     */
    public final void loadOrder(long orderId) {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("orderId", orderId);
        RequestHelper.subscribe(ApiClient.getInstance().fetchWaterOrder(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<WaterOrderModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<WaterOrderModel> httpResponse) {
                super.onNext(httpResponse);
                if (httpResponse.isResponseOK() && httpResponse.getData() != null) {
                    fillDetail(httpResponse.getData());
                }
            }
        });
    }

    /**
     * Values joined with + "" become text. If a getter returns a null object, the text "null" is
     * shown.
     */
    public final void fillDetail(WaterOrderModel model) {
        tv_type.setText(model.getTypeString());
        tv_order_money.setText(model.getCost() + "");
        ll_amount.setTv_right(model.getAmount() + "");
        // The discount and paid rows are always set to empty text, whatever the model holds.
        ll_discount.setTv_right("");
        ll_pay.setTv_right("");
        ll_house_code.setTv_right(model.getHouseCode());
        ll_address.setTv_right(model.getBuildingName());
        // Floor and space names are joined with no separator, so floor "3F" and space "301" show
        // as "3F301".
        ll_house_address.setTv_right(model.getFloorName() + model.getSpaceName());
        ll_time_range.setTv_right(model.getStartTime() + " - " + model.getEndTime());
        // The unit suffix depends on the type: "ELECTRIC" gets kWh, and "WATER", "GAS" and any
        // other type get m³. For example, energy 12.5 with type ELECTRIC shows "12.5kWh".
        // getType() must not be null, because equals is called on it.
        if (model.getType().equals("ELECTRIC")) {
            ll_energy.setTv_right(model.getEnergy() + "kWh");
        } else if (model.getType().equals("WATER")) {
            ll_energy.setTv_right(model.getEnergy() + "m³");
        } else if (model.getType().equals("GAS")) {
            ll_energy.setTv_right(model.getEnergy() + "m³");
        } else {
            ll_energy.setTv_right(model.getEnergy() + "m³");
        }
        ll_order_code.setTv_right(model.getOrderCode());
        ll_create_time.setTv_right(model.getCreatedDate());
        ll_pay_time.setTv_right(model.getPayTime());
        ll_pay_type.setTv_right(model.getPayChannelType());
        ll_payer_name.setTv_right(model.getPayerName());
        ll_owner_name.setTv_right(model.getMemberName() + "");
    }
}
