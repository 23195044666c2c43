/*
 * Shows scene equipment types as a selectable list, where each row gets an icon chosen from the
 * item's code, its name, and a check mark when it is the selected row. BaseRecyclerAdapter is
 * given an ItemTypeProvider whose layout ids serve as view types, so the click wiring switches on
 * layout ids too. A tap records the row in selectedPosition and rebinds every row so only that row
 * shows the mark. It then passes the click on to the adapter's item click listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SceneEquipmentTypeModel;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemTypeProvider;

import java.util.List;

public class DeviceTypeAdapter2 extends BaseRecyclerAdapter<SceneEquipmentTypeModel> {

    /**
     * -1 matches no row, so no mark is shown until the first tap.
     */
    public int selectedPosition = -1;

    public DeviceTypeAdapter2(Context context, List<SceneEquipmentTypeModel> dataList) {
        super(context, dataList, new ItemTypeProvider<SceneEquipmentTypeModel>() {
            @Override
            public int getEmptyType() {
                // Layout for the empty view that onBindEmptyView fills with its message.
                return R.layout.layout_empty_list_item_2;
            }

            @Override
            public int getItemType(SceneEquipmentTypeModel sceneEquipmentTypeModel) {
                // Every item uses the same layout, so there is a single item view type.
                return R.layout.item_device_type_layout;
            }
        });
    }

    @Override
    public void onBindEmptyView(BaseViewHolder holder) {
        super.onBindEmptyView(holder);
        holder.setText(R.id.tv_describe, "暂无设备类型");
    }

    @Override
    public void bindItemClickListeners(final BaseViewHolder holder, int viewType) {
        switch (viewType) {
            // Case labels are layout ids because the provider above returns layout ids as view
            // types; other view types get no click listener.
            case R.layout.item_device_type_layout:
                holder.setItemClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        // A position of -1 means the holder has no current adapter position, so
                        // the tap is ignored.
                        if (position == -1) {
                            return;
                        }
                        selectedPosition = position;
                        // Rebinding every row clears the mark from the previously selected one.
                        // selectedPosition is set first so that the listener below already sees
                        // the new selection.
                        notifyDataSetChanged();
                        getItemClickListener().onItemClick(DeviceTypeAdapter2.this, holder, v, position);
                    }
                });
                break;
        }
    }

    @Override
    public void convert(final BaseViewHolder helper, final SceneEquipmentTypeModel item, final int position) {
        // A null code and codes not listed get the unified icon.
        if (item.getCode() != null) {
            switch (item.getCode()) {
                case "TuyaSCP":// 情景面板
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_scenario_panel);
                    break;
                case "TuyaAC":// 空调
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_air_conditioner);
                    break;
                case "TuyaPRO":// 投影仪
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_projector);
                    break;
                case "TuyaGateway":// 网关
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_gateway);
                    break;
                case "TuyaCUR":// 窗帘
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_curtains);
                    break;
                case "TuyaTHS":// 温湿度传感器
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_temp_hum_sensor);
                    break;
                case "TuyaIRTHS":// 人体传感器
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_infrared_sensor);
                    break;
                case "TuyaWSENS":// 水浸传感器
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_water_sensor);
                    break;
                case "TuyaBRI":// 光照度传感器
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_light_sensor);
                    break;
                case "TuyaPIR":// 湿度探测器
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_humidity_sensor);
                    break;
                case "TuyaSMPS":// 智能开关
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_switch);
                    break;
                case "TuyaMWRadar":// 雷达
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_radar);
                    break;
                case "TuyaSmartPlug":// 智能插座
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_socket);
                    break;
                default:
                    helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_unified);
                    break;
            }
        } else {
            helper.setImageResource(R.id.iv_label, R.mipmap.icon_auto_unified);
        }
        // Comparing the field with the bound position leaves at most one row marked, since convert
        // runs again for each row after notifyDataSetChanged.
        helper.findView(R.id.iv_select).setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_title, item.getName());
    }
}
