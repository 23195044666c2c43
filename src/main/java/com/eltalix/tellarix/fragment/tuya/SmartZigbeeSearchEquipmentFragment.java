/*
 * Drives a Zigbee sub-device search through a Tuya gateway and then registers the found devices
 * with the app's backend, showing a three-step progress screen. Setup starts a 60-second RxJava
 * countdown whose subscription loads the home detail, logging in again if that fails, then starts
 * the gateway sub-device activator. Each device the activator reports is collected into
 * foundDevices. When the countdown completes or is disposed, the activator is stopped and, unless
 * searchFailed was set, the devices are posted to one endpoint and then bound through a second.
 * Progress and outcome are reported through MessageEvent posts on EventBus: code 3 carries the
 * bound models, and code 4 is posted on every failure path.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.hard.MessageEvent;
import com.eltalix.tellarix.model.hard.SmartDeviceInfoModel;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel;
import com.eltalix.tellarix.widget.CircularProgressView;
import com.eltalix.tellarix.widget.RadarScaleAndAlphaView;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import app.api.core.ApiClient;
import app.prefs.AppConstants;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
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

/**
 * Screen for the gateway sub-device search; the layout comes from the ContentView annotation and
 * the views are injected by ButterKnife, so none of the bound fields may be used before the base
 * class has bound them.
 */
@ContentView(R.layout.fragment_smart_zigbee_search_equipment)
public class SmartZigbeeSearchEquipmentFragment extends BaseLazyFragment {
  @BindView(R.id.first_find_img)
  public ImageView findImg;
  @BindView(R.id.second_find_img)
  public ImageView secondFindImg;
  @BindView(R.id.three_find_img)
  public ImageView threeFindImg;
  @BindView(R.id.icon_img)
  public ImageView iconImg;
  @BindView(R.id.tv_searching)
  public TextView tv_searching;
  @BindView(R.id.tv_secondStepLayout)
  public TextView tv_secondStepLayout;
  @BindView(R.id.tv_times)
  public TextView tv_times;
  @BindView(R.id.title_txt)
  public TextView titleTxt;
  @BindView(R.id.notice_txt)
  public TextView noticeTxt;
  @BindView(R.id.first_radar_scale_view)
  public RadarScaleAndAlphaView firstRadarScaleView;
  @BindView(R.id.second_radarScaleView)
  public RadarScaleAndAlphaView secondRadarScaleView;
  @BindView(R.id.progress)
  public CircularProgressView circleProgress;
  @BindView(R.id.progress_value_txt)
  public TextView progressValueTxt;
  @BindView(R.id.tv_threeStepLayout)
  public TextView tv_threeStepLayout;
  @BindView(R.id.tv_devices_count)
  public TextView tv_devices_count;
  @BindView(R.id.submit_btn)
  public Button submitBtn;


  /**
   * Read from the fragment arguments in initParams; its parent device id is the gateway id that
   * the whole search runs against.
   */
  public SmartHardHandAddModel.ModelsBean deviceModel;
  public ITuyaActivator activator;
  public Handler handler;
  public Animation firstAnimation;
  public Animation secondAnimation;
  public TuyaGwSubDevActivatorBuilder activatorBuilder;
  /**
   * Set once in startCountdown; disposing it (submit button or onDestroy) runs the same finish
   * steps as a normal completion.
   */
  public Disposable countdownDisposable; // 用于倒计时
  /**
   * Reset to 0 when the activator starts and raised once per onActiveSuccess, so it matches
   * foundDevices for that run.
   */
  public int deviceCount = 0;// 设备数量
  /**
   * Set by any failure path before the countdown ends; when true, the countdown's finish step
   * skips submitting devices.
   */
  private boolean searchFailed = false;
  /**
   * Set by a successful login; after that, a home-detail error ends the search instead of
   * triggering another login.
   */
  private boolean loginSucceeded = false;

  /**
   * Radar animation and countdown both start here, so the views must be bound and handler created
   * by initParams first.
   */
  @Override
  public void initViewData(Bundle savedInstanceState) {
    super.initViewData(savedInstanceState);
    startRadarAnimation();
    startCountdown(60);
  }

  @Override
  public void initEvents() {
    super.initEvents();
    // Ends the search early: disposing the countdown runs its doOnDispose action, which stops the
    // activator and submits whatever was found so far.
    submitBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != countdownDisposable) {
          countdownDisposable.dispose();
          submitBtn.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  public void initParams() {
    super.initParams();
    handler = new Handler();
    new WeakReference<>(getHostActivity());
    // Assumes the arguments exist and hold this key; a missing bundle would fail here with a
    // NullPointerException.
    deviceModel = (SmartHardHandAddModel.ModelsBean) getArguments().getSerializable("serial_smart_device_info");
  }

  /**
   * Only hides a radar view whose animation was created by startRadarAnimation, so calling it
   * earlier does nothing.
   */
  public final void hideRadarViews() {
    if (firstAnimation != null) {
      firstRadarScaleView.setVisibility(View.INVISIBLE);
      firstRadarScaleView.clearAnimation();
    }
    if (secondAnimation != null) {
      secondRadarScaleView.setVisibility(View.INVISIBLE);
      secondRadarScaleView.clearAnimation();
    }
  }

  /**
   * Filled by the activator callback, cleared when the countdown subscribes, and handed to
   * submitDevices at the end.
   */
  public List<DeviceBean> foundDevices = new ArrayList<>();

  // 开始配网
  public final void startActivator(String deviceId) {
    // 判断网关是否在线，在线可以发现子设备
    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
    // The gateway must be known to the SDK's local data cache and online; a null bean counts as
    // offline and ends the search with event 4.
    if (null != deviceBean && deviceBean.getIsOnline()) {
      updateProgress(20);
      setStep(1);
      deviceCount = 0;
      tv_devices_count
          .setText(getResources().getString(R.string.tuyadevice_num, deviceCount));
      Logger.info("getTuYaToken = " + deviceId + ",");
      // The activator timeout is 60 seconds, the same length as the countdown that later stops it.
      activatorBuilder = new TuyaGwSubDevActivatorBuilder()
          .setDevId(deviceId)
          .setTimeOut(60)
          .setListener(new ITuyaSmartActivatorListener() {
            @Override
            public void onError(String errorCode, String errorMsg) {
              Logger.info("connectDevice fail = " + errorCode + "," + errorMsg);
              searchFailed = true;
              hideRadarViews();
              EventBus.getDefault().post(new MessageEvent(4));
            }

            @Override
            public void onActiveSuccess(DeviceBean devResp) {
              // Called once per sub-device joined; it also reveals the submit button, so the user
              // can finish early only after at least one device was found.
              foundDevices.add(devResp);
              Logger.debug("connectDevice = " + new Gson().toJson(devResp));
              deviceCount++;
              submitBtn.setVisibility(View.VISIBLE);
              tv_devices_count.setText(
                  getResources().getString(R.string.tuyadevice_num, deviceCount));
              updateProgress(80);
            }

            @Override
            public void onStep(String step, Object data) {
              Logger.info("getTuYaToken = " + new Gson().toJson(data) + "," + step);
            }
          });
      activator = TuyaHomeSdk.getActivatorInstance().newGwSubDevActivator(activatorBuilder);
      activator.start();
    } else {
      ToastUtils.makeText(App.getInstance(), "网关设备不在线，请确认重试").show();
      searchFailed = true;
      hideRadarViews();
      EventBus.getDefault().post(new MessageEvent(4));
    }
  }

  // 倒计时
  public final void startCountdown(int times) {
    // The range is fixed at 60 ticks, one per second starting at once, regardless of the times
    // argument; the side-effect steps below hold all the logic and subscribe() takes no handlers.
    countdownDisposable = Observable.intervalRange(0L, 60L,
        0L, 1L, TimeUnit.SECONDS)
        // 设置 IO 线程池执行线程
        .subscribeOn(Schedulers.io())
        // 设置 Main 线程处理线程
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            // Runs on subscription, before the first tick, so each countdown starts with an empty
            // device list and kicks off the home-detail load.
            foundDevices.clear();
            loadHomeDetail(deviceModel.getParentDeviceId());
          }
        })
        .doOnNext(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            // aLong runs 0..59, so with times 60 the label counts from 60s down to 1s.
            tv_times.setText("（" + (times - aLong) + "s）");
          }
        })
        .doOnComplete(new Action() {
          @Override
          public void run() throws Exception {
            // Clearing the listener before stopping keeps late activator callbacks from adding
            // devices or touching views after the search ends.
            if (null != activatorBuilder) {
              activatorBuilder.setListener(null);
            }
            if (null != activator) {
              activator.stop();
            }
            // Moves to step 2 and submits even when nothing was found; submitDevices then posts
            // event 4 for the empty list.
            if (!searchFailed) {
              setStep(2);
              submitDevices(foundDevices);
            }
            // Resets the label to the full time, e.g. "(60s)", once the countdown is over.
            tv_times.setText("(" + times + "s)");
          }
        })
        .doOnDispose(new Action() {
          @Override
          public void run() throws Exception {
            // Same finish sequence as doOnComplete, so an early stop from the submit button
            // behaves like the timer running out.
            if (null != activatorBuilder) {
              activatorBuilder.setListener(null);
            }
            if (null != activator) {
              activator.stop();
            }
            if (!searchFailed) {
              setStep(2);
              submitDevices(foundDevices);
            }
            tv_times.setText("(" + times + "s)");
          }
        })
        .subscribe();
  }

  // 查询家庭信息HomeDetail
  public final void loadHomeDetail(String deviceId) {
    Logger.debug("getdeviceId = " + deviceId + "...");
    // Progress goes 0 here, 20 after the home detail and again on starting the activator, 80 per
    // found device, 90 when the submit answer arrives and 100 when binding succeeds.
    updateProgress(0);
    // If the home detail fails before any successful login, the user is logged in again; a
    // successful login calls this method again with the same gateway id, and a failure after that
    // ends with event 4. A login error asks the user to retry or cancel.
    TuyaHomeSdk.newHomeInstance(56004519L).getHomeDetail(new ITuyaHomeResultCallback() {
      @Override
      public void onSuccess(HomeBean homeBean) {
        Logger.info("getTuYaToken zig = " + new Gson().toJson(homeBean));
        updateProgress(20);
        startActivator(deviceId);
      }

      @Override
      public void onError(String errorCode, String errorMsg) {
        Logger.info("getTuYaToken = " + errorCode + "," + errorMsg);
        if (loginSucceeded) {
          searchFailed = true;
          hideRadarViews();
          EventBus.getDefault().post(new MessageEvent(4));
        } else {
          // 重新登录然后在获取设备
          loginUser(deviceId);
        }
      }
    });
  }

  /**
   * Inner class, so its callbacks write the fragment's loginSucceeded and call its methods
   * directly; deviceId is kept so a retry can restart the same gateway search.
   */
  public class TuyaLoginCallback implements ILoginCallback {
    private final SmartZigbeeSearchEquipmentFragment fragment;
    private final String deviceId;

    public TuyaLoginCallback(SmartZigbeeSearchEquipmentFragment fragment, String deviceId) {
      this.fragment = fragment;
      this.deviceId = deviceId;
    }

    /**
     * Marks the login as done before reloading, so a second home-detail failure ends with event 4
     * rather than looping through another login.
     */
    @Override
    public void onSuccess(User user) {
      // 登录成功刷新页面再次注册设备
      loginSucceeded = true;
      loadHomeDetail(deviceId);
    }

    @Override
    public void onError(String errorCode, String error) {
      // A login error asks the user through a confirm dialog, passing this callback so the retry
      // reuses its gateway id.
      showConfirmDialog(error, new LoginRetryCallback(this));
    }

    /**
     * Confirm logs in again with a fresh TuyaLoginCallback; cancel ends the search with event 4.
     */
    public class LoginRetryCallback implements ConfirmCallback {
      private final TuyaLoginCallback tuyaLoginCallback;

      public LoginRetryCallback(TuyaLoginCallback tuyaLoginCallback) {
        this.tuyaLoginCallback = tuyaLoginCallback;
      }

      @Override
      public void onConfirm() {
        loginUser(tuyaLoginCallback.deviceId);
      }

      @Override
      public void onCancel() {
        // Unlike the other failure paths, cancel does not set searchFailed, so when the countdown
        // ends it still moves to step 2 and calls submitDevices.
        hideRadarViews();
        EventBus.getDefault().post(new MessageEvent(4));
      }
    }
  }


  // 登陆
  public final void loginUser(String deviceId) {
    // Logs in with a fixed country code, phone number and password; the result goes to
    // TuyaLoginCallback for the given gateway id.
    TuyaHomeSdk.getUserInstance().loginWithPhonePassword("86", "13000000000",
        "PASSWORD_PLACEHOLDER", new TuyaLoginCallback(this, deviceId));
  }

  /**
   * Converts each found DeviceBean into a SmartDeviceInfoModel and posts them as a JSON array; an
   * empty list posts event 4 without any request.
   */
  public final void submitDevices(List<DeviceBean> list) {
    if (list.size() > 0) {
      ArrayList<SmartDeviceInfoModel> smartDeviceInfoModels = new ArrayList<>();
      for (DeviceBean deviceBean : list) {
        SmartDeviceInfoModel smartDeviceInfoModel = SmartDeviceInfoModel
            .getSmartDeviceInfoModel(deviceBean);
        // Prefixes each parent device id with "D" and sets the project number from
        // AppConstants.emptyText before sending.
        smartDeviceInfoModel.setParentDevId("D" + smartDeviceInfoModel.getParentDevId());
        smartDeviceInfoModel.setProjectNo(AppConstants.emptyText);
        smartDeviceInfoModels.add(smartDeviceInfoModel);
      }
      RequestBody requestBody = RequestBody.create(MediaType.parse
          ("application/json;charset=utf-8"), JSON.toJSONString(smartDeviceInfoModels));
      RequestHelper.request(ApiClient.getInstance().fetchStringList(requestBody),
          new HttpSubscriber<CernoHttpCommonResponse<List<String>>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<List<String>> response) {
              super.onNext(response);
              updateProgress(90);
              if (response.isResponseOK()) {
                // The server flags a failure by including the string "error" in the returned list,
                // even when the response itself is OK.
                if (response.getData().contains("error")) {
                  ToastUtils.makeText(getContext(), "添加失败，设备可能在其它项目下").show();
                  EventBus.getDefault().post(new MessageEvent(4));
                } else {
                  bindDevices(smartDeviceInfoModels);
                }
              } else {
                EventBus.getDefault().post(new MessageEvent(4));
              }
            }

            @Override
            public void onError(Throwable e) {
              super.onError(e);
              EventBus.getDefault().post(new MessageEvent(4));
            }
          });
    } else {
      EventBus.getDefault().post(new MessageEvent(4));
    }
  }

  /**
   * Second backend call: binds the same models that were accepted by submitDevices and posts event
   * 3 with them on success.
   */
  public final void bindDevices(ArrayList<SmartDeviceInfoModel> arrayList) {
    List<String> list = new ArrayList<>();
    for (int i = 0; i < arrayList.size(); i++) {
      // Keeps everything after the first character of each device id, so an id of length n becomes
      // n - 1 characters long.
      list.add(arrayList.get(i).getDevId().substring(1));
    }
    CernoHttpCommonRequest request = new CernoHttpCommonRequest();
    try {
      // The list's elements are copied into a JSONArray, so every id stays a string.
      request.put("cims", new JSONArray(list.toArray()));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Any non-OK response or transport error posts event 4; only success sets progress to 100 and
    // step 3.
    RequestHelper.request(ApiClient.getInstance().apiService.autoBindItems(request.toRequestBody()),
        new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
          @Override
          public void onNext(CernoHttpCommonResponse<String> response) {
            super.onNext(response);
            if (response.isResponseOK()) {
              updateProgress(100);
              setStep(3);
              // Event 3 carries the submitted model list so its receiver can show the added
              // devices.
              MessageEvent messageEvent = new MessageEvent(3);
              messageEvent.setDeviceBeans(arrayList);
              EventBus.getDefault().post(messageEvent);
            } else {
              EventBus.getDefault().post(new MessageEvent(4));
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            EventBus.getDefault().post(new MessageEvent(4));
          }
        });
  }

  /**
   * Step 1 spins the first marker; step 2 marks the first done and spins the second; step 3 marks
   * both done and spins the third. Any other value changes nothing.
   */
  public final void setStep(int step) {
    if (step == 1) {
      iconImg.setImageResource(R.mipmap.icon_smart_search_connect_equipment_1);
      Animation findAnim = AnimationUtils.loadAnimation(getHostActivity(),
          R.anim.anim_rotate_center_find_equipment);
      LinearInterpolator lin = new LinearInterpolator();
      findAnim.setInterpolator(lin);
      findImg.startAnimation(findAnim);
      titleTxt.setText("搜索设备");
      noticeTxt.setText("正在搜索设备中，请确保WI-FI信号良好");
    } else if (step == 2) {
      // Stops the first marker's rotation before swapping its image, otherwise the finished icon
      // would keep spinning.
      iconImg.setImageResource(R.mipmap.icon_smart_search_connect_equipment_2);
      findImg.clearAnimation();
      findImg.setImageResource(R.drawable.ic_icon_svg_smart_search_equipment_right);
      Animation findAnim = AnimationUtils.loadAnimation(getHostActivity(),
          R.anim.anim_rotate_center_find_equipment);
      LinearInterpolator lin = new LinearInterpolator();
      findAnim.setInterpolator(lin);
      secondFindImg.startAnimation(findAnim);
      tv_secondStepLayout.setTextColor(getResources().getColor(R.color.white));
      titleTxt.setText("添加设备");
      noticeTxt.setText("正在添加设备中，请确保WI-FI信号良好");
    } else if (step == 3) {
      // Step 3 keeps the step 2 title and notice text; only the icon, markers and third label
      // change.
      iconImg.setImageResource(R.mipmap.icon_smart_search_connect_equipment_3);
      findImg.clearAnimation();
      findImg.setImageResource(R.drawable.ic_icon_svg_smart_search_equipment_right);
      secondFindImg.clearAnimation();
      secondFindImg.setImageResource(R.drawable.ic_icon_svg_smart_search_equipment_right);
      Animation findAnim1 = AnimationUtils.loadAnimation(getHostActivity(),
          R.anim.anim_rotate_center_find_equipment);
      LinearInterpolator lin1 = new LinearInterpolator();
      findAnim1.setInterpolator(lin1);
      threeFindImg.startAnimation(findAnim1);
      tv_threeStepLayout.setTextColor(getResources().getColor(R.color.white));
      titleTxt.setText("添加设备");
      noticeTxt.setText("正在添加设备中，请确保WI-FI信号良好");
    }
  }

  /**
   * Sets the ring and its percent label together, e.g. 80 shows "80%".
   */
  public final void updateProgress(int progress) {
    circleProgress.setProgress(progress);
    progressValueTxt.setText(progress + "%");
  }

  /**
   * Both radar rings are sized to 235 dp and then animated, the second 500 ms after the first so
   * the two scale-and-fade pulses are staggered.
   */
  public final void startRadarAnimation() {
    firstRadarScaleView.setArcPaintColor(0x10FFFFFF);
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) firstRadarScaleView.getLayoutParams();
    layoutParams.width = DensityUtils.dp2px(235.0F);
    layoutParams.height = DensityUtils.dp2px(235.0F);
    firstRadarScaleView.setLayoutParams(layoutParams);

    secondRadarScaleView.setArcPaintColor(0x10FFFFFF);
    ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) secondRadarScaleView.getLayoutParams();
    layoutParams1.width = DensityUtils.dp2px(235.0F);
    layoutParams1.height = DensityUtils.dp2px(235.0F);
    secondRadarScaleView.setLayoutParams(layoutParams1);

    // 第一个径向渐变圆环
    AccelerateDecelerateInterpolator accelerate = new AccelerateDecelerateInterpolator();
    // The first ring is made visible and started at once; its listener methods are empty.
    firstAnimation = AnimationUtils.loadAnimation(getHostActivity(),
        R.anim.fade_in_no_delay_scale_center);
    firstAnimation.setInterpolator(accelerate);
    firstRadarScaleView.setVisibility(View.VISIBLE);
    firstRadarScaleView.startAnimation(firstAnimation);

    firstAnimation.setAnimationListener(new Animation.AnimationListener() {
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
    AccelerateDecelerateInterpolator accelerate1 = new AccelerateDecelerateInterpolator();
    // The second ring stays hidden until its animation actually starts, so it does not appear
    // during the 500 ms delay.
    secondAnimation = AnimationUtils.loadAnimation(getHostActivity(),
        R.anim.fade_in_delay_scale_center);
    secondAnimation.setInterpolator(accelerate1);
    secondAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        secondRadarScaleView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    final Runnable clickRunnable = new Runnable() {
      @Override
      public void run() {
        secondRadarScaleView.startAnimation(secondAnimation);
      }
    };
    // Posted on the fragment's handler, which onDestroy clears so the delayed start cannot run
    // after the fragment is gone.
    handler.postDelayed(clickRunnable, 500);
  }

  @Override
  public void onDestroy() {
    // Removing every pending callback also drops the delayed second radar start if it has not run
    // yet.
    if (handler != null) {
      // 防止内存泄漏
      handler.removeCallbacksAndMessages(null);
    }
    if (activatorBuilder != null) {
      activatorBuilder.setListener(null);
      activatorBuilder = null;
    }
    if (activator != null) {
      activator.onDestroy();
      activator = null;
    }
    // Only disposes a live countdown; a completed or already disposed one is left alone.
    if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
      countdownDisposable.dispose();
      countdownDisposable = null;
    }
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // Clears the radar animations while the views still exist, before the base class tears them
    // down.
    hideRadarViews();
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    // The activator is stopped while the screen is paused and started again in onResume if one
    // exists.
    if (activator != null) {
      activator.stop();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Restarts discovery on return; the countdown keeps running meanwhile, so the remaining search
    // time is not extended.
    if (activator != null) {
      activator.start();
    }
  }
}
