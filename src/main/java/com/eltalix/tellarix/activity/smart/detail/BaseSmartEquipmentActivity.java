/*
 * Shows one smart device's detail, polls its state on a timer, and sends control commands, keeping
 * local values and an offline dialog in step with the server replies. Any category code containing
 * AHU or PAU is read through the CIM detail endpoint into cimDetail; every other device goes
 * through the smart hardware detail endpoint into equipmentDetail. Polling runs on a
 * java.util.Timer whose task posts REFRESH_START to refreshHandler, which calls fetchDeviceState.
 * Each command sender stops polling first and restarts it once the reply or error arrives, so no
 * new poll starts while a command is in flight. onResume starts polling and onPause stops it.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.enums.SmartEquipmentCommandEnum;
import com.eltalix.tellarix.model.CimDetailModel;
import com.eltalix.tellarix.model.hard.CommandResultModel;
import com.eltalix.tellarix.model.hard.SmartCommandRequestModel;
import com.eltalix.tellarix.model.smart.CommandCallback;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.tellarix.basemodule.widget.OneButtonDialog;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import app.api.core.ApiClient;

public class BaseSmartEquipmentActivity extends BaseActivity {

    /**
     * Message code the timer posts to refreshHandler; dispatchMessage acts only on this value.
     */
    private static final int REFRESH_START = 0x01;
    /**
     * Taken from the "boolean_key" extra in beforeSetContentView, and set back to true by the
     * non-share path of sendItemCommand.
     */
    public boolean autoRefresh = true;
    /**
     * Period in milliseconds between timer ticks, used by both schedulePolling and startPolling.
     */
    public int refreshInterval = 5000;
    public Long buildingId;
    public Long spaceId;
    /**
     * Filled for devices outside AHU/PAU by loadDeviceDetail and by each poll; applySentValues
     * writes sent values into it.
     */
    public SmartHardEquipmentDetailModel equipmentDetail;
    /**
     * Filled for AHU/PAU devices by loadDeviceDetail and by each poll; applySentValues writes sent
     * values into it.
     */
    public CimDetailModel cimDetail;
    /**
     * A new Timer is built on every restart, because a cancelled Timer throws
     * IllegalStateException on any further schedule call.
     */
    public Timer pollTimer;
    /**
     * Set only by the non-share path of sendItemCommand; onBackPressed then returns RESULT_OK to
     * the caller.
     */
    public boolean changed;

    /**
     * Device passed in under "serial_key"; its category code picks the endpoint everywhere, and
     * its cim is the lookup key for every load.
     */
    public SmartHardEquipmentModel.ListBean equipment;
    /**
     * Non-null from the moment an offline dialog is shown until an online update clears it; the
     * update methods use it to avoid showing a second dialog.
     */
    public OneButtonDialog offlineDialog;
    public Vibrator vibrator;

    /**
     * False until the first timer tick of the current polling run; stopPolling and onDestroy reset
     * it. The CIM branch of fetchDeviceState updates the offline dialog only while this is true.
     */
    public boolean isUpdate = false;

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return false;
    }

    /**
     * Always passes isShare as true; b only decides whether the subscriber shows progress.
     */
    public void sendCommand(SmartEquipmentCommandEnum smartEquipmentCommandEnum, SmartCommandRequestModel model,
            boolean b) {
        sendCommandRequest(smartEquipmentCommandEnum, model, true, b);
    }

    /**
     * Empty hook, called in the non-share path of sendItemCommand after the building/space request
     * returns and before the command is posted.
     */
    public void onCommandSent() {}

    /**
     * Vibrates for 1000 ms, stops polling and posts the command body. An OK reply with data whose
     * isSucc is not "fail" writes the sent values into the loaded detail. Polling resumes 5000 ms
     * later after both a reply and an error.
     */
    @SuppressLint("MissingPermission")
    public void sendCommandRequest(final SmartEquipmentCommandEnum smartEquipmentCommandEnum, final SmartCommandRequestModel model, boolean isShare, boolean show) {
        vibrator.vibrate(1000);

        stopPolling();
        RequestHelper.subscribe(ApiClient.getInstance()
                .fetchCommandResult(model.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<CommandResultModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<CommandResultModel> response) {
                super.onNext(response);

                // A non-OK reply or null data skips both the toast and the local update, but still
                // reaches the polling reschedule below.
                if (response.isResponseOK() && response.getData() != null) {
                    if (response.getData().getIsSucc().equals("fail")) {
                        ToastUtils.makeText(getContext(), "指令下发失败").show();
                    } else {
                        //指令发送成功
                        applySentValues(model);
                    }
                }

                // With refreshInterval at 5000, the next poll fires 5 s from now and then about
                // every 5 s.
                schedulePolling(5000);
            }

        }.setShow(show).setInterceptor(new HttpSubscriber.ErrorInterceptor() {
            @Override
            public boolean intercept(Throwable e) {
                schedulePolling(5000);
                // Errors with no message, or with a message containing "a null value.", are not
                // shown.
                if (e.getMessage() != null && !e.getMessage().contains("a null value.")) {
                    ToastUtils.showText(getContext(), e.getMessage());
                }
                return true;
            }
        }));
    }

    /**
     * Looks up each sent item by item code in the detail model that matches the device category
     * and stores the sent value, so the model holds it until the next poll replaces the model. It
     * then re-checks the offline dialog. The matching model must already be loaded.
     */
    public void applySentValues(SmartCommandRequestModel model) {
        // The check uses contains, not equals, so a code such as "AHU-2" also takes the CIM
        // branch.
        if (equipment.getCategoryCode().contains("AHU") || equipment.getCategoryCode().contains("PAU")) {
            //修改状态
            for (SmartCommandRequestModel.SmartEquipmentModel s : model.getList()) {
                cimDetail.getDetailModelByitemCode(s.getItemCode())
                        .setValue(s.getValue());
            }
            updateCimOnlineStatus();
        } else {
            //修改状态
            for (SmartCommandRequestModel.SmartEquipmentModel s : model.getList()) {
                equipmentDetail.getDetailModelByitemCode(s.getItemCode())
                        .setValue(s.getValue());
            }
            updateDetailOnlineStatus();
        }
    }

    /**
     * Sends one item value. It does nothing when neither detail model is loaded or when the bean
     * is null. With isShare false it first posts buildingId, spaceId and an empty sceneId, then
     * sends the command; with isShare true it sends the command alone.
     */
    @SuppressLint("MissingPermission")
    public void sendItemCommand(SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean, String value, boolean isShowProgress, boolean isShare) {
        if (equipmentDetail != null || cimDetail != null) {
            if (deviceItemsBean != null) {

                vibrator.vibrate(500);

                //将该物品的cim写上
                if (TextUtils.isEmpty(deviceItemsBean.getDeviceItemId())) {
                    // An item without its own id is addressed by the device cim. This writes into
                    // the caller's bean.
                    deviceItemsBean.setDeviceItemId(equipment.getCim());
                }

                stopPolling();

                final SmartCommandRequestModel model = new SmartCommandRequestModel();
                List<SmartCommandRequestModel.SmartEquipmentModel>
                        arrayList = new ArrayList<>();
                arrayList.add(new SmartCommandRequestModel.SmartEquipmentModel(
                        deviceItemsBean.getDeviceItemId(),deviceItemsBean.getItemCode(),value));
                model.setList(arrayList);
                CernoHttpCommonRequest request = new CernoHttpCommonRequest();
                request.put("buildingId", buildingId);
                request.put("sceneId", "");
                request.put("spaceId", spaceId);
                if (!isShare) {
                    RequestHelper.subscribe(ApiClient.getInstance()
                            .fetchObjectByBody5(request.toRequestBody()).flatMap(new Function<Object, ObservableSource<CernoHttpCommonResponse<CommandResultModel>>>() {
                                @Override
                                public ObservableSource<CernoHttpCommonResponse<CommandResultModel>> apply(Object o) throws Exception {
                                    BaseSmartEquipmentActivity.this.autoRefresh = true;
                                    BaseSmartEquipmentActivity.this.changed = true;

                                    onCommandSent();

                                    return ApiClient.getInstance()
                                            .fetchCommandResult(model.toRequestBody());
                                }
                            }).map(new Function<CernoHttpCommonResponse<CommandResultModel>, Object>() {
                                @Override
                                public Object apply(CernoHttpCommonResponse<CommandResultModel> objectCernoHttpCommonResponse) throws Exception {
                                    // Turns the reply into a Boolean: true only for an OK reply
                                    // with data whose isSucc is not "fail". The "fail" case also
                                    // shows a toast here.
                                    if (objectCernoHttpCommonResponse.isResponseOK() && objectCernoHttpCommonResponse.getData() != null) {
                                        if (objectCernoHttpCommonResponse.getData().getIsSucc().equals("fail")) {
                                            //指令下发失败
                                            ToastUtils.makeText(getContext(), "指令下发失败").show();
                                            return false;
                                        }
                                        return true;
                                    }
                                    return false;
                                }
                            })
                            , new HttpSubscriber<Object>(this) {
                                @Override
                                public void onNext(Object o) {
                                    super.onNext(o);
                                    //指令发送成功
                                    if (Boolean.TRUE.equals(o)) {
                                        applySentValues(model);
                                    }
                                    schedulePolling(5000);
                                }
                            }.setShow(isShowProgress).setInterceptor(new HttpSubscriber.ErrorInterceptor() {
                                @Override
                                public boolean intercept(Throwable e) {
                                    // Unlike the success path, an error restarts polling at once
                                    // rather than after 5000 ms.
                                    startPolling();
                                    if (e.getMessage() != null && !e.getMessage().contains("a null value.")) {
                                        ToastUtils.showText(getContext(), e.getMessage());
                                    }
                                    return true;
                                }
                            }));

                } else {
                    // The share path skips the building/space request, does not set changed and
                    // does not call onCommandSent.
                    stopPolling();
                    RequestHelper.subscribe(ApiClient.getInstance()
                            .fetchCommandResult(model.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<CommandResultModel>>(this) {
                        @Override
                        public void onNext(CernoHttpCommonResponse<CommandResultModel> response) {
                            super.onNext(response);

                            if (response.isResponseOK() && response.getData() != null) {
                                if (response.getData().getIsSucc().equals("fail")) {
                                    ToastUtils.makeText(getContext(), "指令下发失败").show();
                                } else {
                                    //指令发送成功
                                    applySentValues(model);
                                }
                            }
                            schedulePolling(5000);
                        }

                    }.setShow(isShowProgress).setInterceptor(new HttpSubscriber.ErrorInterceptor() {
                        @Override
                        public boolean intercept(Throwable e) {
                            // As in the non-share path, an error restarts polling immediately.
                            startPolling();
                            if (e.getMessage() != null && !e.getMessage().contains("a null value.")) {
                                ToastUtils.showText(getContext(), e.getMessage());
                            }
                            return true;
                        }
                    }));
                }
            }
        }
    }

    /**
     * Cancels the timer but keeps the reference; the next schedulePolling or startPolling replaces
     * it. Resetting isUpdate stops the CIM poll from touching the dialog until the next tick.
     */
    public void stopPolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        isUpdate = false;
    }

    /**
     * Restarts polling after an initial delay. Cancelling the old timer first leaves only the new
     * one ticking. Timer.schedule with a period uses fixed-delay timing, so ticks shift later if a
     * run is late.
     */
    public void schedulePolling(long delay) {
        if (pollTimer != null) pollTimer.cancel();
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's own thread, so the refresh is handed to
                // refreshHandler, which runs it on the handler's thread.
                getRefreshHandler(BaseSmartEquipmentActivity.this).sendEmptyMessage(REFRESH_START);
                isUpdate = true;
            }
        }, delay, refreshInterval);
    }

    /**
     * Same as schedulePolling(0): the first refresh is posted at once, then one every
     * refreshInterval.
     */
    public void startPolling() {
        if (pollTimer != null) pollTimer.cancel();
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                getRefreshHandler(BaseSmartEquipmentActivity.this).sendEmptyMessage(REFRESH_START);
                isUpdate = true;
            }
        }, 0, refreshInterval);
    }

    /**
     * Sends a model the caller built, with progress shown. It needs at least one detail model
     * loaded and a non-null model.
     */
    public void sendPowerCommand(SmartCommandRequestModel model) {
        if (equipmentDetail != null || cimDetail != null) {
            if (model != null) {
                sendCommand(SmartEquipmentCommandEnum.POWERCOMMAND, model, true);
            }
        }
    }

    /**
     * Builds a one-item command addressed by the bean's cim and sends it without progress. When
     * the item id is empty, the bean's cim is filled from the device first; otherwise the bean's
     * existing cim is used as is.
     */
    public void sendItemPowerCommand(SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean, String value) {
        if (equipmentDetail != null || cimDetail != null) {
            if (deviceItemsBean != null) {
                //将该物品的cim写上
                if (TextUtils.isEmpty(deviceItemsBean.getDeviceItemId())) {
                    deviceItemsBean.setCim(equipment.getCim());
                }
                final SmartCommandRequestModel model = new SmartCommandRequestModel();
                List<SmartCommandRequestModel.SmartEquipmentModel>
                        arrayList = new ArrayList<>();
                arrayList.add(new SmartCommandRequestModel.SmartEquipmentModel(
                        deviceItemsBean.getCim(),deviceItemsBean.getItemCode(),value));
                model.setList(arrayList);
                sendCommand(SmartEquipmentCommandEnum.POWERCOMMAND, model, false);


            }
        }
    }

    /**
     * Like sendItemPowerCommand, but addresses the item by its device item id (filled from the
     * device cim when empty) and lets the caller choose whether progress shows.
     */
    public void sendItemPowerCommandWithShow(SmartHardEquipmentDetailModel.DeviceItemsBean
                                                        deviceItemsBean, String value, boolean isShow) {
        if (equipmentDetail != null || cimDetail != null) {
            if (deviceItemsBean != null) {
                //将该物品的cim写上
                if (TextUtils.isEmpty(deviceItemsBean.getDeviceItemId())) {
                    deviceItemsBean.setDeviceItemId(equipment.getCim());
                }
                final SmartCommandRequestModel model = new SmartCommandRequestModel();
                List<SmartCommandRequestModel.SmartEquipmentModel>
                        arrayList = new ArrayList<>();
                arrayList.add(new SmartCommandRequestModel.SmartEquipmentModel(
                        deviceItemsBean.getDeviceItemId(),deviceItemsBean.getItemCode(),value));
                model.setList(arrayList);
                sendCommand(SmartEquipmentCommandEnum.POWERCOMMAND, model, isShow);


            }
        }

    }

    /**
     * Sends one item value quietly and reports back through callback. Unlike the other senders, it
     * neither requires a loaded detail model nor vibrates, and on success it writes the value into
     * the bean rather than into a detail model.
     */
    public void sendItemCommandWithCallback(SmartHardEquipmentDetailModel.DeviceItemsBean
                                                       deviceItemsBean, final String value, boolean isShowProgress,final CommandCallback callback) {
        if (deviceItemsBean != null) {

            stopPolling();

            //将该物品的cim写上
            if (TextUtils.isEmpty(deviceItemsBean.getDeviceItemId())) {
                deviceItemsBean.setDeviceItemId(equipment.getCim());
            }

            final SmartCommandRequestModel model = new SmartCommandRequestModel();
            List<SmartCommandRequestModel.SmartEquipmentModel>
                    arrayList = new ArrayList<>();
            arrayList.add(new SmartCommandRequestModel.SmartEquipmentModel(
                    deviceItemsBean.getDeviceItemId(),deviceItemsBean.getItemCode(),value));
            model.setList(arrayList);
            final SmartHardEquipmentDetailModel.DeviceItemsBean finalDeviceItemsBean = deviceItemsBean;
            RequestHelper.subscribeQuiet(ApiClient.getInstance()
                    .fetchCommandResult(model.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<CommandResultModel>>(this) {
                @Override
                public void onNext(CernoHttpCommonResponse<CommandResultModel> response) {
                    super.onNext(response);

                    if (response.isResponseOK() && response.getData() != null) {
                        if (response.getData().getIsSucc().equals("fail")) {
                            //指令下发失败
                            ToastUtils.makeText(getContext(), "指令下发失败").show();
                        } else {
                            //指令发送成功
                            //修改状态
                            finalDeviceItemsBean.setValue(value);
                            // Reached only on the success branch, where isResponseOK is already
                            // true, so the callback always receives true; failures and errors
                            // never reach it.
                            callback.callback(response.isResponseOK());
                        }
                    }
                    schedulePolling(5000);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // super.onError runs first, then polling resumes after 5000 ms.
                    schedulePolling(5000);
                }
            }.setShow(isShowProgress));


        }
    }

    /**
     * First load, with progress and error UI. Both branches copy the cim from the reply into
     * equipment when the passed-in device had none, then show or hide the offline dialog.
     */
    public void loadDeviceDetail() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("cim", equipment.getCim());
        // AHU and PAU units are read through the CIM detail endpoint
        if (equipment.getCategoryCode().contains("AHU") || equipment.getCategoryCode().contains("PAU")) {
            RequestHelper.subscribe(ApiClient.getInstance().fetchCimDetail(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<CimDetailModel>>(this) {
                @Override
                public void onNext(CernoHttpCommonResponse<CimDetailModel> response) {
                    super.onNext(response);

                    if (response.isResponseOK()) {
                        cimDetail = response.getData();
                        if (TextUtils.isEmpty(equipment.getCim())) {
                            equipment.setCim(cimDetail.getCim());
                        }
                        updateCimOnlineStatus();
                    }
                }
            }.setShow(true).setErrorUIReference(this));
        } else {
            // Only the smart hardware endpoint receives spaceId.
            request.put("spaceId", equipment.getSpaceId());
            RequestHelper.subscribe(ApiClient.getInstance().fetchSmartHardDetail(request.toRequestBody()), new HttpSubscriber<SmartHardEquipmentDetailModel>(this) {
                @Override
                public void onNext(SmartHardEquipmentDetailModel response) {
                    super.onNext(response);

                    equipmentDetail = response;
                    if (TextUtils.isEmpty(equipment.getCim())) {
                        equipment.setCim(equipmentDetail.getCim());
                    }
                    updateDetailOnlineStatus();
                }
            }.setShow(true).setErrorUIReference(this));
        }

    }

    /**
     * Shows the dialog only when the device is offline and no dialog is tracked, so repeated
     * offline polls do not stack dialogs. Coming online dismisses and clears it, so a later drop
     * shows a fresh dialog.
     */
    public void updateCimOnlineStatus() {
        if (!cimDetail.isOnLine()) {
            if (offlineDialog == null) {
                showOfflineDialog();
            }
        } else {
            if (offlineDialog != null) {
                offlineDialog.dismiss();
                offlineDialog = null;
            }
        }
    }

    /**
     * Same rule as updateCimOnlineStatus, read from equipmentDetail.
     */
    public void updateDetailOnlineStatus() {
        if (!equipmentDetail.isOnLine()) {
            if (offlineDialog == null) {
                showOfflineDialog();
            }
        } else {
            if (offlineDialog != null) {
                offlineDialog.dismiss();
                offlineDialog = null;
            }
        }
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        // Fetched once here for the vibrate calls in the command senders.
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

        Bundle parser = getIntent().getExtras();
        if (parser != null) {
            // getBoolean returns false when "boolean_key" is missing; with no extras at all,
            // autoRefresh keeps its true default.
            autoRefresh = parser.getBoolean("boolean_key");
        }
        // getLong returns 0 for a missing key, so buildingId and spaceId become 0 rather than
        // null.
        buildingId = parser.getLong("build_id_key");
        spaceId = parser.getLong("space_id_key");

        // Every loader and sender reads equipment, so this extra must be present.
        equipment = (SmartHardEquipmentModel.ListBean) getIntent().getExtras().getSerializable("serial_key");

        Logger.debug("v1.0 === " + new Gson().toJson(equipment));
    }

    @Override
    public void initView() {
        super.initView();

        // The observer follows this activity's lifecycle; any "delete_device" event closes the
        // screen, whatever Boolean it carries.
        LiveEventBus.get("delete_device", Boolean.class).observe(this, deleted -> finish());
    }

    @Override
    public void onBackPressed() {
        // Only the non-share path of sendItemCommand sets changed, so only that path makes the
        // caller receive RESULT_OK.
        if (changed) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Drops any REFRESH_START already queued so that no fetch starts after destroy; cancelling
        // the timer stops it from posting more.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        if (pollTimer != null) pollTimer.cancel();
        if (offlineDialog != null) {
            offlineDialog = null;
        }
        isUpdate = false;
        super.onDestroy();
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
    }

    @Override
    public void onPause() {
        // Polling runs only while the screen is in the foreground; onResume restarts it with an
        // immediate first refresh.
        stopPolling();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startPolling();
    }

    @SuppressLint("HandlerLeak")
    public Handler refreshHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The timer posts REFRESH_START. Any other message is ignored.
            if (msg.what == REFRESH_START) {
                runRefresh(BaseSmartEquipmentActivity.this);
            }
        }
    };

    /**
     * One silent poll. The CIM branch replaces cimDetail on an OK reply and re-checks the dialog
     * only while isUpdate is true. The other branch also asks for item values through needItemVal,
     * always replaces equipmentDetail and re-checks the dialog, and drops errors through an empty
     * onError that skips super.
     */
    public final void fetchDeviceState() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("cim", equipment.getCim());
        if (equipment.getCategoryCode().contains("AHU") || equipment.getCategoryCode().contains("PAU")) {
            RequestHelper.subscribe(ApiClient.getInstance().fetchCimDetail(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<CimDetailModel>>(this) {
                @Override
                public void onNext(CernoHttpCommonResponse<CimDetailModel> response) {
                    super.onNext(response);

                    if (response.isResponseOK()) {
                        cimDetail = response.getData();
                        if (TextUtils.isEmpty(equipment.getCim())) {
                            equipment.setCim(cimDetail.getCim());
                        }
                        if (isUpdate) {
                            updateCimOnlineStatus();
                        }
                    }
                }
            }.setShow(false));
        } else {
            request.put("spaceId", equipment.getSpaceId());
            request.put("needItemVal", true);
            RequestHelper.subscribe(ApiClient.getInstance().fetchSmartHardDetail(request.toRequestBody()), new HttpSubscriber<SmartHardEquipmentDetailModel>(this) {
                @Override
                public void onNext(SmartHardEquipmentDetailModel response) {
                    super.onNext(response);

                    equipmentDetail = response;
                    updateDetailOnlineStatus();
                }

                @Override
                public void onError(Throwable e) {}
            }.setShow(false));
        }
    }

    /**
     * The dialog's button finishes the activity, while its close action only dismisses it.
     * offlineDialog therefore stays set, and the update methods will not show it again until the
     * device is seen online. Calling this while a dialog is tracked shows that same instance
     * again.
     */
    public final void showOfflineDialog() {
        if (offlineDialog == null) {
            offlineDialog = new OneButtonDialog();
            offlineDialog.setContinueText("返回首页");
            offlineDialog.setResultText(getString(R.string.hint_offline));
            offlineDialog.setContinueListener(() -> finish());
            offlineDialog.setCloseListener(() -> {
                offlineDialog.dismiss();
            });
            offlineDialog.show(getSupportFragmentManager(), "");
        } else {
            offlineDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Static accessor used by the anonymous timer tasks to reach the activity's handler.
     */
    public static Handler getRefreshHandler(BaseSmartEquipmentActivity base) {
        return base.refreshHandler;
    }

    /**
     * Runs one poll for base; refreshHandler calls it on each REFRESH_START.
     */
    public static void runRefresh(BaseSmartEquipmentActivity base) {
        base.fetchDeviceState();
    }

}
