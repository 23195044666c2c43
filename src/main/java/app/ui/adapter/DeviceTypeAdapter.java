/*
 * Adapter for a list of device categories. Each row shows an icon chosen from the item's model
 * code, its name, and a check mark when the item is selected. Tapping a row flips that item's
 * selected flag, redraws the list so the check marks match the data, and then forwards the tap to
 * the item click listener held by the base adapter. No other item is cleared, so several
 * categories can be selected at once.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.scene.SceneEquipmentModel;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import java.util.List;

/**
 * 设备分类适配器
 */
public class DeviceTypeAdapter extends BaseRecyclerAdapter<SceneEquipmentModel.SubjectsBean> {

    /**
     * The row layout goes to the base adapter, which inflates it for the rows; convert then fills
     * the views inside it.
     */
    public DeviceTypeAdapter(Context context, List<SceneEquipmentModel.SubjectsBean> list) {
        super(context, list, R.layout.item_device_type_layout);
    }

    @Override
    public void bindItemClickListeners(final BaseViewHolder holder, int viewType) {
        // The listener is attached per holder, not per bind, so it reads the holder's current
        // adapter position at tap time instead of a position captured when the row was bound.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View first) {
                int position = holder.getAdapterPosition();
                // -1 is the RecyclerView value for no position, which happens while a row is being
                // removed or the data is mid-update; the tap is dropped then.
                if (position == -1) {
                    return;
                }
                // The selection lives in the data item, not the view, so it survives recycling;
                // convert reads it back to show or hide iv_select.
                getData().get(position).setSelected(!getData().get(position).isSelected());
                // A full refresh rebinds every visible row, and the listener below is called only
                // after the data already holds the new state.
                notifyDataSetChanged();
                getItemClickListener().onItemClick(DeviceTypeAdapter.this, holder, first, position);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, SceneEquipmentModel.SubjectsBean data, int position) {
        // With a null model code, the generic icon is set, so a recycled view does not keep the
        // previous row's icon.
        if (data.getModelCode() != null) {
            // A model code that matches no case, for example an empty string, falls to the default
            // generic icon.
            switch (data.getModelCode()) {
                case "TuyaAC"://空调
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_air_conditioner);
                    break;
                case "TuyaSMPS"://智能开关
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_switch);
                    break;
                case "TuyaPRO"://幕布
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_projector);
                    break;
                case "TuyaSCP"://情景面板
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_scenario_panel);
                    break;
                case "TuyaTHS"://温湿度传感器
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_temp_hum_sensor);
                    break;
                case "TuyaBRI"://室内光照传感器
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_light_sensor);
                    break;
                case "TuyaIRTHS"://红外温度传感器
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_infrared_sensor);
                    break;
                case "TuyaPIR"://人体传感器
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_humidity_sensor);
                    break;
                case "TuyaWSENS"://漏水/浸水传感器
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_water_sensor);
                    break;
                case "TuyaCUR"://智能窗帘
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_curtains);
                    break;
                case "TuyaSmartPlug"://智能插座
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_socket);
                    break;
                case "TuyaMWRadar"://雷达传感器
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_radar);
                    break;
                case "TuyaGateway"://网关设备
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_gateway);
                    break;
                default:
                    holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_unified);
                    break;
            }
        } else {
            holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_unified);
        }
        holder.setText(R.id.tv_title, data.getName());
        // GONE rather than INVISIBLE, so unselected rows leave no space for the check mark.
        holder.findView(R.id.iv_select).setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
    }
}
