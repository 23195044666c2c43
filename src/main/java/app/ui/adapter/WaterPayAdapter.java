/*
 * Lists utility bills in three layouts picked by each order's item type. It implements
 * AppListAdapter so a paging list can append or replace pages. Each row shows the billing period,
 * the cost, a type/member/space line, and a per-utility icon with usage, and every row registers
 * payBtn as a child click target.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.water.WaterOrderModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.dialog.timepicker.DateUtil;

import java.util.List;

import module.base.common.rx.adapter.AppListAdapter;

public class WaterPayAdapter extends BaseMultiItemQuickAdapter<WaterOrderModel, BaseViewHolder> implements AppListAdapter<WaterOrderModel> {


    public WaterPayAdapter(List<WaterOrderModel> payableBillModels) {
        super(payableBillModels);
        // Types 0, 2 and 1 map to the wait, back and complete layouts. The order of these calls
        // does not matter.
        addItemType(0, R.layout.item_water_pay_wait);
        addItemType(2, R.layout.item_water_pay_back);
        addItemType(1, R.layout.item_water_pay_complete);

    }

    @Override
    public void addItems(List<WaterOrderModel> items) {
        // A null page is ignored rather than passed to addData.
        if (items != null) {
            addData(items);
        }
    }

    @Override
    public void replaceItems(List<WaterOrderModel> items) {
        setNewData(items);
    }


    @Override
    public void convert(BaseViewHolder helper, WaterOrderModel item) {
        // Both dates are converted from FORMAT_DATE to FORMAT_DOT_DATE and joined by "-".
        helper.setText(R.id.tv_invest_time, DateUtil.convertDateFormat(item.getStartTime(), DateUtil.FORMAT_DATE, DateUtil.FORMAT_DOT_DATE)
                +"-"+ DateUtil.convertDateFormat(item.getEndTime(), DateUtil.FORMAT_DATE, DateUtil.FORMAT_DOT_DATE));
        helper.setText(R.id.tv_invest_money, item.getCost()+"");
        helper.addOnClickListener(R.id.payBtn);
        String text = " - "+item.getMemberName()+" - ";
        // The payer name is filled only for view types 1 and 2. Type 0 rows use
        // item_water_pay_wait and are skipped.
        if (helper.getItemViewType() != 0) {
            helper.setText(R.id.tv_payer_name, item.getPayerName());
        }
        // Reads as the type string, " - ", the member name, " - ", then the space name.
        helper.setText(R.id.tv_pay_info, item.getTypeString()+text+item.getSpaceName());

        // Only WATER, GAS and ELECTRIC set a usage amount, in m³ or kWh. COOLING, HEATING and
        // STEAM set only the icon, and an unknown type sets neither. A null type throws
        // NullPointerException.
        switch (item.getType()) {
            case "WATER":
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_type_water);
                helper.setText(R.id.tv_use_amount, item.getEnergy()+"m\u00B3");
                break;
            case "GAS":
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_type_fire);
                helper.setText(R.id.tv_use_amount, item.getEnergy()+"m\u00B3");
                break;
            case "ELECTRIC":
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_type_electric);
                helper.setText(R.id.tv_use_amount, item.getEnergy()+"kWh");
                break;
            case "COOLING":
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_type_cold);
                break;
            case "HEATING":
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_type_warm);
                break;
            case "STEAM":
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_type_steam);
                break;
        }
    }
}
