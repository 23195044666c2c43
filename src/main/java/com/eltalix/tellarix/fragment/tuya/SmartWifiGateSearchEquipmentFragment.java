/*
 * Drives the Wi-Fi device search screen through three steps: search, upload and bind. Subscribing
 * the 60-second countdown clears foundDevices and requests an activator token, and a token starts
 * EZ-mode pairing, which collects each activated device into foundDevices. When the countdown
 * completes, or is disposed by the submit button or onDestroy, pairing stops and the chain
 * uploadFoundDevices, bindGatewayIds, addDeviceList runs against the server. Results leave the
 * page only as EventBus MessageEvents: 3 carries the added devices and 4 asks the page to close.
 * The activator, its builder and countdownDisposable are shared by lifecycle methods and
 * callbacks, so each use checks for null.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.hard.MessageEvent;
import com.eltalix.tellarix.model.hard.SmartDeviceInfoModel;
import com.eltalix.tellarix.model.home.SmartWifiPwdModel;
import com.eltalix.tellarix.widget.CircularProgressView;
import com.eltalix.tellarix.widget.RadarScaleAndAlphaView;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;

import app.api.core.ApiClient;
import app.prefs.AppConstants;

/**
 * <b>scene:</b> 创建 Wifi 网关设备中的搜索设备
 */
@ContentView(R.layout.fragment_smart_wifi_gate_search_equipment)
public class SmartWifiGateSearchEquipmentFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Outer radar ring; its size, colour and animation are set in startRadarAnimations.
     */
    @BindView(R.id.firstRadarScaleView)
    public RadarScaleAndAlphaView firstRadarScaleView;
    /**
     * Inner radar ring; it stays hidden until its delayed animation actually starts.
     */
    @BindView(R.id.secondRadarScaleView)
    public RadarScaleAndAlphaView secondRadarScaleView;
    /**
     * Set only through setProgress, which keeps it in step with progressValueTxt.
     */
    @BindView(R.id.circleProgress)
    public CircularProgressView circleProgress;//设备 添加步骤 进度条
    /**
     * Shows the seconds left; the countdown writes it each tick and resets it when it ends.
     */
    @BindView(R.id.tv_times)
    public TextView tv_times;//添加设备的时间
    /**
     * Written from deviceCount, both when pairing starts and on each activated device.
     */
    @BindView(R.id.tv_devices_count)
    public TextView tv_devices_count;//设备个数
    /**
     * Turned white when step two begins.
     */
    @BindView(R.id.tv_secondStepLayout)
    public TextView tv_secondStepLayout;//步骤二
    /**
     * Turned white when step three begins.
     */
    @BindView(R.id.tv_threeStepLayout)
    public TextView tv_threeStepLayout;//步骤三

    /**
     * Swapped between three step icons by updateStepView.
     */
    @BindView(R.id.iconImg)
    public ImageView iconImg;
    /**
     * Spins during step one, then shows a check mark from step two onward.
     */
    @BindView(R.id.findImg)
    public ImageView findImg;
    /**
     * Spins during step two and shows a check mark in step three.
     */
    @BindView(R.id.secondFindImg)
    public ImageView secondFindImg;
    /**
     * Spins only in step three.
     */
    @BindView(R.id.threeFindImg)
    public ImageView threeFindImg;
    @BindView(R.id.titleTxt)
    public TextView titleTxt;
    /**
     * Carries the hint about Wi-Fi signal that matches the current step.
     */
    @BindView(R.id.noticeTxt)
    public TextView noticeTxt;
    /**
     * Percentage text written next to circleProgress.
     */
    @BindView(R.id.progressValueTxt)
    public TextView progressValueTxt;
    /**
     * Made visible after the first device activates; its listener ends the countdown early.
     */
    @BindView(R.id.submitBtn)
    public Button submitBtn;//添加完成按钮

    /**
     * Runs the delayed start of the second radar animation; onDestroy clears its pending
     * callbacks.
     */
    public Handler handler;
    /**
     * Held weakly so the activator builder does not keep the host activity alive.
     */
    public WeakReference<Context> contextRef;
    // 实例化设备配网需实例一个 Builder 对设备配网信息进行设置,配网相关参数都在这里设置
    public ActivatorBuilder activatorBuilder;
    // 激活器 Interface,用于激活设备,以及接收激活的返回数据
    public ITuyaActivator activator;
    //获取到的WifiName,WifiPW 信息
    public SmartWifiPwdModel wifiInfo;
    //发现的可添加设备列表
    public List<DeviceBean> foundDevices = new ArrayList<>();
    //发现的可添加设备个数
    public int deviceCount = 0;
    //设备添加超时计时器
    public Disposable countdownDisposable;

    @Override
    public void initParams() {
        super.initParams();
        // Created on the thread that runs initParams, so its posted runnables run on that thread's
        // looper.
        handler = new Handler();
        contextRef = new WeakReference<>(getHostActivity());
        // Requires arguments holding a SmartWifiPwdModel under "serial_key"; startActivator reads
        // the Wi-Fi name and password from it.
        wifiInfo = (SmartWifiPwdModel) getArguments().getSerializable("serial_key");
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // 绘制雷达动画
        startRadarAnimations();
        // Starting the countdown is what starts pairing, because its doOnSubscribe requests the
        // token.
        startCountdown(60);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Disposing the countdown runs its doOnDispose action, so pressing the button stops the
        // search early and uploads whatever was found so far; the button then hides.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After onDestroy nulls the disposable, a press does nothing.
                if (countdownDisposable != null){
                    countdownDisposable.dispose();
                    submitBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 登录 用户 用于设备配网
     */
    public final void loginTuyaUser() {
        //登录涂鸦 user 账号
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword("86", "10000000000", "PASSWORD_PLACEHOLDER", new ILoginCallback() {
            // Login is reached only from the retry dialog; success fetches a fresh token, which
            // restarts pairing in startActivator.
            @Override
            public void onSuccess(User user) {
                // Logging in leads to a token request. A token failure or a login error asks the
                // user before logging in again.
                requestActivatorToken();
            }

            @Override
            public void onError(String code, String error) {
                // The SDK's error text becomes the dialog message.
                askToLogInAgain(error);
            }
        });
    }

    /**
     * Shows the error; confirming logs in again, cancelling closes the page (event 4).
     */
    public final void askToLogInAgain(String message) {
        // Shared retry point for both login failures and token failures.
        showConfirmDialog(message, new ConfirmCallback() {
            @Override
            public void onCancel() {
                // Cancelling stops the radar before posting the close event, so the page does not
                // keep animating while it closes.
                clearRadarAnimations();
                //通知 页面 关闭
                EventBus.getDefault().post(new MessageEvent(4));
            }

            @Override
            public void onConfirm() {
                // Confirming loops back through login; each failure shows the dialog again, with
                // no retry limit.
                loginTuyaUser();
            }
        });
    }

    /**
     * 请求配网配网token
     */
    public final void requestActivatorToken() {
        //切换 第一个 步骤
        updateStepView(1);
        // Progress steps used by this page are 0 when the token is requested, 20 once it arrives,
        // 80 on each found device, 90 after the upload answers and 100 after binding.
        setProgress(0);
        //请求 配网 token
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(56004519L, new ITuyaActivatorGetToken() {
            // The token is passed on directly and is not stored, so onResume restarts the existing
            // activator with the token it was built with.
            @Override
            public void onSuccess(String token) {
                Logger.print("getTuYaToken = " + token);
                setProgress(20);
                //请求成功调用开始配网方法
                startActivator(token);
            }

            @Override
            public void onFailure(String s, String errorMsg) {
                // A token failure goes through the dialog, whose confirm logs in again before
                // asking for a new token.
                Logger.print("getTuYaTokenFail = " + s + "," + errorMsg);
                //请求 配网 token 失败重新登录 user 账号
                askToLogInAgain(errorMsg);
            }
        });
    }

    /**
     * 开始设备配网
     * @param token 配网 token
     */
    public final void startActivator(String token) {
        // Resets only the count; foundDevices is cleared by the countdown's doOnSubscribe, so a
        // pairing restart after login keeps devices already found.
        deviceCount = 0;//每次 开始配网 设置为 0
        tv_devices_count.setText(getResources().getString(R.string.tuyadevice_num, deviceCount));
        String ssid = wifiInfo.getWifiName();//wiFi 名称
        String pwd = wifiInfo.getWifiPwd();//wiFi 密码
        // Only the lengths of the SSID and password are logged; the password text itself is
        // masked.
        Logger.log("getTuYaToken = ssid = " + ssid + "," + ssid.length() + ",密码：***," + pwd.length());
        //设备配网信息设置用 Builder 进行
        activatorBuilder = new ActivatorBuilder()
                .setSsid(ssid)//设置 要配网的 wifi 名称
                .setContext(contextRef.get())//设置当前上下文
                .setPassword(pwd)//设置 要配网的 wifi 密码
                .setActivatorModel(ActivatorModelEnum.TY_EZ)//设置 配网模式
                .setTimeOut(60L)//设置 配网 工作超时时间
                .setToken(token)//设置 配网 token
                .setListener(new ITuyaSmartActivatorListener() {
                    // Any pairing error ends the whole flow with the close event; the countdown is
                    // not disposed here.
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Logger.log("find devices = " + errorCode + "," + errorMsg);
                        clearRadarAnimations();
                        //通知 页面 关闭
                        EventBus.getDefault().post(new MessageEvent(4));
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean device) {
                        // Each activation appends to the list that the countdown later uploads; a
                        // device reported twice would be appended twice.
                        foundDevices.add(device);
                        Logger.log("find device: " + new Gson().toJson(device));
                        // The count and the list grow together, so the label matches
                        // foundDevices.size() within one pairing run.
                        deviceCount += 1;
                        submitBtn.setVisibility(View.VISIBLE);
                        tv_devices_count.setText(getResources().getString(R.string.tuyadevice_num, deviceCount));
                        // Progress is set to 80 on every activation, so it does not climb further
                        // as more devices are found.
                        setProgress(80);
                    }

                    @Override
                    public void onStep(String step, Object data) {
                        // Intermediate steps are only logged and do not change the UI.
                        Logger.log("find devices = " + new Gson().toJson(data) + "," + step);
                    }
                });
        // 激活设备接口, activatorBuilder 传入监听，可在配网回调中获取结果,创建配网对象
        activator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(activatorBuilder);
        // 开始配网
        activator.start();
    }

    /**
     * 设置进度值
     */
    public final void setProgress(final int progressValue) {
        // Both views are updated together, e.g. 20 gives a 20 percent arc and the text "20%".
        circleProgress.setProgress(progressValue);
        progressValueTxt.setText(progressValue + "%");
    }

    /**
     * Kept as fields so clearRadarAnimations can tell whether the radar was ever started.
     */
    public Animation firstRadarAnim, secondRadarAnim;

    /**
     * 启动雷达扫描动画
     */
    public final void startRadarAnimations() {
        //雷达扫描
        firstRadarScaleView.setArcPaintColor(0x10FFFFFF);
        // Both rings are resized to the same 235 dp square, converted to pixels, so they overlap
        // exactly.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) firstRadarScaleView.getLayoutParams();
        params.width = DensityUtils.dp2px(235.0F);
        params.height = DensityUtils.dp2px(235.0F);
        firstRadarScaleView.setLayoutParams(params);
        secondRadarScaleView.setArcPaintColor(0x10FFFFFF);
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) secondRadarScaleView.getLayoutParams();
        params2.width = DensityUtils.dp2px(235.0F);
        params2.height = DensityUtils.dp2px(235.0F);
        secondRadarScaleView.setLayoutParams(params2);
        //定义动画效果
        final Interpolator accelerateDecelerateInterpolator1 = new AccelerateDecelerateInterpolator();
        //动画一
        firstRadarAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.fade_in_no_delay_scale_center);
        // The first ring starts right away with its no-delay fade-and-scale animation.
        firstRadarAnim.setInterpolator(accelerateDecelerateInterpolator1);
        firstRadarScaleView.setVisibility(View.VISIBLE);
        firstRadarScaleView.startAnimation(firstRadarAnim);
        // The listener is set after startAnimation and all of its callbacks are empty, so it
        // changes nothing.
        firstRadarAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //定义动画效果
        final Interpolator accelerateDecelerateInterpolator2 = new AccelerateDecelerateInterpolator();
        //动画二
        secondRadarAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.fade_in_delay_scale_center);
        // The second ring uses the delayed variant of the same fade-and-scale animation.
        secondRadarAnim.setInterpolator(accelerateDecelerateInterpolator2);
        secondRadarAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Making the view visible only when its animation starts keeps it from showing
                // unanimated during the 500 ms wait.
                secondRadarScaleView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starting the second ring 500 ms after the first offsets the two pulses; onDestroy
        // removes this runnable if it is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                secondRadarScaleView.startAnimation(secondRadarAnim);
            }
        }, 500);
    }

    /**
     * 务必在 onPause 里调用，退出页面时关闭配网
     */
    @Override
    public void onPause() {
        // Stopping pairing on pause pairs with the restart in onResume.
        if (activator != null) {
            activator.stop();
        }
        super.onPause();
    }


    /**
     * 继续配网
     */
    @Override
    public void onResume() {
        super.onResume();
        // This restarts the same activator, with its original token, when the fragment resumes
        // while the countdown is still running.
        if (activator != null && countdownDisposable != null && !countdownDisposable.isDisposed()) {
            // Restarts only while the countdown is running; once it has completed or been
            // disposed, pairing stays stopped.
            activator.start();
        }
    }

    /**
     * 清除雷达动画
     */
    public final void clearRadarAnimations(){
        // A null animation means startRadarAnimations never ran, so that ring is left untouched.
        if (firstRadarAnim != null){
            // Hidden as well as cleared, so the ring does not remain frozen on screen.
            firstRadarScaleView.setVisibility(View.INVISIBLE);
            firstRadarScaleView.clearAnimation();
        }
        if (secondRadarAnim != null){
            secondRadarScaleView.setVisibility(View.INVISIBLE);
            secondRadarScaleView.clearAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing before super keeps the views valid while their animations are removed.
        clearRadarAnimations();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending runnable, including the delayed radar start.
            handler.removeCallbacksAndMessages(null);
        }
        if (activatorBuilder != null) {
            // The listener is detached first so no activation or error callback reaches this
            // fragment after destruction.
            activatorBuilder.setListener(null);
            activatorBuilder = null;
        }
        if (activator != null) {
            // Releases the SDK activator; nulling it makes the lifecycle and countdown checks skip
            // it afterwards.
            activator.onDestroy();
            activator = null;
        }
        if (countdownDisposable != null){
            // Disposing here runs the countdown's doOnDispose action, which stops pairing and
            // starts the upload.
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        super.onDestroy();
    }

    //开始倒计时
    public final void startCountdown(final int times){
        // intervalRange emits 0 through times-1 one second apart, starting at once; with 60 it
        // emits 0 to 59 and completes after the emission at about 59 s.
        countdownDisposable = Observable.intervalRange(0L, times, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs when the subscription is made, so the device list is emptied and the
                    // token is requested before the first tick.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //清除之前添加的设备
                        foundDevices.clear();
                        //请求 activator 授权 token 同时获取 触发 倒计时
                        requestActivatorToken();
                    }
                })
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Shows the seconds left, e.g. tick 0 shows 60s and the last tick, 59,
                        // shows 1s.
                        tv_times.setText("（" + (times - aLong) + "s）");
                    }
                })
                .doOnComplete(new Action() {
                    // Natural end of the search window: pairing is detached and stopped before the
                    // upload, so no device can be appended to the list while it is being sent.
                    @Override
                    public void run() throws Exception {
                        if (activatorBuilder != null){
                            activatorBuilder.setListener(null);
                        }
                        if (activator != null){
                            activator.stop();
                        }
                        // The page moves to step two, adding, whether or not any device was found.
                        updateStepView(2);
                        // Resets the label to the full duration, e.g. "(60s)".
                        tv_times.setText("(" + times + "s)");
                        // The live list is passed, and uploadFoundDevices decides between close
                        // and upload.
                        uploadFoundDevices(foundDevices);
                    }
                })
                .doOnDispose(new Action() {
                    // Early end by the submit button or onDestroy; it does the same work as a
                    // natural end.
                    @Override
                    public void run() throws Exception {
                        if (activatorBuilder != null){
                            activatorBuilder.setListener(null);
                        }
                        if (activator != null){
                            activator.stop();
                        }
                        updateStepView(2);
                        tv_times.setText("(" + times + "s)");
                        uploadFoundDevices(foundDevices);
                    }
                })
                .subscribe();
    }

    //根据 添加的进度 切换图标
    public final void updateStepView(int step){
        // Only 1, 2 and 3 change the view; any other value does nothing.
        if (step == 1) {
            iconImg.setImageResource(R.mipmap.icon_smart_search_connect_equipment_1);
            // Each step loads a new rotating animation with a linear interpolator, so the spin
            // keeps a constant speed.
            Animation rotateAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_rotate_center_find_equipment);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            findImg.startAnimation(rotateAnimation);
            titleTxt.setText("正在搜索设备");
            noticeTxt.setText("搜索设备中，请确保WI-FI信号良好");
        }else if (step == 2) {
            iconImg.setImageResource(R.mipmap.icon_smart_search_connect_equipment_2);
            // The step-one spinner is stopped before its image becomes the check mark.
            findImg.clearAnimation();
            findImg.setImageResource(R.drawable.ic_icon_svg_smart_search_equipment_right);
            Animation rotateAnimation2 = AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_rotate_center_find_equipment);
            rotateAnimation2.setInterpolator(new LinearInterpolator());
            secondFindImg.startAnimation(rotateAnimation2);
            tv_secondStepLayout.setTextColor(getResources().getColor(R.color.white));
            titleTxt.setText("正在添加设备");
            noticeTxt.setText("添加设备中，请确保WI-FI信号良好");
        }else if (step == 3){
            iconImg.setImageResource(R.mipmap.icon_smart_search_connect_equipment_3);
            findImg.clearAnimation();
            findImg.setImageResource(R.drawable.ic_icon_svg_smart_search_equipment_right);
            secondFindImg.clearAnimation();
            secondFindImg.setImageResource(R.drawable.ic_icon_svg_smart_search_equipment_right);
            Animation rotateAnimation3 = AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_rotate_center_find_equipment);
            rotateAnimation3.setInterpolator(new LinearInterpolator());
            threeFindImg.startAnimation(rotateAnimation3);
            tv_threeStepLayout.setTextColor(getResources().getColor(R.color.white));
            titleTxt.setText("正在添加设备");
            noticeTxt.setText("添加设备中，请确保WI-FI信号良好");
        }
    }

    /**
     * 发送找到 扫描到 的设备到服务器
     *
     * @param deviceBeans 可添加设备
     *
     */
    public final void uploadFoundDevices(List<DeviceBean> deviceBeans) {
        // Logs the number of devices at error level before deciding.
        Log.e("find devices", deviceBeans.size() + "...............");
        // An empty list skips the server and closes the page right away.
        if (deviceBeans.size() > 0){
            ArrayList<SmartDeviceInfoModel> models = new ArrayList<>();
            for (DeviceBean bean : deviceBeans) {
                // Each DeviceBean is converted by SmartDeviceInfoModel and given the app-wide
                // project number constant.
                SmartDeviceInfoModel deviceInfoModel = SmartDeviceInfoModel.getSmartDeviceInfoModel(bean);
                deviceInfoModel.setProjectNo(AppConstants.emptyText);
                models.add(deviceInfoModel);
            }
            // The models are serialized with fastjson and sent as a UTF-8 JSON body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JSON.toJSONString(models));
            RequestHelper.subscribe(ApiClient.getInstance().fetchStringList(body), new HttpSubscriber<CernoHttpCommonResponse<List<String>>>(this) {
                @Override
                public void onNext(CernoHttpCommonResponse<List<String>> response) {
                    super.onNext(response);
                    // Progress reaches 90 on any answer, before its status is checked.
                    setProgress(90);
                    if (response.isResponseOK()) {
                        // An entry equal to "error" in the returned list means at least one device
                        // could not be added, and the page closes after the toast.
                        if (response.getData().contains("error")){
                            ToastUtils.makeToast(getContext(), "添加失败，设备可能在其它项目下").show();
                            //通知 页面 关闭
                            EventBus.getDefault().post(new MessageEvent(4));
                        }else {
                            // The returned strings are used as the ids to bind, together with the
                            // models built above.
                            bindGatewayIds(response.getData(), models);
                        }
                    }else{
                        //通知 页面 关闭
                        EventBus.getDefault().post(new MessageEvent(4));
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    //通知 页面 关闭
                    EventBus.getDefault().post(new MessageEvent(4));
                }
            });
        }else{
            //通知 页面 关闭
            EventBus.getDefault().post(new MessageEvent(4));
        }
    }

    /**
     * 添加设备 关联到 中枢
     */
    public final void bindGatewayIds(final List<String> ids, final ArrayList<SmartDeviceInfoModel> models){
        ArrayList<CernoHttpCommonRequest> requestArrayList = new ArrayList<>();
        for (String id : ids) {
            CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
            // Each id goes into its own request under the key "cim", e.g. two ids give two
            // requests.
            commonRequest.put("cim", id);
            requestArrayList.add(commonRequest);
        }
        // Sends one bindGateway call for each id. Their responses are ignored and only completion
        // matters. If ids is empty, onComplete fires at once. If any call errors, onComplete never
        // runs, so addDeviceList is skipped and the close event is posted.
        Observable.fromIterable(requestArrayList)
                .flatMap(new Function<CernoHttpCommonRequest, ObservableSource<CernoHttpCommonResponse<String>>>() {
                    @Override
                    public ObservableSource<CernoHttpCommonResponse<String>> apply(CernoHttpCommonRequest cernoHttpCommonRequest) throws Exception {
                        // flatMap subscribes the calls as they are produced, so the requests may
                        // run at the same time and finish in any order.
                        return ApiClient.getInstance().apiService.autoBindItems(cernoHttpCommonRequest.toRequestBody());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CernoHttpCommonResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CernoHttpCommonResponse<String> response) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        //通知 页面 关闭
                        EventBus.getDefault().post(new MessageEvent(4));
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after every bind call succeeds, or at once when the id list
                        // is empty.
                        addDeviceList(ids,models);
                    }
                });
    }

    /**
     * 添加中枢 关联的 devices
     * @param deviceIds 中枢
     * @param deviceInfoModels 设备
     */
    public final void addDeviceList(List<String> deviceIds, ArrayList<SmartDeviceInfoModel> deviceInfoModels){
        List<String> devIds = new ArrayList<>();
        for (int i = 0; i < deviceInfoModels.size(); i++) {
            // Drops the first character of each devId, e.g. "x123" becomes "123"; a devId must
            // have at least one character.
            String devId = deviceInfoModels.get(i).getDevId().substring(1);
            devIds.add(devId);
        }
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        JSONArray listArr = null;
        try {
            // Each devId is added to the array as a string. If adding throws, the request is
            // still sent, without "cims".
            listArr = new JSONArray(devIds.toArray());
            // The ids go into one request under "cims", so all devices are sent in a single call.
            request.put("cims", listArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent to the same autoBindItems endpoint as the per-id calls, but with the list body.
        RequestHelper.subscribe(ApiClient.getInstance().apiService.autoBindItems(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> response) {
                super.onNext(response);
                // Only an OK answer advances the page to step three and posts the devices.
                if (response.isResponseOK()) {
                    setProgress(100);
                    updateStepView(3);
                    //保存添加的设备
                    MessageEvent messageEvent = new MessageEvent(3);
                    // The event carries the server models, not the SDK DeviceBeans.
                    messageEvent.setDeviceBeans(deviceInfoModels);
                    EventBus.getDefault().post(messageEvent);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                //通知 页面 关闭
                EventBus.getDefault().post(new MessageEvent(4));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submitBtn://完成添加设备
                // Posts event 3 without device data, unlike the event 3 sent by addDeviceList,
                // which carries the models.
                EventBus.getDefault().post(new MessageEvent(3));
                break;
        }
    }
}
