/*
 * Shows a read-only info page for the device passed under the "serial_key" extra. The device's cim
 * goes into the virtual-id row, and the time zone row shows a fixed zone name. Tapping that row's
 * right icon copies the displayed id to the clipboard and shows a notice. initView dereferences
 * device, so the extra must be present.
 */
package com.eltalix.tellarix.activity;

import android.view.View;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;

import app.dialog.timepicker.CommonUtil;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_device_info_show)
public class DeviceInfoShowActivity extends BaseActivity {


    @BindView(R.id.ll_virtual_id)
    public LinearViewDrawable ll_virtual_id;

    @BindView(R.id.ll_address)
    public LinearViewDrawable ll_address;

    @BindView(R.id.ll_timezone)
    public LinearViewDrawable ll_timezone;

    public SmartHardEquipmentDetailModel device;


    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        if (getIntent().getExtras() != null) {
            device = (SmartHardEquipmentDetailModel) getIntent().getExtras().getSerializable("serial_key");
        }
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder) {
        builder.setTitle(getResources().getString(R.string.device_info));
        return builder;
    }

    @Override
    public void initView() {
        super.initView();
        ll_virtual_id.setTv_middle(device.getCim());
        // A constant value; nothing from the device model feeds the time zone row.
        ll_timezone.setTv_middle("Asia/Shanghai");

        ll_virtual_id.findViewById(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the row currently shows, which is the cim set above.
                CommonUtil.copyToClipboard(getContext(), ll_virtual_id.getTv_middle());
                ToastUtils.makeNotice(DeviceInfoShowActivity.this, "复制成功").show();
            }
        });
    }
}
