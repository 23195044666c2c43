/*
 * Renders device cards for a scene summary, choosing among four layouts by numeric view type.
 * convert reads the type from the holder, casts the item to DeviceBean, and passes it to one
 * status method per device kind. Each method looks up status items by type code through
 * getItemByType and turns their raw values into a short status string. The socket method also
 * styles its separators with spans and sets the card name.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.scene.SceneSummaryResponseModel;

import app.dialog.timepicker.ColoredTextSpan;
import app.dialog.timepicker.WifiUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import java.util.List;

public class SceneDeviceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public SceneDeviceAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(4, R.layout.item_smart_equipment_shop_hz_grid_smart_socket_layout);
        addItemType(10, R.layout.item_smart_equipment_type_hz_grid_vrv_air_conditioner_gate_way_layout);
        addItemType(11, R.layout.item_smart_equipment_type_hz_grid_projecter_layout);
        addItemType(12, R.layout.item_smart_equipment_type_hz_grid_curtain_layout);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The view type is the number the item reported, so these cases mirror the addItemType
        // calls in the constructor.
        int type = holder.getItemViewType();
        switch (type) {
            case 4:
                // Each cast assumes that every item of these types is a DeviceBean. Any other
                // MultiItemEntity throws ClassCastException here.
                setSocketStatus(holder, (SceneSummaryResponseModel.DeviceBean) item);
                break;
            case 10:
                setAirConditionerStatus(holder, (SceneSummaryResponseModel.DeviceBean) item);
                break;
            case 11:
                setProjectorStatus(holder, (SceneSummaryResponseModel.DeviceBean) item);
                break;
            case 12:
                setCurtainStatus(holder, (SceneSummaryResponseModel.DeviceBean) item);
                break;
        }
    }

    /**
     * Writes the power state, mode icon, set temperature and fan speed for an air conditioner. A
     * null or empty item list leaves detailTxt and its icon untouched.
     */
    public final void setAirConditionerStatus(BaseViewHolder holder, SceneSummaryResponseModel.DeviceBean deviceBean) {
        List<SceneSummaryResponseModel.DeviceBean.DeviceItemsBean> itemList = deviceBean.getItems();
        TextViewDrawable textView = holder.getView(R.id.detailTxt);
        if (itemList != null && itemList.size() > 0) {
            StringBuilder statusText = new StringBuilder();
            SceneSummaryResponseModel.DeviceBean.DeviceItemsBean switchItem = deviceBean.getItemByType("STswitch");
            // Only a switch item whose value equals "0" yields "已关机", and in that case the mode
            // icon is not changed. A missing switch item or any other value falls through to the
            // detailed status.
            if (switchItem != null && StringUtils.equals(switchItem.getValue(), "0")) {
                statusText.append("已关机");
            } else {
                //模式设置
                SceneSummaryResponseModel.DeviceBean.DeviceItemsBean modeItem = deviceBean.getItemByType("MDctrl");
                if (modeItem != null) {
                    int iconRes = R.drawable.ic_icon_air_condition_make_gray_cool;
                    // A null value becomes "" because switching on null would throw. Empty and
                    // unrecognised values keep the default cool icon.
                    switch (TextUtils.isEmpty(modeItem.getValue()) ? "" : modeItem.getValue()) {
                        case "1"://制冷
                            iconRes = R.drawable.ic_icon_air_condition_make_gray_cool;
                            break;
                        case "2"://制热
                            iconRes = R.drawable.ic_icon_air_condition_make_gray_hot;
                            break;
                        case "3"://除湿
                            iconRes = R.drawable.ic_icon_air_condition_make_gray_arefaction;
                            break;
                        case "4"://送风
                            iconRes = R.drawable.ic_icon_air_condition_make_gray_wind;
                            break;
                    }
                    // The mode sets only the left drawable and adds no text to statusText.
                    textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(iconRes), null, null, null);
                    textView.setCompoundDrawablePadding(4);
                }

                //温度设置
                SceneSummaryResponseModel.DeviceBean.DeviceItemsBean tempItem = deviceBean.getItemByType("ORDtemp");
                if (tempItem != null && !TextUtils.isEmpty(tempItem.getValue())) {
                    // The value is used as sent and the unit string is appended. Each part starts
                    // with a space, so the finished text begins with one.
                    statusText.append(" ").append(tempItem.getValue()).append(mContext.getResources().getString(R.string.temperature_unit));
                }

                //风量设置
                SceneSummaryResponseModel.DeviceBean.DeviceItemsBean windItem = deviceBean.getItemByType("MDWSpeed");
                // A null value, or any speed other than "1", "2" or "3", adds nothing.
                if (windItem != null) {
                    if ("1".equals(windItem.getValue())) {
                        statusText.append(" ").append("低风");
                    } else if ("2".equals(windItem.getValue())) {
                        statusText.append(" ").append("中风");
                    } else if ("3".equals(windItem.getValue())) {
                        statusText.append(" ").append("强风");
                    }
                }
            }
            // For example, switch "1", ORDtemp "26" and MDWSpeed "2" give " 26", then the unit
            // string, then " 中风".
            holder.setText(R.id.detailTxt, statusText.toString());
        }
    }

    /**
     * Shows a curtain's open state from its "switch" item. Unlike the air conditioner method, this
     * always writes statusTxt, leaving it empty when there is no item list or no switch item.
     */
    public final void setCurtainStatus(BaseViewHolder holder, SceneSummaryResponseModel.DeviceBean deviceBean) {
        List<SceneSummaryResponseModel.DeviceBean.DeviceItemsBean> itemList = deviceBean.getItems();
        StringBuilder statusText = new StringBuilder();
        if (itemList != null && itemList.size() > 0) {
            SceneSummaryResponseModel.DeviceBean.DeviceItemsBean itemSWitchBean = deviceBean.getItemByType("switch");
            if (itemSWitchBean != null) {
                // Only "1" reads as open. Null and every other value show " 关 ", padded on both
                // sides like " 开 ".
                if ("1".equals(itemSWitchBean.getValue())) {
                    statusText.append(" ").append("开").append(" ");
                } else {
                    statusText.append(" ").append("关").append(" ");
                }
            }
        }
        holder.setText(R.id.statusTxt, statusText.toString());
    }

    /**
     * Same logic as the curtain method, applied to the projector card's statusTxt.
     */
    public final void setProjectorStatus(BaseViewHolder holder, SceneSummaryResponseModel.DeviceBean deviceBean) {
        List<SceneSummaryResponseModel.DeviceBean.DeviceItemsBean> itemList = deviceBean.getItems();
        StringBuilder statusText = new StringBuilder();
        if (itemList != null && itemList.size() > 0) {
            SceneSummaryResponseModel.DeviceBean.DeviceItemsBean itemSWitchBean = deviceBean.getItemByType("switch");
            if (itemSWitchBean != null) {
                if ("1".equals(itemSWitchBean.getValue())) {
                    statusText.append(" ").append("开").append(" ");
                } else {
                    statusText.append(" ").append("关").append(" ");
                }
            }
        }
        holder.setText(R.id.statusTxt, statusText.toString());
    }

    /**
     * Lists the state of every item whose code contains "switch", joined by " | ", with the bars
     * drawn smaller and grey, then sets the card name. A null or empty item list leaves the card
     * untouched.
     */
    public final void setSocketStatus(BaseViewHolder holder, SceneSummaryResponseModel.DeviceBean deviceBean) {
        List<SceneSummaryResponseModel.DeviceBean.DeviceItemsBean> itemList = deviceBean.getItems();
        if (itemList != null && itemList.size() > 0) {
            StringBuilder statusText = new StringBuilder();
            for (SceneSummaryResponseModel.DeviceBean.DeviceItemsBean bean : itemList) {
                // This contains test matches any item code that has "switch" inside it. A null
                // item code throws NullPointerException.
                if (!bean.getItemCode().contains("switch"))
                    continue;
                if ("1".equals(bean.getValue())) {
                    statusText.append(mContext.getResources().getString(R.string.equipment_open)).append(" | ");
                } else {
                    statusText.append(mContext.getResources().getString(R.string.equipment_close)).append(" | ");
                }
            }
            // Drops the last two characters, "| ", of the trailing separator; the leftover space
            // is removed by the trim below. With values "1" and "0", "A | B | " becomes "A | B ",
            // where A and B are the equipment_open and equipment_close strings.
            if (statusText.toString().contains("|")) {
                statusText = new StringBuilder(statusText.toString().substring(0, statusText.toString().length() - 2));
            }
            // Bar offsets are taken before the trim. They still match the trimmed text as long as
            // it loses nothing at the front.
            List<Integer> indexList = WifiUtil.indexesOfIgnoreCase(statusText.toString(), "|");
            SpannableString textSpan = new SpannableString(statusText.toString().trim());

            for (int i = 0; i < indexList.size(); i++) {
                Logger.debug("textSpan == " + indexList.get(i));
                // Each bar gets an 11dp size span and a ColoredTextSpan in #515761, each covering
                // just that one character.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(11, true);
                ColoredTextSpan coloredTextSpan = new ColoredTextSpan(DensityUtils.dp2px(11), Color.parseColor("#515761"));
                textSpan.setSpan(sizeSpan, indexList.get(i), indexList.get(i) + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textSpan.setSpan(coloredTextSpan, indexList.get(i), indexList.get(i) + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            TextView textView = holder.getView(R.id.statusTxt);
            textView.setText(textSpan);

            // A null or empty cim name falls back to the smart_switch string.
            holder.setText(R.id.nameTxt, TextUtils.isEmpty(deviceBean.getCimName()) ? mContext.getResources().getString(R.string.smart_switch) : deviceBean.getCimName());
        }
    }

}
