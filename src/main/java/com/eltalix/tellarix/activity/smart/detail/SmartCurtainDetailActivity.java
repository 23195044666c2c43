/*
 * Shows one curtain device: its name, its floor, and a curtain image that slides up when the
 * device reports open and back down when it reports closed. initView captures the window layout
 * params and calls loadDeviceDetail. The updateDetailOnlineStatus override reads the first switch
 * item, sets isPowerOn from its value, and picks the button background and the animation. Tapping
 * power flips isPowerOn and sends the new value for that item, unless autoRefresh is false, in
 * which case the curtain is only animated closed. Both animators write curtainImg's translationY,
 * so each animate method cancels both before starting.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;

@ContentView(R.layout.activity_smart_curtain_layout)
public class SmartCurtainDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {


    @BindView(R.id.curtainImg)
    public ImageView curtainImg;
    @BindView(R.id.powerBtn)
    public ImageView powerBtn;
    @BindView(R.id.windowLayout)
    public RelativeLayout windowLayout;
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.nameTxt)
    public TextView nameTxt;
    @BindView(R.id.locationTxt)
    public TextView locationTxt;


    /**
     * Mirrors the device state. updateDetailOnlineStatus sets it from the item value, and each
     * power tap flips it locally before the command is sent.
     */
    public boolean isPowerOn = false;

    /**
     * Captured in initView. It is only read by the height log in animateOpen.
     */
    public ConstraintLayout.LayoutParams windowLayoutParams;

    /**
     * At most one of each is held; each animate method cancels and drops both before it creates
     * its own.
     */
    public ValueAnimator openAnimator, closeAnimator;

    /**
     * Only the first switch item is commanded, with "1" for on and "0" for off. With no switch
     * items nothing is sent. isPowerOn must already hold the wanted state when this runs.
     */
    public final void sendSwitchCommand() {
        List<SmartHardEquipmentDetailModel.DeviceItemsBean> itemsBeans = equipmentDetail.getDeviceItemsBySwitch();
        if (itemsBeans.size() > 0) {
            SmartHardEquipmentDetailModel.DeviceItemsBean firstItem = itemsBeans.get(0);
            sendItemPowerCommand(firstItem, isPowerOn ? "1" : "0");
        }
    }

    /**
     * Lifts the curtain image by its measured height less 40dp, so a 40dp strip stays visible.
     * Example: a height of 600px at density 3 gives 600 - 120 = 480, so translationY animates from
     * its current position to -480 over 300 ms.
     */
    public final void animateOpen() {
        // A running open or close animation is cancelled so two animators do not write
        // translationY at once.
        if (openAnimator != null) {
            openAnimator.cancel();
            openAnimator = null;
        }
        if (closeAnimator != null) {
            closeAnimator.cancel();
            closeAnimator = null;
        }

        Logger.log("height =====" + windowLayoutParams.height);

        // Before the image is measured its height is 0, which turns the target into +40dp and
        // moves the image down instead of up.
        openAnimator = ValueAnimator.ofInt((int) curtainImg.getTranslationY(), -(curtainImg.getMeasuredHeight() - DensityUtils.dp2px(40.0F)));
        openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values, so the cast unboxes the current step.
                int height = (int) animation.getAnimatedValue();
                Logger.log("height =====" + height);
                curtainImg.setTranslationY(height);
            }
        });
        openAnimator.setDuration(300);
        openAnimator.start();
    }

    /**
     * Mirror of animateOpen. It cancels both animators first, so closing starts from wherever an
     * open run left the image. Example: from -480 the image returns to 0 over 300 ms.
     */
    public final void animateClose() {
        if (closeAnimator != null) {
            closeAnimator.cancel();
            closeAnimator = null;
        }
        if (openAnimator != null) {
            openAnimator.cancel();
            openAnimator = null;
        }

        // Runs from the current position, ending with the image back at translationY 0.
        closeAnimator = ValueAnimator.ofInt((int) curtainImg.getTranslationY(), 0);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                curtainImg.setTranslationY(height);
            }
        });
        closeAnimator.setDuration(300);
        closeAnimator.start();
    }

    @Override
    public void initData() {
        super.initData();

        // Both listeners route to onClick below.
        powerBtn.setOnClickListener(this);
        backImg.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        // The cast only holds while windowLayout's parent is a ConstraintLayout; any other parent
        // makes it throw ClassCastException.
        windowLayoutParams = (ConstraintLayout.LayoutParams) windowLayout.getLayoutParams();
        // Called after the layout params are captured, because animateOpen logs their height once
        // detail arrives.
        loadDeviceDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.powerBtn:
                // With autoRefresh false, no command is sent and isPowerOn keeps its value; the
                // curtain is only animated closed.
                if (!autoRefresh) {
                    animateClose();
                    return;
                }
                // Flipped before sending, so sendSwitchCommand sends the new state. No animation
                // starts here; only updateDetailOnlineStatus starts one, from the reported value.
                isPowerOn = !isPowerOn;
                sendSwitchCommand();
                break;
        }
    }

    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();

        // Name and floor are set before the switch-item check, so they show even when the device
        // has no switch items.
        nameTxt.setText(equipmentDetail.getCimName());
        locationTxt.setText(equipmentDetail.getFloorName());
        List<SmartHardEquipmentDetailModel.DeviceItemsBean> itemsBeans = equipmentDetail.getDeviceItemsBySwitch();
        if (itemsBeans.size() > 0) {
            SmartHardEquipmentDetailModel.DeviceItemsBean firstItem = itemsBeans.get(0);
            String curtainStatus = firstItem.getValue();
            // Only the exact string "1" counts as open. A null value, "0" or any other value
            // closes the curtain.
            if ("1".equals(curtainStatus)) {
                isPowerOn = true;
            } else {
                isPowerOn = false;
            }
            // The background and the animation follow the reported value, so a tap shows no visual
            // change until the next status update.
            if (isPowerOn) {
                powerBtn.setBackgroundResource(R.drawable.shape_smart_power_switch_open_circle_bg);
                animateOpen();
            } else {
                powerBtn.setBackgroundResource(R.drawable.shape_smart_power_switch_circle_bg);
                animateClose();
            }
        }
    }
}
