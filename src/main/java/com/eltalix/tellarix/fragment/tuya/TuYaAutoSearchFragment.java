/*
 * Runs a timed device search behind a radar animation and collects the devices the Tuya SDK
 * reports as activated. By default it pairs over Wi-Fi in EZ mode. Once a gateway is picked from a
 * bottom dialog, it pairs that gateway's sub-devices instead. A one-second RxJava countdown drives
 * the search: subscribing clears the lists and starts the matching activator, each tick updates
 * the label, and completion stops the activator and slides in the result or fail layout.
 * Activator, home-detail and login-cancel failures go through onSearchFailed instead. The done
 * button uploads the found devices, binds their ids on the backend and opens a follow-up activity
 * whose OK result closes the host.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.tuya.SmartHardSearchConnectEquipmentActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.hard.MessageEvent;
import com.eltalix.tellarix.model.hard.ProjectSubjectModel;
import com.eltalix.tellarix.model.hard.SmartDeviceInfoModel;
import com.eltalix.tellarix.widget.RadarScaleAndAlphaView;
import com.eltalix.tellarix.widget.RadarView;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import app.ui.adapter.SubjectAdapter;
import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.dialog.timepicker.WifiUtil;
import app.ui.widget.BottomChoiceDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;

@ContentView(R.layout.fragment_tuya_auto_search)
public class TuYaAutoSearchFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.radarView)
    public RadarView radarView;
    @BindView(R.id.radarScaleView)
    public RadarScaleAndAlphaView radarScaleView;
    @BindView(R.id.lightImg)
    public ImageView lightImg;
    @BindView(R.id.findEquipmentLayout)
    public ConstraintLayout findEquipmentLayout;
    @BindView(R.id.tv_times)
    public TextView tv_times;
    @BindView(R.id.resultEquipmentLayout)
    public ConstraintLayout resultEquipmentLayout;

    /**
     * Each is reloaded from resources every time its show method runs; clearAnimations also tests
     * radarFadeAnim before it clears radarScaleView.
     */
    public Animation radarFadeAnim;
    public Animation radarScaleAnim;
    public Animation lightRotateAnim;
    public Animation findEquipmentAnim;
    public Animation resultSlideAnim;
    public Animation failSlideAnim;

    /**
     * The activator builder receives contextRef.get(), so the builder does not keep a strong
     * reference to the host activity.
     */
    public WeakReference<Context> contextRef;
    /**
     * Holds the one live activator. Both start methods call onDestroy on the previous one before
     * replacing it, stopActivator stops it, and onDestroy releases it and sets it to null.
     */
    public ITuyaActivator activator;
    /**
     * Both builders are kept as fields so stopActivator can detach their listeners, which stops
     * late callbacks from reaching this fragment.
     */
    public ActivatorBuilder activatorBuilder;
    public TuyaGwSubDevActivatorBuilder gwSubDevActivatorBuilder;

    @BindView(R.id.changePwdBtn)
    public Button changePwdBtn;
    @BindView(R.id.handBtn)
    public Button handBtn;
    @BindView(R.id.circleLayout)
    public RelativeLayout circleLayout;
    @BindView(R.id.tv_devices_count)
    public TextView tv_devices_count;
    @BindView(R.id.iv_success)
    public ImageView iv_success;
    @BindView(R.id.doneNoticeTxt)
    public TextView doneNoticeTxt;
    @BindView(R.id.doneBtn)
    public Button doneBtn;
    @BindView(R.id.choseGateway)
    public Button choseGateway;
    @BindView(R.id.failLayout)
    public ConstraintLayout failLayout;
    @BindView(R.id.failBtn)
    public Button failBtn;

    /**
     * Disposed before onLazyPrepare or a gateway selection starts a new countdown, and also on
     * failure and destroy; disposing it means its completion step never runs.
     */
    public Disposable countdownSubscription;

    /**
     * Cleared each time a countdown subscribes. The sub-device path skips devIds it already holds,
     * while the Wi-Fi path adds one entry per success callback.
     */
    public List<DeviceBean> foundDevices = new ArrayList<>();

    /**
     * Read from the "boolean_key" argument; Bundle.getBoolean returns false when the key is
     * absent. When true, initViewData starts the search at once.
     */
    public boolean gatewayMode = false;
    /**
     * Set when a gateway is picked. It decides which activator startCountdown launches and what
     * the fail button does.
     */
    public boolean gatewayChosen = false;

    /**
     * Length of each countdown in seconds. The activator builders pass their own timeout of 60
     * separately.
     */
    private static final int TIME_OUT = 60;


    @Override
    public void initEvents() {
        super.initEvents();
        failBtn.setOnClickListener(this);
        doneBtn.setOnClickListener(this);
        choseGateway.setOnClickListener(this);
        handBtn.setOnClickListener(this);
    }

    @Override
    public void initParams() {
        super.initParams();
        contextRef = new WeakReference<>(getHostActivity());
        // getArguments must be non-null here, or this line throws.
        gatewayMode = getArguments().getBoolean("boolean_key");

        // Created before loadGateways runs, so the response always has an adapter to fill.
        gatewayAdapter = new SubjectAdapter(R.layout.custom_gateway_item, gatewayList);
        gatewayAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (gatewayAdapter.getSelectedPosition() != position) {
                gatewayAdapter.setSelectedPosition(position);
            }
            // A tap both selects the gateway and closes the picker.
            if (getGatewayDialog().isShowing()) {
                getGatewayDialog().dismiss();
            }
            // gatewayList and the adapter's data hold the same items in the same order after
            // loadGateways, so the tapped position maps to the shown row.
            selectedGateway = gatewayList.get(position);

            if (selectedGateway == null) {
                ToastUtils.create(getHostActivity(), getHostActivity().getResources().getString(R.string.please_select_join_gate_way)).show();
                return;
            }
            // Order matters here. The old countdown and activator are stopped first. gatewayChosen
            // must be true before startCountdown, because its subscribe step reads the flag to
            // choose the sub-device path over Wi-Fi pairing.
            if (countdownSubscription != null) {
                countdownSubscription.dispose();
            }
            stopActivator();
            gatewayChosen = true;
            startCountdown(TIME_OUT);
        });

        loadGateways();
    }


    @Override
    public void onLazyPrepare() {
        super.onLazyPrepare();
        // Shows the radar views and hides the find, result and fail layouts before the animations
        // start, so a restart begins from the scanning state.
        resetViews(true);
        resizeRadarViews();
        startRadarAnimations();
        if (countdownSubscription != null)
            countdownSubscription.dispose();
        // Empties circleLayout's children without requesting a new layout pass.
        circleLayout.removeAllViewsInLayout();
        // The countdown's subscribe step starts the activator, so the search begins here.
        startCountdown(TIME_OUT);
    }

    /**
     * An empty list goes straight to the fail layout. deviceInfoList is emptied here and when a
     * countdown starts, so each call uploads every device once.
     */
    public final void uploadDevices(List<DeviceBean> devices) {
        if (devices.size() > 0) {
            deviceInfoList.clear();
            for (DeviceBean device : devices) {
                SmartDeviceInfoModel sm = SmartDeviceInfoModel.getSmartDeviceInfoModel(device);
                // Every device is uploaded with the empty project number from AppConstants.
                sm.setProjectNo(AppConstants.emptyText);
                // A non-empty parent id gets a "D" prefix, e.g. "abc" becomes "Dabc".
                // TextUtils.isEmpty treats null and "" alike, so both are left unchanged.
                if (!TextUtils.isEmpty(sm.getParentDevId())) {
                    sm.setParentDevId("D" + sm.getParentDevId());
                }
                deviceInfoList.add(sm);
            }

            // fastjson turns the whole list into one JSON array body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JSON.toJSONString(deviceInfoList));
            RequestHelper.execute(ApiClient.getInstance().fetchStringList(body), new HttpSubscriber<CernoHttpCommonResponse<List<String>>>(this) {
                @Override
                public void onNext(CernoHttpCommonResponse<List<String>> response) {
                    super.onNext(response);
                    if (response.isResponseOK()) {
                        // List.contains compares by equals, so if any returned string is exactly
                        // "error" the whole batch stops with a toast and nothing is bound.
                        if (response.getData().contains("error")) {
                            ToastUtils.create(getContext(), "添加失败，设备可能在其它项目下").show();
                        } else {
                            // Passes the field itself, so the list bound here is also the one sent
                            // on to the next activity.
                            submitDeviceCims(deviceInfoList);
                        }
                    } else {
                        ToastUtils.create(getContext(), response.getErrDesc()).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.create(getContext(), e.getMessage()).show();
                }
            });

        } else {
            clearAnimations();
            showFailLayout();
        }

    }

    /**
     * Filled by uploadDevices, then serialized into the intent in submitDeviceCims. The countdown
     * start clears it.
     */
    public ArrayList<SmartDeviceInfoModel> deviceInfoList = new ArrayList<>();

    public final void submitDeviceCims(ArrayList<SmartDeviceInfoModel> deviceInfoList) {
        List<String> cims = new ArrayList<>();
        for (int i = 0; i < deviceInfoList.size(); i++) {
            // Drops the first character of each devId, e.g. "X42" becomes "42". Each devId must
            // have at least one character, or substring throws.
            cims.add(deviceInfoList.get(i).getDevId().substring(1));
        }
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        try {
            // The list's elements are copied into a JSONArray, so every id stays a string. On
            // JSONException the "cims" key is left out and the request is still sent.
            request.put("cims", new JSONArray(cims.toArray()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestHelper.execute(ApiClient.getInstance().apiService.autoBindItems(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> response) {
                super.onNext(response);
                // A non-OK response leaves the screen as it is, with no message.
                if (response.isResponseOK()) {

                    Intent searchIntent = new Intent(getHostActivity(), SmartHardSearchConnectEquipmentActivity.class);
                    Bundle bundle = new Bundle();
                    // The list travels as a Serializable extra. Request code 10031 is matched in
                    // onActivityResult, which closes the host on an OK result.
                    bundle.putSerializable("serial_auto-search_device_info", TuYaAutoSearchFragment.this.deviceInfoList);
                    searchIntent.putExtras(bundle);
                    startActivityForResult(searchIntent, 10031);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.create(getContext(), e.getMessage()).show();
            }
        });
    }


    /**
     * Stops view animations and resets iv_success to the searching icon. Visibility is left to the
     * callers.
     */
    public final void clearAnimations() {
        if (radarFadeAnim != null) {
            radarScaleView.clearAnimation();
        }

        if (lightImg != null) {
            lightImg.clearAnimation();
        }

        if (radarView != null) {
            radarView.clearAnimation();
        }

        if (findEquipmentLayout != null) {
            findEquipmentLayout.clearAnimation();
        }

        // Resetting the icon here means the next result slide starts from the searching image
        // until showResultLayout swaps in the success one.
        if (resultEquipmentLayout != null) {
            resultEquipmentLayout.clearAnimation();
            iv_success.setImageResource(R.mipmap.ic_searching);
        }

        if (failLayout != null) {
            failLayout.clearAnimation();
        }

    }

    /**
     * Listeners are detached before stop. An exception from stop is only printed, so callers go on
     * tearing down. The activator itself is released in onDestroy, or when a new activator
     * replaces it.
     */
    public final void stopActivator() {
        if (activatorBuilder != null) {
            activatorBuilder.setListener(null);
        }
        if (gwSubDevActivatorBuilder != null) {
            gwSubDevActivatorBuilder.setListener(null);
        }
        if (activator != null) {
            try {
                activator.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public final void startSubDeviceActivator(String devId) {
        // Looks the gateway up in the SDK's local device cache. An unknown or offline gateway
        // takes the else branch and no activator is started.
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (device != null && device.getIsOnline()) {
            gwSubDevActivatorBuilder = new TuyaGwSubDevActivatorBuilder()
                    .setDevId(devId)
                    .setTimeOut(60)
                    .setListener(new ITuyaSmartActivatorListener() {
                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            Logger.info("findSubDevice = " + errorCode + "," + errorMsg);
                            onSearchFailed();
                        }

                        @Override
                        public void onActiveSuccess(DeviceBean devResp) {

                            Logger.info("getTuYaToken = " + new Gson().toJson(devResp));
                            // Compares devIds against every device found so far. A repeated
                            // callback for the same device neither adds it again nor advances the
                            // radar.
                            Boolean isExit = false;
                            for (DeviceBean device : foundDevices) {
                                if (device.getDevId().equals(devResp.getDevId())) {
                                    isExit = true;
                                }
                            }
                            if (!isExit) {
                                foundDevices.add(devResp);
                                // The radar advances once per distinct device.
                                radarView.advanceScan();
                            }
                        }

                        @Override
                        public void onStep(String step, Object data) {
                            Logger.info("getTuYaToken = " + new Gson().toJson(data) + "," + step);
                        }

                    });

            // Destroys the previous activator before creating a new one, so only one activator
            // runs.
            if (activator != null) {
                activator.onDestroy();
            }
            activator = TuyaHomeSdk.getActivatorInstance().newGwSubDevActivator(gwSubDevActivatorBuilder);
            activator.start();
        } else {
            // Shows a toast, stops the animations and posts MessageEvent(4) on the default
            // EventBus. The countdown keeps running, and it still ends in its own completion step.
            ToastUtils.create(App.getAppContext(), "网关设备不在线，请确认重试").show();
            clearAnimations();
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(4));

        }
    }

    public BottomChoiceDialog gatewayDialog;
    public SubjectAdapter gatewayAdapter;

    /**
     * Built on first use and then reused. gatewayAdapter must already exist, which initParams
     * ensures before any click can open the dialog.
     */
    public final BottomChoiceDialog<String> getGatewayDialog() {
        if (this.gatewayDialog == null) {
            BottomChoiceDialog.Builder builder = new BottomChoiceDialog.Builder<>();
            builder.setContext(getHostActivity());
            builder.setTitle("请选择要加入的网关");
            builder.setTitleColor(getResources().getColor(R.color.white));
            builder.setHeight(220);
            builder.setAdapter(this.gatewayAdapter);
            gatewayDialog = builder.build();
        }
        return gatewayDialog;
    }

    public ProjectSubjectModel selectedGateway;
    public List<ProjectSubjectModel> gatewayList = new ArrayList<>();

    public final void loadGateways() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        // Asks the backend for "TuyaGateway" subjects with their item info, using the empty
        // project number.
        request.put("modelCode", "TuyaGateway");
        request.put("needItemInfo", true);
        request.put("projectNo", AppConstants.emptyText);
        RequestHelper.execute(ApiClient.getInstance().fetchProjectSubjects(request.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse<List<ProjectSubjectModel>>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<List<ProjectSubjectModel>> response) {
                        super.onNext(response);
                        if (response.isResponseOK()) {
                            // Replaces gatewayList with the response list, then copies it into the
                            // adapter's own data. A failed or non-OK response keeps the previous
                            // list.
                            gatewayList = response.getData();
                            gatewayAdapter.getData().clear();
                            gatewayAdapter.getData().addAll(gatewayList);
                            gatewayAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public final void requestActivatorToken() {

        // Uses the same fixed number that loadHomeDetail passes to newHomeInstance.
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(56004519, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                Logger.debug("getTuYaToken onSuccess= " + token);
                startWifiActivator(token);

            }

            @Override
            public void onFailure(String s, String s1) {
                Logger.debug("getTuYaToken onFailure= " + s + "," + s1);
                // A failed token request triggers a login, and a successful login calls this
                // method again.
                loginTuya();
            }
        });
    }


    // Counts down the search time; activation starts on subscribe and the result is shown on completion.
    public final void startCountdown(final int time) {
        // intervalRange(0, time, 0, 1s) emits 0 through time-1 one second apart. With 60, the
        // label reads "(60s)" at once and "(1s)" at the last tick, then completion runs. The
        // doOnNext and doOnComplete steps follow observeOn, so they touch views on the main
        // thread.
        countdownSubscription = io.reactivex.Observable.intervalRange(0L, time, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Clearing here means every search, on either path, starts with empty
                        // device lists.
                        foundDevices.clear();
                        deviceInfoList.clear();
                        Log.e("zigbeeSearch", gatewayChosen + "...");
                        if (gatewayChosen == true) {
                            // Drops the first character of the selected gateway's cim to get the
                            // devId the SDK cache is queried with. selectedGateway must be set
                            // whenever gatewayChosen is true.
                            loadHomeDetail(selectedGateway.getCim().substring(1));
                        } else {
                            requestActivatorToken();
                        }
                    }
                })
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        tv_times.setText("(" + (time - aLong) + "s)");

                    }
                })

                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {

                        // Stops the activator before counting, so no device can arrive after the
                        // result count is shown.
                        stopActivator();

                        // Puts the label back to the full time, e.g. "(60s)", for the next search.
                        tv_times.setText("(" + time + "s)");
                        clearAnimations();
                        radarScaleView.setVisibility(View.INVISIBLE);
                        lightImg.setVisibility(View.INVISIBLE);
                        findEquipmentLayout.setVisibility(View.GONE);

                        // Any found device leads to the result layout; none leads to the fail
                        // layout.
                        if (foundDevices.size() > 0)
                            showResultLayout();
                        else {
                            showFailLayout();
                        }
                    }
                })

                .subscribe();

    }


    public final void showFindEquipmentLayout() {

        // The layout is made visible first, then the fade_smart_hard_out animation plays on it.
        findEquipmentLayout.setVisibility(View.VISIBLE);
        LinearInterpolator interpolator = new LinearInterpolator();
        findEquipmentAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.fade_smart_hard_out);
        findEquipmentAnim.setInterpolator(interpolator);
        findEquipmentLayout.startAnimation(findEquipmentAnim);

    }


    @Override
    public void initViewData(Bundle state) {
        super.initViewData(state);
        // Hides the radar until a search starts. In gatewayMode the search starts here rather than
        // waiting for the lazy-visibility callback.
        resetViews(false);
        if (gatewayMode)
            onLazyPrepare();
    }

    public final void showFailLayout() {
        // 8 and 4 are View.GONE and View.INVISIBLE. An already visible fail layout is not slid in
        // again, so repeated failures don't replay the animation.
        if (failLayout.getVisibility() == 8 || failLayout.getVisibility() == 4) {
            LinearInterpolator interpolator = new LinearInterpolator();
            failSlideAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.slide_smart_hard_in_bottom);
            failSlideAnim.setInterpolator(interpolator);
            failLayout.startAnimation(failSlideAnim);
            failSlideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    // The visibility switch happens when the slide starts, so the layout appears
                    // as it moves in.
                    findEquipmentLayout.setVisibility(View.GONE);

                    failLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public final void showResultLayout() {
        // The same visibility guard as showFailLayout: the slide plays only when the layout is not
        // yet shown.
        if (resultEquipmentLayout.getVisibility() == 8 || resultEquipmentLayout.getVisibility() == 4) {
            LinearInterpolator interpolator = new LinearInterpolator();
            resultSlideAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.slide_smart_hard_in_bottom);
            resultSlideAnim.setInterpolator(interpolator);
            resultEquipmentLayout.startAnimation(resultSlideAnim);
            resultSlideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    findEquipmentLayout.setVisibility(View.GONE);

                    resultEquipmentLayout.setVisibility(View.VISIBLE);
                    // Swaps in the success icon that clearAnimations and resetViews reset.
                    iv_success.setImageResource(R.mipmap.ic_searching_success);

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Runs even when the layout is already visible, so the count text always matches
        // foundDevices, e.g. 3 devices gives the string formatted with 3.
        doneNoticeTxt.setText(getHostActivity().getResources().getString(R.string.find_smart_equipment_amount, foundDevices.size()));
    }

    public final void loadHomeDetail(String devId) {
        Logger.trace("getdeviceId = " + devId + "...");
        // The home detail is only logged; sub-device pairing starts only after this request
        // succeeds.
        TuyaHomeSdk.newHomeInstance(56004519).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {

                Logger.info("getTuYaToken = " + new Gson().toJson(bean));
                startSubDeviceActivator(devId);
            }

            @Override
            public void onError(String errorCode, String error) {
                Logger.info("initHomeDetail = " + errorCode + "," + error);
                ToastUtils.create(getContext(), "初始化家庭失败").show();
                // A home-detail failure shows a toast and then takes the shared failure path.
                onSearchFailed();
            }
        });

    }

    public final void startWifiActivator(String token) {
        String password;
        String ssid;
        Logger.info("getTuYaToken = " + Thread.currentThread().getId());
        // The SSID is read from the current Wi-Fi connection, and the password is looked up by
        // that SSID through WifiUtil.
        ssid = WifiUtil.getWifiSsid(getHostActivity());
        password = WifiUtil.getWifiPassword(ssid);
        // Only the lengths of the SSID and password are logged, not the password itself.
        Logger.info("getTuYaToken = ssid = " + ssid + "," + ssid.length() + ",密码：" + password.length());

        activatorBuilder = new ActivatorBuilder()
                .setSsid(ssid)
                .setContext(contextRef.get())
                .setPassword(password)
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setTimeOut(60)
                .setToken(token)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Logger.info("getTuYaToken = " + errorCode + "," + errorMsg);
                        onSearchFailed();

                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        Logger.info("getwifiDevices = " + new Gson().toJson(devResp));

                        // Each success callback appends the device and advances the radar.
                        foundDevices.add(devResp);

                        radarView.advanceScan();

                    }

                    @Override
                    public void onStep(String step, Object data) {
                        Logger.info("getTuYaToken = " + new Gson().toJson(data) + "," + step);
                    }

                });

        // Destroys the previous activator before a new multi-device activator replaces it.
        if (activator != null) {
            activator.onDestroy();
        }
        activator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(activatorBuilder);
        activator.start();

    }

    public final void loginTuya() {
        // On success the token request runs again. On error a confirm dialog opens: confirm
        // retries the login with no limit, and cancel ends the search.
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword("86", "10000000000", "YOUR_PASSWORD", new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                requestActivatorToken();

            }

            @Override
            public void onError(String code, String error) {

                showConfirmDialog(error, new ConfirmCallback() {
                    @Override
                    public void onCancel() {
                        onSearchFailed();
                    }

                    @Override
                    public void onConfirm() {
                        loginTuya();
                    }
                });

            }
        });
    }

    public final void resizeRadarViews() {
        // Resets the radar's scan progress before a new search.
        radarView.resetScan();

        ConstraintLayout.LayoutParams radarScaleViewLayoutParams = (ConstraintLayout.LayoutParams)
                radarScaleView.getLayoutParams();
        // Both views become squares 20 dp wider than the screen. For example, a 1080 px screen at
        // density 3 gives 1080 + 60 = 1140 px per side.
        radarScaleViewLayoutParams.width = DensityUtils.getScreenWidth() + DensityUtils.dp2px(20);
        radarScaleViewLayoutParams.height = DensityUtils.getScreenWidth() + DensityUtils.dp2px(20);
        radarScaleView.setLayoutParams(radarScaleViewLayoutParams);

        ConstraintLayout.LayoutParams lightLayoutParams = (ConstraintLayout.LayoutParams)
                lightImg.getLayoutParams();
        lightLayoutParams.width = DensityUtils.getScreenWidth() + DensityUtils.dp2px(20);
        lightLayoutParams.height = DensityUtils.getScreenWidth() + DensityUtils.dp2px(20);
        lightImg.setLayoutParams(lightLayoutParams);

    }

    public final void startRadarAnimations() {

        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        radarFadeAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.fade_in_center);
        radarFadeAnim.setInterpolator(accelerateDecelerateInterpolator);
        radarView.startAnimation(radarFadeAnim);
        radarFadeAnim.setFillAfter(true);
        radarFadeAnim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            // The rotating light is made visible only after the radar fade ends.
            public void onAnimationEnd(Animation animation) {
                lightImg.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });

        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator2 = new AccelerateDecelerateInterpolator();
        radarScaleAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.fade_in_scale_center);
        radarScaleAnim.setInterpolator(accelerateDecelerateInterpolator2);
        radarScaleView.startAnimation(radarScaleAnim);

        LinearInterpolator linearInterpolator = new LinearInterpolator();
        lightRotateAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_rotate_center);
        lightRotateAnim.setInterpolator(linearInterpolator);
        lightImg.startAnimation(lightRotateAnim);

        // The find layout is shown together with the radar animations.
        showFindEquipmentLayout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info("onActivityResult = " + requestCode + "," + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // An OK result for request code 10028 stops the activator and runs the whole search
            // setup again.
            if (requestCode == 10028) {
                if (activator != null)
                    activator.stop();
                onLazyPrepare();
            } else if (requestCode == 10031) {
                // -1 is Activity.RESULT_OK. The host reports success to its caller and closes.
                getHostActivity().setResult(-1);
                getHostActivity().finish();
            }

        }
    }


    public final void resetViews(boolean mode) {
        // Checking radarScaleView guards the whole block, so calls made before views are bound do
        // nothing.
        if (radarScaleView != null) {

            radarView.setVisibility(mode ? View.VISIBLE : View.GONE);
            radarScaleView.setVisibility(mode ? View.VISIBLE : View.GONE);
            // With mode true the light is left as it is; the radar fade listener makes it visible
            // later.
            if (mode == false)
                lightImg.setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE keeps the layout's space. Both states pass the visibility
            // guards in showFailLayout and showResultLayout.
            resultEquipmentLayout.setVisibility(View.INVISIBLE);
            iv_success.setImageResource(R.mipmap.ic_searching);
            findEquipmentLayout.setVisibility(View.INVISIBLE);
            failLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The fail layout is shown first. Disposing the countdown afterwards stops its completion step
     * from also showing a result or fail layout later.
     */
    public final void onSearchFailed() {
        clearAnimations();
        radarScaleView.setVisibility(View.INVISIBLE);
        lightImg.setVisibility(View.INVISIBLE);
        findEquipmentLayout.setVisibility(View.GONE);

        showFailLayout();

        stopActivator();
        if (countdownSubscription != null)
            countdownSubscription.dispose();
    }

    @Override
    public void onLazyHide() {
        super.onLazyHide();
        // Leaving the screen hides the search views, stops the animations and detaches and stops
        // the activator.
        resetViews(false);
        clearAnimations();
        stopActivator();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choseGateway:
                if (getGatewayDialog().isShowing()) {
                    getGatewayDialog().dismiss();
                }
                // Each time the dialog opens, -1 clears the highlighted row, so any tap counts as
                // a new choice.
                gatewayAdapter.setSelectedPosition(-1);
                getGatewayDialog().show();
                break;
            case R.id.doneBtn:
                // An empty foundDevices goes straight to the fail layout inside uploadDevices.
                uploadDevices(foundDevices);
                break;
            case R.id.failBtn:
                // With a gateway chosen, retry restarts the search on the sub-device path.
                // Otherwise the fragment posts event 10034 and leaves the handling to its
                // subscribers.
                if (gatewayChosen) {
                    onLazyPrepare();
                    break;
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(10034));
                break;
            case R.id.handBtn:
                // Posts event 10032 on the default EventBus for its subscribers to handle.
                org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(10032));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // stopActivator detaches the listeners and stops the activator first. onDestroy then
        // releases it. Disposing the countdown keeps its completion step from touching destroyed
        // views.
        clearAnimations();
        stopActivator();
        if (activator != null) {

            activator.onDestroy();
            activator = null;
        }

        if (countdownSubscription != null)
            countdownSubscription.dispose();
        super.onDestroy();
    }


}
