/*
 * Third step of the gateway setup flow: it shows a hint image that flips between two drawable
 * levels every second, and a checkbox the user must tick before continuing. initParams reads a
 * SmartWifiPwdModel and the device info from the arguments. initEvents ties the button's enabled
 * state to the checkbox, and initViewData starts the blink timer, whose Disposable is kept so
 * onDestroy can stop it. A confirmed submit passes both argument objects on to
 * SmartHardSearchConnectEquipmentActivity and waits for a result.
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

@ContentView(R.layout.fragment_smart_wifi_gate_way_step_three)
public class SmartWifiGateWayStepThreeFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.showImg)
    public ImageView showImg;

    @BindView(R.id.submitBtn)
    public Button submitBtn;

    @BindView(R.id.checkBox)
    public CheckBox checkBox;

    /**
     * Captured in onSubscribe so onDestroy can stop the interval; it is null until the
     * subscription starts.
     */
    public Disposable disposable;
    /**
     * Only ever 0 or 1; it records which level the image currently shows.
     */
    public int blinkState = 0;

    public SmartWifiPwdModel pwdModel;
    public SmartHardHandAddModel.ModelsBean deviceInfo;

    // 每秒切换一次提示图片的显示状态
    public final void startBlinking() {
        // The first tick arrives one second after subscribing. Ticks are delivered on the main
        // thread, so the ImageView can be changed directly in onNext.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Logger.log("arithmeticList = " + blinkState);
                        // Traced: state 0 sets level 1 and becomes 1, and the next tick sets level
                        // 0 and becomes 0. Each level therefore shows for one second and the cycle
                        // repeats every two. The drawable must react to levels, for example a
                        // level-list, or the image will not change.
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
    public void initParams() {
        super.initParams();
        // Both reads need non-null arguments; a missing key leaves the field null, and that null
        // is forwarded unchanged on submit.
        pwdModel = (SmartWifiPwdModel) getArguments().getSerializable("serial_key");
        deviceInfo = (SmartHardHandAddModel.ModelsBean) getArguments().getSerializable("serial_smart_device_info");
    }

    @Override
    public void initEvents() {
        super.initEvents();
        submitBtn.setOnClickListener(this);

        // The button is enabled only while the box is checked; the click handler still checks the
        // box again before launching.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            submitBtn.setEnabled(isChecked);
        });
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // Starting the timer here keeps it running from data setup until onDestroy disposes it.
        startBlinking();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitBtn) {
            // If the box is unchecked, a toast asks the user to confirm the previous action and
            // nothing else happens.
            if (!checkBox.isChecked()){
                ToastUtils.makeToast(getHostActivity(),getHostActivity().getResources().getString(R.string.please_confirm_last_operation)).show();
            }else {
                Intent intent = new Intent(getHostActivity(), SmartHardSearchConnectEquipmentActivity.class);
                Bundle bundle = new Bundle();
                // The extras reuse the same keys this fragment read its own arguments from.
                bundle.putSerializable("serial_smart_device_info", deviceInfo);
                bundle.putSerializable("serial_key", pwdModel);
                intent.putExtras(bundle);
                // Request code 10028 identifies this launch when the result comes back to
                // onActivityResult.
                startActivityForResult(intent, 10028);
            }
        }
    }

    @Override
    public void onDestroy() {
        // disposable is still null if the interval never subscribed, so it is checked before
        // disposing.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();

    }
}
