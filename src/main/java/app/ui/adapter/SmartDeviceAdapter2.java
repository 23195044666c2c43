/*
 * Shows a smart device's function items, each with its name in the supplied typeface and either a
 * switch or an on/off image. Codes listed in hoaItemCodes render as a Switch, and user toggles on
 * it are forwarded to the adapter's item click listener. All other codes render an image that
 * reports clicks through the base adapter's view-click handling. Both controls read the item
 * value, treating "0" as off and any other value as on.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.dialog.timepicker.ListUtils;
import app.dialog.timepicker.MatcherUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 智能设备功能项
 *
 */
public class SmartDeviceAdapter2 extends BaseRecyclerAdapter<SmartHardEquipmentDetailModel.DeviceItemsBean> {

    public Typeface typeface;
    /**
     * Item codes whose rows show a switch instead of the handle image; convert tests membership
     * with the matcher built there.
     */
    public List<String> hoaItemCodes = Arrays.asList("SAHOA", "HumHOA", "OAValveHOA");

    public SmartDeviceAdapter2(Context context, List<SmartHardEquipmentDetailModel.DeviceItemsBean> list, int layoutResId, Typeface typeface) {
        super(context, list, layoutResId);
        this.typeface = typeface;
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int viewType) {
        super.bindItemClickListeners(holder, viewType);
        // Listeners are attached once per view holder rather than in convert, so the switch
        // listener must look up the holder's position at the moment it fires.
        holder.setOnViewClickListener(R.id.handle_iv);
        final Switch s_swith = holder.findView(R.id.switch_btn);
        s_swith.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (getItemClickListener() != null) {
                    // isPressed filters out changes made by setChecked during convert, so only
                    // user touches reach the listener; without it every rebind of a switch row
                    // would report a click.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    int position = holder.getAdapterPosition();
                    // -1 is the position a holder reports when it is no longer bound to an item,
                    // so such toggles are dropped.
                    if (position == -1) {
                        return;
                    }
                    getItemClickListener().onItemClick(SmartDeviceAdapter2.this, holder, buttonView, position);
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, SmartHardEquipmentDetailModel.DeviceItemsBean itemBean, int position) {
        TextView tv = holder.findView(R.id.startup_mode_tv);
        tv.setTypeface(typeface);
        holder.setText(R.id.startup_mode_tv, itemBean.getItemName());
        // Membership in hoaItemCodes is decided by ListUtils.containsItem with this matcher; its
        // equals compares with String.equals and its filter delegates to MatcherUtils.
        if (ListUtils.containsItem(hoaItemCodes, itemBean.getItemCode(), new ListUtils.Matcher2<String>() {
            @Override
            public boolean equals(String s, String s1) {
                return s.equals(s1);
            }

            @Override
            public boolean filter(String item) {
                return MatcherUtils.matchesBy(this, item);
            }
        }))//这些命令显示为开关
        {
            holder.findView(R.id.handle_iv).setVisibility(View.GONE);
            holder.findView(R.id.switch_btn).setVisibility(View.VISIBLE);
            Switch s_swith = holder.findView(R.id.switch_btn);
            // A null value is not "0", so it checks the switch; the image branch likewise shows
            // the on icon for a null value.
            if (!"0".equals(itemBean.getValue())) {
                s_swith.setChecked(true);
            } else {
                s_swith.setChecked(false);
            }
        } else {
            holder.findView(R.id.handle_iv).setVisibility(View.VISIBLE);
            holder.findView(R.id.switch_btn).setVisibility(View.GONE);
            ImageView iv = holder.findView(R.id.handle_iv);
            if ("0".equals(itemBean.getValue())) {
                iv.setImageResource(R.mipmap.icon_switch_no);
            } else {
                iv.setImageResource(R.mipmap.icon_switch_yes);
            }
        }

    }
}
