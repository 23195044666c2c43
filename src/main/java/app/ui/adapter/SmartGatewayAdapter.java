/*
 * Lists gateway sub-devices, with an online/offline style and an icon chosen by model code. Every
 * item uses one row layout. An empty list shows an empty layout whose add-device button this
 * adapter makes visible and clickable, and that click goes to the owner's item click listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SubjectChildrenModel;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemTypeProvider;

import java.util.List;

public class SmartGatewayAdapter extends BaseRecyclerAdapter<SubjectChildrenModel> {

    public SmartGatewayAdapter(Context context, List<SubjectChildrenModel> list) {
        super(context, list, new ItemTypeProvider<SubjectChildrenModel>() {
            @Override
            public int getItemType(SubjectChildrenModel item) {
                // Every item maps to this single row layout; the layout id doubles as the view
                // type.
                return R.layout.item_smart_gateway_layout;
            }

            @Override
            public int getEmptyType() {
                // Layout used when the list is empty; bindItemClickListeners compares viewType
                // against this id.
                return R.layout.layout_empty_list_item_3;
            }
        });
    }

    @Override
    public void onBindEmptyView(BaseViewHolder holder) {
        super.onBindEmptyView(holder);
        // The shared empty layout's add button is made visible here, on top of the base binding.
        holder.findView(R.id.tv_add_device).setVisibility(View.VISIBLE);
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int viewType) {
        super.bindItemClickListeners(holder, viewType);
        // The add button exists only in the empty layout, so its click is registered only for that
        // view type.
        if (viewType == R.layout.layout_empty_list_item_3) {
            holder.setOnViewClickListener(R.id.tv_add_device);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, SubjectChildrenModel item, int position) {
        holder.setText(R.id.tv_title, item.getName());

        // Online rows use full-white titles and a fully opaque icon (alpha 255). Offline rows use
        // #80 (128 of 255) titles, #99 (153) state text and an icon at alpha 25, about a tenth.
        if (item.isOnLine()) {
            holder.setText(R.id.tv_state, "在线");
            holder.setTextColor(R.id.tv_state, Color.parseColor("#54D2A0"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#FFFFFF"));
            holder.setBackground(R.id.tv_state, getContext().getDrawable(R.drawable.shape_smart_online_bg));
            ((ImageView) holder.findView(R.id.iv_label)).setImageAlpha(255);
        } else {
            holder.setText(R.id.tv_state, "离线");
            holder.setTextColor(R.id.tv_state, Color.parseColor("#99FFFFFF"));
            holder.setTextColor(R.id.tv_title, Color.parseColor("#80FFFFFF"));
            holder.setBackground(R.id.tv_state, getContext().getDrawable(R.drawable.shape_smart_offline_bg));
            ((ImageView) holder.findView(R.id.iv_label)).setImageAlpha(25);
        }
        // Only the listed model codes set an icon. Any other code clears the iv_label image.
        switch (item.getModelCode()) {
            case "TuyaIRTHS":
                holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_infrared_sensor);
                break;
            case "TuyaTHS":
                holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_temperature);
                break;
            case "TuyaSMPS":
                holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_switch);
                break;
            case "TuyaSCP":
                holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_scenario_panel);
                break;
            case "TuyaMWRadar":
                holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_radar);
                break;
            case "TuyaBRI":
                holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_light_sensor);
                break;
            case "TuyaAC":
                holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_air_conditioner);
                break;
            case "TuyaSmartPlug":
                holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_socket);
                break;
            case "TuyaWSENS":
                holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_water_sensor);
                break;
            case "TuyaGateway":
                holder.setImageResource(R.id.iv_label, R.mipmap.icon_auto_gateway);
                break;
            default:
                ((ImageView) holder.findView(R.id.iv_label)).setImageDrawable(null);
                break;
        }
    }
}
