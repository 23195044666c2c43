/*
 * Shows a bottom dialog listing one device's switch items in a horizontal list, with all-on,
 * all-off and close buttons. It is made through Builder, which copies the listener, device and
 * click handlers onto a new dialog. onCreate then builds the adapter from
 * device.getDeviceItemsBySwitch() and registers the dialog as the adapter's switch listener. A
 * switch toggled in a row comes back through onSwitchChanged, which looks up that row's item and
 * forwards it to OnDeviceSwitchListener.
 */
package com.eltalix.tellarix.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.SmartHardDeviceAdapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;

import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class CustomBottomSwitchDialog extends Dialog implements SmartHardDeviceAdapter.HardDeviceSwitchListener{
    public Context context;
    public OnDeviceSwitchListener listener;
    public SmartHardDeviceAdapter deviceAdapter;
    public SmartHardEquipmentModel.ListBean device;
    public View.OnClickListener allOffClickListener;
    public View.OnClickListener allOnClickListener;

    @Override
    public void onSwitchChanged(int data) {
        if(listener!=null){
            listener.onSwitch(deviceAdapter.getItem(data));
        }
    }

    /**
     * Null until onCreate has run.
     */
    public SmartHardDeviceAdapter getAdapter(){
        return deviceAdapter;
    }

    public CustomBottomSwitchDialog(Context context) {
        /*
         * 定义Dialog 显示的动画弹出方式、位置 、、退出消失出动画显示方式
         */
        super(context, R.style.ios_bottom_dialog);
        this.context = context;
    }

    public final void configureWindow() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();

        // 设置显示位置
        window.setGravity(Gravity.BOTTOM);
        // 设置动画
        window.setWindowAnimations(R.style.ios_bottom_dialog);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full width, height fitted to content, anchored at the bottom.
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 自定义样式的布局
        View contentView = View.inflate(context, R.layout.dialog_switch_layout, null);
        setContentView(contentView);

        FeedRootRecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        RelativeLayout allOnLayout = contentView.findViewById(R.id.allOnLayout);
        RelativeLayout allOffLayout = contentView.findViewById(R.id.allOffLayout);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);

        // Throws NullPointerException if no device was given to the Builder, so device must be set
        // before the dialog is shown.
        List<SmartHardEquipmentModel.ListBean.DeviceItemsBean> deviceItems = device.getDeviceItemsBySwitch();
        deviceAdapter = new SmartHardDeviceAdapter(R.layout.item_smart_switch_out_layout, deviceItems);
        deviceAdapter.setSwitchListener(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(deviceAdapter);
        // Taps on the root itself, outside any clickable child, close the dialog.
        contentView.setOnClickListener((data)->{
            dismiss();
        });
        iv_close.setOnClickListener((data)->{
            dismiss();
        });
        // The handlers are attached exactly as the Builder supplied them, null included.
        allOnLayout.setOnClickListener(allOnClickListener);
        allOffLayout.setOnClickListener(allOffClickListener);




        configureWindow();
    }

    /**
     * Collects the dialog's inputs; each setter returns the builder so calls can be chained.
     */
    public static class Builder{
        public Context context;
        public OnDeviceSwitchListener listener;
        public SmartHardEquipmentModel.ListBean device;

        public View.OnClickListener allOnClickListener;

        public View.OnClickListener allOffClickListener;


        public CustomBottomSwitchDialog dialog;

        public Builder setAllOffClickListener(View.OnClickListener allOffClickListener) {
            this.allOffClickListener = allOffClickListener;
            return this;
        }

        public Builder setAllOnClickListener(View.OnClickListener allOnClickListener) {
            this.allOnClickListener = allOnClickListener;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setListener(OnDeviceSwitchListener listener){
            this.listener = listener;
            return this;
        }

        public Builder setDevice(SmartHardEquipmentModel.ListBean device){
            this.device = device;
            return this;
        }

        /**
         * Each call makes a new dialog and copies the current values onto it. Setters called
         * afterwards do not affect dialogs already built, and the most recent dialog is also kept
         * in the dialog field.
         */
        public CustomBottomSwitchDialog build(){
            dialog = new CustomBottomSwitchDialog(context);
            dialog.allOffClickListener = this.allOffClickListener;
            dialog.allOnClickListener = this.allOnClickListener;
            dialog.listener = this.listener;
            dialog.device = device;
            return dialog;
        }


    }

    /**
     * Receives the item whose switch was toggled.
     */
    public interface OnDeviceSwitchListener{
        void onSwitch(SmartHardEquipmentModel.ListBean.DeviceItemsBean  deviceItem);
    }

}
