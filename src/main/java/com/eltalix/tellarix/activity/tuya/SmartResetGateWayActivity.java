/*
 * Shows a reset prompt whose image blinks once a second while the user confirms with a check box.
 * Submit opens SmartResetGateWayConnectActivity for a result, passing the Wi-Fi and device extras
 * this screen was started with. When that screen returns, its result code becomes this activity's
 * result, and this activity finishes, so the outcome reaches its own launcher. The blink
 * subscription lives from initView until onDestroy disposes it.
 */
package com.eltalix.tellarix.activity.tuya;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel;
import com.eltalix.tellarix.model.home.SmartWifiPwdModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;

import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_smart_reset_gate_way)
public class SmartResetGateWayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.showImg)
    public ImageView showImg;
    @BindView(R.id.noticeTxt)
    public TextView noticeTxt;
    @BindView(R.id.submitBtn)
    public Button submitBtn;
    @BindView(R.id.checkBox)
    public CheckBox checkBox;
    /**
     * Taken from the launching intent and forwarded unchanged to the connect screen, together with
     * smartDeviceInfo.
     */
    public SmartWifiPwdModel wifiPwdModel;
    public SmartHardHandAddModel.ModelsBean smartDeviceInfo; //设备种类
    /**
     * Holds the blink subscription so onDestroy can stop it.
     */
    public Disposable timerDisposable;
    /**
     * Either 0 or 1; it is flipped on every tick.
     */
    public int blinkState = 0;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        wifiPwdModel = (SmartWifiPwdModel) getIntent().getSerializableExtra("serial_key");
        Bundle bundle = getIntent().getExtras();
        // getExtras() must be non-null here, or this read fails.
        smartDeviceInfo = (SmartHardHandAddModel.ModelsBean) bundle.getSerializable("serial_smart_device_info");
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleManager) {
        titleManager.setTitle("");
        titleManager.setLeftButton(R.drawable.selector_car_park_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back reports result code 100 to the caller.
                setResult(100);
                finish();
            }
        });
        return titleManager;
    }

    @Override
    public void initData() {
        super.initData();
        submitBtn.setOnClickListener(this);
        // Submit follows the box: enabled while checked, disabled while unchecked.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                submitBtn.setEnabled(b);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        startBlink();
    }

    /**
     * 模拟开关闪烁
     */
    public final void startBlink() {
        // Ticks every second, starting one second after subscribing, and observes on the main
        // thread so showImg is updated there.
        Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Logger.log("arithmeticList = " + blinkState);
                        // Levels run 1, 0, 1, and so on, since blinkState starts at 0; the
                        // drawable must vary by level for the image to blink.
                        showImg.getDrawable().setLevel(blinkState == 0 ? 1 : 0);
                        blinkState = blinkState == 0 ? 1 : 0;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards whatever code the connect screen returned, including its back-button 100, and
        // closes, with no check of the request code.
        setResult(resultCode);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                Intent intent = new Intent(this, SmartResetGateWayConnectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", wifiPwdModel);
                bundle.putSerializable("serial_smart_device_info", smartDeviceInfo);
                intent.putExtras(bundle);
                // Request code 10028 is not checked when the result arrives.
                startActivityForResult(intent, 10028);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Null if the subscription never started; disposing stops the timer touching showImg after
        // destruction.
        if (timerDisposable != null) timerDisposable.dispose();
        super.onDestroy();
    }
}
