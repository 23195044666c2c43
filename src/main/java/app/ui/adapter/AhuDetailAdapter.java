/*
 * Binds a list of AhuDetailModel rows in two layouts, chosen by each item's view type. Type 1 rows
 * show a name, a raw value and an optional bottom line. Type 0 rows also pick a status icon from
 * the value, and the row's name decides how that value is read: as a fixed level word, as a
 * reading/limit pair, or as a number checked against a fixed range. convert casts every item to
 * AhuDetailModel, so each entity in the list must be that class whatever its type.
 */
package app.ui.adapter;

import android.text.TextUtils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.ahu.AhuDetailModel;

import lib.base.common.util.ValueFormatter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AhuDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public AhuDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type ids must match the values items return from getItemType, since convert switches on
        // these same two ids.
        addItemType(1, R.layout.item_ahu_data_detail_layout);
        addItemType(0, R.layout.item_ahu_data_back_temp_detail_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        int type = helper.getItemViewType();
        switch (type) {
            case 0:
                bindBackTempItem(helper, (AhuDetailModel) item);
                break;
            case 1:
                bindDetailItem(helper, (AhuDetailModel) item);
                break;
        }
    }

    public final void bindDetailItem(BaseViewHolder helper, AhuDetailModel item) {
        helper.setVisible(R.id.line0Txt, item.isShowBottomLine());
        helper.setText(R.id.dataNameTxt, item.getName());
        helper.setText(R.id.dataValueTxt, item.getValue());
    }

    public final void bindBackTempItem(BaseViewHolder helper, AhuDetailModel item) {
        helper.setText(R.id.dataNameTxt, item.getName());
        // A null name is switched as an empty string because a switch on a null String throws;
        // such a row falls through to the default temperature branch.
        switch (item.getName() != null ? item.getName() : "") {
            case "液位":
                helper.setVisible(R.id.line0Txt, item.isShowBottomLine());
                helper.setText(R.id.dataValueTxt, item.getValue());
                helper.setVisible(R.id.iconImg, true);
                // Values are compared by calling equals on the constant, so a null value matches
                // none of the three without throwing.
                if ("高".equals(item.getValue())) {
                    helper.setBackgroundRes(R.id.iconImg, R.mipmap.icon_ahu_function_high);
                } else if ("低".equals(item.getValue())) {
                    helper.setBackgroundRes(R.id.iconImg, R.mipmap.icon_ahu_function_low);
                } else if ("正常".equals(item.getValue())) {
                    helper.setBackgroundRes(R.id.iconImg, R.mipmap.icon_air_supply_normal);
                }
                break;
            case "CO浓度":
                helper.setVisible(R.id.line0Txt, item.isShowBottomLine());
                // The value must hold at least two comma-separated numbers: the first is shown
                // with a ppm suffix and compared against the second, e.g. "12,10" shows 12ppm with
                // the high icon, while "8,10" or "10,10" gets the normal icon.
                String[] strings = item.getValue().split(",");
                String value1 = strings[0];
                String value2 = strings[1];
                helper.setText(R.id.dataValueTxt, strings[0] + "ppm");
                if (Double.parseDouble(value1) > Double.parseDouble(value2)) {
                    helper.setBackgroundRes(R.id.iconImg, R.mipmap.icon_ahu_function_high);
                } else {
                    helper.setBackgroundRes(R.id.iconImg, R.mipmap.icon_air_supply_normal);
                }
                break;
            default:
                helper.setText(R.id.dataValueTxt, ValueFormatter.format(item.getValue()) + mContext.getResources().getString(R.string.temperature_unit));
                // An empty or null value hides the icon and skips parsing; otherwise the value
                // must parse as a double.
                if (TextUtils.isEmpty(item.getValue())) {
                    helper.setVisible(R.id.iconImg, false);
                } else {
                    helper.setVisible(R.id.iconImg, true);
                    double value = Double.parseDouble(item.getValue());
                    // Both bounds are strict: 28.5 gets the high icon and 23.9 the low one, while
                    // 24 and 28 both count as normal.
                    if (value > 28) {
                        helper.setBackgroundRes(R.id.iconImg, R.mipmap.icon_ahu_function_high);
                    } else if (value < 24) {
                        helper.setBackgroundRes(R.id.iconImg, R.mipmap.icon_ahu_function_low);
                    } else {
                        helper.setBackgroundRes(R.id.iconImg, R.mipmap.icon_ahu_function_normal);
                    }
                }
                break;
        }
    }
}
