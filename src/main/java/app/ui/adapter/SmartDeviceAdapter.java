/*
 * Lists smart devices, each with a name and an icon chosen from its model code. It also registers
 * the edit and delete buttons as child click targets on top of the base item listeners.
 */
package app.ui.adapter;

import android.content.Context;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.hard.SmartDeviceInfoModel;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import java.util.ArrayList;

public class SmartDeviceAdapter extends BaseRecyclerAdapter<SmartDeviceInfoModel> {

    /**
     * All rows share the one layout passed in as layoutResId.
     */
    public SmartDeviceAdapter(Context context, ArrayList<SmartDeviceInfoModel> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int position) {
        // The super call keeps the item-level listeners the base adapter binds. The two child ids
        // are added after it.
        super.bindItemClickListeners(holder, position);
        holder.addOnClickListener(R.id.iv_edit);
        holder.addOnClickListener(R.id.iv_delete);
    }

    @Override
    public void convert(BaseViewHolder holder, final SmartDeviceInfoModel item, int position) {
        // The name is set before the icon switch runs, so it is already written if that switch
        // throws.
        holder.setText(R.id.tv_device, item.getDeviceName());
        // Switching on a null model code throws NullPointerException. Model codes not listed here
        // clear the image.
        switch (item.getModelCode()) {
            // Each recognised model code maps to exactly one mipmap icon. Matching is exact and
            // case-sensitive, as with any String switch.
            case "TuyaSMPS":
                holder.setImageResource(R.id.iv_device, R.mipmap.ic_device_kg);
                break;
            case "TuyaAC":
                holder.setImageResource(R.id.iv_device, R.mipmap.ic_device_kt);
                break;
            case "TuyaGateway":
                holder.setImageResource(R.id.iv_device, R.mipmap.ic_device_wg);
                break;
            case "TuyaTHS":
                holder.setImageResource(R.id.iv_device, R.mipmap.ic_device_wsd);
                break;
            case "TuyaSmartPlug":
                holder.setImageResource(R.id.iv_device, R.mipmap.ic_device_cz);
                break;
            case "TuyaBRI":
                holder.setImageResource(R.id.iv_device, R.mipmap.ic_device_bri);
                break;
            case "TuyaWSENS":
                holder.setImageResource(R.id.iv_device, R.mipmap.ic_device_sj);
                break;
            case "TuyaMWRadar":
                holder.setImageResource(R.id.iv_device, R.mipmap.ic_device_rd);
                break;
            case "TuyaIRTHS":
                holder.setImageResource(R.id.iv_device, R.mipmap.ic_device_infrared);
                break;
            default:
                holder.setImageResource(R.id.iv_device, 0);
                break;
        }
    }

}
