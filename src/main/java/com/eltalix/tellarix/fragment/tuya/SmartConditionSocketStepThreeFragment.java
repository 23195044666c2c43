/*
 * Shows the third preparation step. A one-second timer flips the image drawable's level so the
 * picture blinks, and a checkbox gates submit. Submitting opens
 * SmartHardSearchConnectEquipmentActivity with the two serializable arguments read in initParams.
 * initViewData starts the timer and onDestroy disposes it.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.tuya.SmartHardSearchConnectEquipmentActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel;
import com.eltalix.tellarix.model.home.SmartWifiPwdModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

/**
 * 涂能开关插座准备步骤三
 *
 */
@ContentView(R.layout.fragment_smart_condition_socket_step_three)
public class SmartConditionSocketStepThreeFragment extends BaseLazyFragment implements View.OnClickListener {
    //模型类
    public SmartWifiPwdModel pwdModel;
    /**
     * Read from the arguments in initParams and forwarded under the same keys when the next screen
     * opens. They stay null until initParams has run.
     */
    public SmartHardHandAddModel.ModelsBean deviceInfo;
    /**
     * Set in the timer's onSubscribe and disposed in onDestroy; it stays null if the timer never
     * started.
     */
    public Disposable disposable;

    //初始化view
    @BindView(R.id.showImg)
    public ImageView showImg;
    @BindView(R.id.submitBtn)
    public Button submitBtn;
    @BindView(R.id.checkBox)
    public CheckBox checkBox;

    /**
     * Current blink phase, always 0 or 1.
     */
    public int toggleState = 0;

    public final void startBlinkTimer() {
        // interval emits on a background scheduler, so observeOn moves each tick to the main
        // thread before the ImageView is touched. The first tick comes after one second.
        Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                Logger.debug("arithmeticList = " + toggleState);
                // Example: with toggleState 0, this tick sets level 1 and the next line stores 1.
                // The following tick sets level 0 and stores 0, so the level alternates once per
                // second.
                showImg.getDrawable().setLevel(toggleState == 0 ? 1 : 0);
                toggleState = (toggleState == 0 ? 1 : 0);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initParams() {
        super.initParams();
        pwdModel = (SmartWifiPwdModel) getArguments().getSerializable("serial_key");
        deviceInfo = (SmartHardHandAddModel.ModelsBean) getArguments().getSerializable("serial_smart_device_info");
    }

    @Override
    public void initEvents() {
        super.initEvents();
        submitBtn.setOnClickListener(this);
        // The button's enabled state tracks the checkbox on every change. onClick still checks the
        // box itself before leaving the screen.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            submitBtn.setEnabled(isChecked);
        });
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        startBlinkTimer();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                if (!checkBox.isChecked()) {
                    ToastUtils.warning(getHostActivity(), getHostActivity().getResources().getString(R.string.please_confirm_last_operation)).show();
                    return;
                }
                // The extras reuse the keys initParams read, so the next screen receives the same
                // device info and SmartWifiPwdModel objects.
                Intent intent = new Intent(getHostActivity(), SmartHardSearchConnectEquipmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_smart_device_info", deviceInfo);
                bundle.putSerializable("serial_key", pwdModel);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10028);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // interval never completes on its own, so without this dispose the ticks would keep
        // touching showImg after the fragment is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

}
