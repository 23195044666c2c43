/*
 * Gives each button on an Android screen exactly one SDK action, covering accounts, homes and
 * rooms, pairing tokens, Wi-Fi pairing, home detail loading, device and sub-device queries, and
 * gateway search and pairing. onClick reads the current text of the edit fields and sends it to
 * the matching method, whose asynchronous callbacks report through toasts, the log or other views.
 * State passes from one press to the next through view text: createHome writes tv_homeId, which
 * createRoom, the token button and the home button parse, and the token button fills tv_token,
 * which both Wi-Fi and gateway pairing read. The activator, device and searcher handles kept in
 * fields are released when replaced and again in onDestroy.
 */
package com.eltalix.tellarix.activity.tuya;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.google.gson.Gson;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.IGwSearchListener;
import com.tuya.smart.home.sdk.api.ITuyaGwSearcher;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;

/**
 * Test screen that drives the user, home, pairing and device calls one button at a time. Each SDK
 * result shows up only as a toast, a log line or new text on a view. Between presses only
 * deviceList, the text in the fields and the latest activator, device and gateway searcher are kept.
 */
@ContentView(R.layout.activity_tuya_test)
public class TuyaTestActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_register)
    public Button btn_register;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_email)
    public EditText et_email;
    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.et_home)
    public EditText et_home;
    @BindView(R.id.et_room)
    public EditText et_room;
    @BindView(R.id.tv_homeId)
    public EditText tv_homeId;
    @BindView(R.id.tv_roomId)
    public TextView tv_roomId;
    @BindView(R.id.tv_token)
    public TextView tv_token;
    @BindView(R.id.btn_email_register)
    public Button btn_email_register;
    @BindView(R.id.sendVerifyCode)
    public Button sendVerifyCode;
    @BindView(R.id.btn_homeCreate)
    public Button btn_homeCreate;
    @BindView(R.id.btn_roomCreate)
    public Button btn_roomCreate;
    @BindView(R.id.et_wifiName)
    public EditText et_wifiName;
    @BindView(R.id.et_wifiPwd)
    public EditText et_wifiPwd;
    @BindView(R.id.btn_getToken)
    public Button btn_getToken;
    @BindView(R.id.btn_matchNet)
    public Button btn_matchNet;
    @BindView(R.id.btn_initHome)
    public Button btn_initHome;
    @BindView(R.id.btn_queryDevice)
    public Button btn_queryDevice;
    @BindView(R.id.btn_initControl)
    public Button btn_initControl;
    @BindView(R.id.btn_zigbeeMatchNet)
    public Button btn_zigbeeMatchNet;
    @BindView(R.id.tv_device)
    public TextView tv_device;
    @BindView(R.id.et_device)
    public EditText et_device;
    @BindView(R.id.btn_querySubDevice)
    public Button btn_querySubDevice;
    @BindView(R.id.btn_line)
    public Button btn_line;
    @BindView(R.id.btn_line_find)
    public Button btn_line_find;
    /**
     * Passed as the country code to every registration, verification and login call, and it is
     * public and mutable, so a change affects all later presses of those buttons.
     */
    public String countryCode = "86";
    /**
     * Assigned only in initHome's success callback to the home's device list, so it stays null
     * until the first successful home load and is replaced as a whole on each later one.
     */
    public List<DeviceBean> deviceList;
    /**
     * Holds only the most recent Wi-Fi pairing session so the next press and onDestroy can destroy
     * it; the sub-device and gateway activators started elsewhere are not kept anywhere.
     */
    private ITuyaActivator mMultiActivator;
    /**
     * Device instance whose listener is currently registered; it is released before a replacement
     * is created and again in onDestroy.
     */
    private ITuyaDevice mQueryDevice;
    /**
     * Latest gateway searcher; its listener is unregistered when a new search replaces it and in
     * onDestroy.
     */
    private ITuyaGwSearcher mGwSearcher;

    /**
     * Parses the trimmed tv_homeId text, so " 42 " gives 42, while empty text, letters or a value
     * outside the long range throw NumberFormatException and give null after a toast; every caller
     * checks for null before making an SDK call.
     */
    private Long readHomeId() {
        try {
            return Long.parseLong(tv_homeId.getText().toString().trim());
        } catch (NumberFormatException e) {
            // The toast echoes the raw, untrimmed text so the rejected value is visible on screen.
            Toast.makeText(this, "home id: " + tv_homeId.getText(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Each held handle is released before super.onDestroy so nothing registered by this screen
     * stays attached after it ends; the device listener is removed before the device instance
     * itself is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mMultiActivator != null) {
            mMultiActivator.onDestroy();
        }
        if (mQueryDevice != null) {
            mQueryDevice.unRegisterDevListener();
            mQueryDevice.onDestroy();
        }
        if (mGwSearcher != null) {
            mGwSearcher.unRegisterGwSearchListener();
        }
        super.onDestroy();
    }

    /**
     * Sends the clicks of all 14 buttons to onClick; every bound button must already be non-null
     * here, since each one is dereferenced.
     */
    @Override
    public void initData() {
        super.initData();
        btn_register.setOnClickListener(this);
        btn_email_register.setOnClickListener(this);
        sendVerifyCode.setOnClickListener(this);
        btn_homeCreate.setOnClickListener(this);
        btn_roomCreate.setOnClickListener(this);
        btn_getToken.setOnClickListener(this);
        btn_matchNet.setOnClickListener(this);
        btn_initHome.setOnClickListener(this);
        btn_queryDevice.setOnClickListener(this);
        btn_initControl.setOnClickListener(this);
        btn_zigbeeMatchNet.setOnClickListener(this);
        btn_querySubDevice.setOnClickListener(this);
        btn_line.setOnClickListener(this);
        btn_line_find.setOnClickListener(this);

    }

    /**
     * The values set here are only defaults, because every handler rereads the views at the moment
     * of the press, so editing a field changes the next call.
     */
    @Override
    public void initView() {
        super.initView();
        // fetchToken and initHome both read this field, so they refer to the same home.
        tv_homeId.setText("54866467");
        et_device.setText("6cd10b1b9e5ff4de74rznd");
        et_wifiName.setText("HD4G");
        et_wifiPwd.setText("YOUR_WIFI_PASSWORD");
        et_phone.setText("13800000000");
        et_pwd.setText("YOUR_PASSWORD");
    }

    /*注册时，第一步可用发送验证码，第二步校验验证，第三步就是注册*/
    public final void sendPhoneVerifyCode(String userAccount, int type) {
        // The outcome appears only as a toast and nothing is stored, so the code the user receives
        // must be typed into et_code before the register buttons are pressed.
        TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName(userAccount, "", countryCode, type, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Toast.makeText(TuyaTestActivity.this, "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                Toast.makeText(TuyaTestActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the account, code and countryCode with the same empty second argument as
     * sendPhoneVerifyCode; the result is only shown as a toast and does not stop the register call
     * that onClick makes next.
     */
    public final void checkVerifyCode(String userAccount, String code, int type) {
        TuyaHomeSdk.getUserInstance().checkCodeWithUserName(userAccount, "", countryCode, code, type, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Toast.makeText(TuyaTestActivity.this, "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                Toast.makeText(TuyaTestActivity.this, "校验验证码成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Registers the phone account with the password and the code from et_code; the returned User
     * is dropped, and success or failure is reported only as a toast.
     */
    public final void registerWithPhone(String userName, String pwd, String code) {
        TuyaHomeSdk.getUserInstance().registerAccountWithPhone(countryCode, userName, pwd, code, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                Toast.makeText(TuyaTestActivity.this, "手机号注册成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(TuyaTestActivity.this, "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * On success the toast reads the name back from the SDK's current user, not from the
     * callback's User argument.
     */
    public final void loginWithPhonePassword(String phone, String pwd) {
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword(countryCode, phone, pwd, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                Toast.makeText(TuyaTestActivity.this, "登录成功，用户名：" + TuyaHomeSdk.getUserInstance().getUser().getUsername(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(TuyaTestActivity.this, "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as registerWithPhone, with an email address as the account and the same
     * countryCode.
     */
    public final void registerWithEmail(String email, String pwd, String code) {
        TuyaHomeSdk.getUserInstance().registerAccountWithEmail(countryCode, email, pwd, code, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                Toast.makeText(TuyaTestActivity.this, "邮箱注册成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(TuyaTestActivity.this, "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Email counterpart of loginWithPhonePassword, again reading the username from the SDK's
     * current user for the success toast.
     */
    public final void loginWithEmail(String email, String pwd) {
        TuyaHomeSdk.getUserInstance().loginWithEmail(countryCode, email, pwd, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                Toast.makeText(TuyaTestActivity.this, "登录成功，用户名：" + TuyaHomeSdk.getUserInstance().getUser().getUsername(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(TuyaTestActivity.this, "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates the home with fixed location arguments and an empty room list; the new id is written
     * into tv_homeId, which is how createRoom, the token button and the home button come to use
     * it.
     */
    public final void createHome(String homeName) {
        TuyaHomeSdk.getHomeManagerInstance().createHome(homeName, 120.52, 30.4, "无锡", new ArrayList<>(), new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                Toast.makeText(TuyaTestActivity.this, "Create Home success", Toast.LENGTH_LONG).show();
                // Concatenating with an empty string turns the numeric id into text, so id 123
                // becomes "123", which readHomeId later parses back to 123.
                tv_homeId.setText(bean.getHomeId() +"");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(TuyaTestActivity.this, "code: " + errorCode + "error:" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public final void createRoom(String roomName) {
        // The home id is the value in tv_homeId, where createHome writes the id it just made.
        Long homeId = readHomeId();
        // A null id means readHomeId has already shown its toast, so no room is requested.
        if (homeId == null) {
            return;
        }
        TuyaHomeSdk.newHomeInstance(homeId).addRoom(roomName, new ITuyaRoomResultCallback() {
            @Override
            public void onSuccess(RoomBean bean) {
                Toast.makeText(TuyaTestActivity.this, "Create Room success", Toast.LENGTH_LONG).show();
                // The room id is only displayed, and no method in this class reads tv_roomId back.
                tv_roomId.setText(bean.getRoomId()+"");

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(TuyaTestActivity.this, "code: " + errorCode + "error:" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * On success the token replaces the text of tv_token, where startMultiActivator and
     * startGwActivator read it when they run; a failed fetch leaves the earlier text in place.
     */
    public final void fetchToken(Long homeId) {
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                Toast.makeText(TuyaTestActivity.this, "Get Token success", Toast.LENGTH_LONG).show();
                tv_token.setText(token);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Toast.makeText(TuyaTestActivity.this, "code: " + errorCode + "error:" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts a TY_EZ Wi-Fi pairing session from the given SSID, password and token; devIds belongs
     * to this one call, so each press starts collecting ids from empty.
     */
    public final void startMultiActivator(String ssid, String pwd, String token) {
        StringBuilder devIds = new StringBuilder();
        ActivatorBuilder builder = new ActivatorBuilder()
                .setSsid(ssid)
                .setContext(TuyaTestActivity.this)
                .setPassword(pwd)
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setTimeOut(100)
                .setToken(token)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Toast.makeText(TuyaTestActivity.this, "Activate error-->" + errorMsg, Toast.LENGTH_LONG).show();
                        // Puts a fixed caption back on the button after onStep has replaced it
                        // with step names.
                        btn_matchNet.setText("配网方法调用");
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        Toast.makeText(TuyaTestActivity.this, "Activate success", Toast.LENGTH_LONG).show();
                        // Each paired id is appended with a trailing slash, so after ids a and b
                        // tv_device shows "a/b/", because trim removes only whitespace.
                        devIds.append(devResp.getDevId() + "/");
                        tv_device.setText(devIds.toString().trim());
                    }

                    @Override
                    public void onStep(String step, Object data) {
                        // The button caption doubles as a progress display and always shows the
                        // most recent step name.
                        btn_matchNet.setText(step);
                    }
                });
        // A session from an earlier press is destroyed before the field is overwritten, so only
        // one pairing handle is ever held.
        if (mMultiActivator != null) {
            mMultiActivator.onDestroy();
        }
        mMultiActivator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(builder);
        mMultiActivator.start();
    }

    /**
     * Loads the home's details, stores its device list in deviceList and logs each device's id,
     * name and category plus its data-point map.
     */
    public final void initHome(long id) {
        TuyaHomeSdk.newHomeInstance(id).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                Toast.makeText(TuyaTestActivity.this, "初始化房间成功-->" + bean.getName(), Toast.LENGTH_LONG).show();
                deviceList = bean.getDeviceList();
                for (DeviceBean deviceBean : deviceList) {
                    Log.e("all Devices", deviceBean.getDevId() + "..." + deviceBean.name + ".." + deviceBean.getDeviceCategory());
                    Log.e("dps", deviceBean.getDevId() + "..." + deviceBean.getDps().toString());
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                Toast.makeText(TuyaTestActivity.this, "Activate error-->" + error, Toast.LENGTH_LONG).show();
            }
        });
    }

    public final void initDevice(String devId) {
        TuyaHomeSdk.newDeviceInstance(devId);
    }

    public final void queryDevice(String deviceId) {
        // Each press releases the previous device instance and registers a listener on a new one.
        // All of its events go only to the log.
        if (mQueryDevice != null) {
            mQueryDevice.unRegisterDevListener();
            mQueryDevice.onDestroy();
        }
        ITuyaDevice mDevice = TuyaHomeSdk.newDeviceInstance(deviceId);
        mQueryDevice = mDevice;
        mDevice .registerDevListener(new IDevListener() {
                    @Override
                    public void onDpUpdate(String devId, String dpStr) {
                        Log.e("dpdpdpd",dpStr+"...");
                    }

                    @Override
                    public void onRemoved(String devId) {
                        Log.e("onRemoved",devId+"...");
                    }

                    @Override
                    public void onStatusChanged(String devId, boolean online) {
                        Log.e("onStatusChanged",devId+"..."+online);
                    }

                    @Override
                    public void onNetworkStatusChanged(String devId, boolean status) {
                        Log.e("onNetworkStatusChanged",devId+"..."+status);
                    }

                    @Override
                    public void onDevInfoUpdate(String devId) {

                    }
                });
        mDevice.getDp("101", new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
            }
        });

    }

    public final void querySubDevices(String gwId) {
        // Treats the text in et_device as a gateway id. It logs the count and then each
        // sub-device, and an error is shown as a toast.
        TuyaHomeSdk.newGatewayInstance(gwId).getSubDevList(new ITuyaDataCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> result) {
                Log.e("subDevices", result.size() + "...");
                for (DeviceBean deviceBean : result) {
                    // The first log line takes the category from each entry's product bean; the
                    // second line logs id, online flag and time.
                    Log.e("subDevices detail", deviceBean.getProductBean().getCategory() + ".." + deviceBean.name);
                    Log.e("subDevices detail1", deviceBean.getDevId() + ".." + deviceBean.getIsOnline() + ".." + deviceBean.time);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(TuyaTestActivity.this, "code: " + errorCode + "error:" + errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logs whether the local device cache knows the id, then starts gateway sub-device pairing for
     * that id; the activator is not stored, so onDestroy never stops it.
     */
    public final void matchSubDevice(String devId) {
        Log.e("device is online", devId);
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // A null bean means the id is not in the local cache, and the ternary prints "not cached"
        // instead of dereferencing it.
        Log.e("device is online", (deviceBean == null ? "not cached" : deviceBean.getIsOnline()) + "...");

        TuyaGwSubDevActivatorBuilder builder = new TuyaGwSubDevActivatorBuilder()
                .setDevId(devId)
                .setTimeOut(100)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Log.e("zigbeeMatchNet", errorMsg);
                        Toast.makeText(TuyaTestActivity.this, "TuyaGwSubDevActivatorBuilder error-->" + errorMsg, Toast.LENGTH_LONG).show();
                        // Puts a fixed caption back on the button after onStep has replaced it
                        // with step names.
                        btn_zigbeeMatchNet.setText("网关配网方法调用");
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        // The whole paired device is serialized with Gson so all its fields appear
                        // on one log line.
                        Log.e("getDeviceBean = ", new Gson().toJson(devResp));
                    }

                    @Override
                    public void onStep(String step, Object data) {
                        btn_zigbeeMatchNet.setText(step);
                    }
                });
        TuyaHomeSdk.getActivatorInstance().newGwSubDevActivator(builder).start();
    }

    public final void startSubDevActivator() {
        // Same sub-device pairing as matchSubDevice, except the id is read untrimmed from
        // et_device. Steps are logged, and success and error are shown as toasts.
        TuyaGwSubDevActivatorBuilder builder = new TuyaGwSubDevActivatorBuilder()
                .setDevId(et_device.getText().toString())
                .setTimeOut(100)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Toast.makeText(TuyaTestActivity.this, "TuyaGwSubDevActivatorBuilder error-->" + errorMsg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        Toast.makeText(TuyaTestActivity.this, "Activate success", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onStep(String step, Object data) {
                        Log.e("lineSubDev step", step);
                    }
                });

        // Started without being stored, so neither a later press nor onDestroy can reach this
        // activator.
        TuyaHomeSdk.getActivatorInstance().newGwSubDevActivator(builder).start();
    }


    /**
     * Pairs a gateway reported by searchGateway using whatever text tv_token holds at that moment;
     * the outcome goes only to the log.
     */
    public final void startGwActivator(HgwBean hgwBean){
        TuyaHomeSdk.getActivatorInstance().newGwActivator(new TuyaGwActivatorBuilder()
                .setToken(tv_token.getText().toString())
                .setTimeOut(100)
                .setContext(this)
                .setHgwBean(hgwBean)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Log.e("findLineDevice onError:",errorMsg);
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        Log.e("findLineDevice onError:",devResp.toString());
                    }

                    @Override
                    public void onStep(String step, Object data) {

                    }
                })).start();
    }

    /**
     * Replaces any earlier searcher after unregistering its listener, and each gateway the new one
     * reports goes straight to startGwActivator, so one search can start several gateway pairings.
     */
    public final void searchGateway() {
        Log.e("ssssss", "ddddddddd");
// 2. 注册监听
        if (mGwSearcher != null) {
            mGwSearcher.unRegisterGwSearchListener();
        }
        mGwSearcher = TuyaHomeSdk.getActivatorInstance().newTuyaGwActivator().newSearcher();
        mGwSearcher.registerGwSearchListener(new IGwSearchListener() {
            @Override
            public void onDevFind(final HgwBean hgwBean) {
                Log.e("HgwBean ===== :",hgwBean.toString()+"");
                forwardHgwBean(TuyaTestActivity.this,hgwBean);
            }

        });

    }
    /**
     * Static relay through which the search listener hands each found gateway to the given
     * activity's startGwActivator.
     */
    public static void forwardHgwBean(TuyaTestActivity activity, HgwBean hgwBean){
        activity.startGwActivator(hgwBean);
    }

    /**
     * Branches on the clicked view's id; every case reads the fields fresh at the moment of the
     * press, and most of them trim the text first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                // Check, register and login are started back to back in this order, without
                // waiting for each other's callbacks, and each reports through its own toast.
                checkVerifyCode(et_phone.getText().toString().trim(), et_code.getText().toString().trim(), 1);
                registerWithPhone(et_phone.getText().toString().trim(), et_pwd.getText().toString().trim(), et_code.getText().toString().trim());
                loginWithPhonePassword(et_phone.getText().toString().trim(), et_pwd.getText().toString().trim());
                break;
            case R.id.btn_email_register:
                // Same three-call sequence for the email account, reusing et_code and et_pwd.
                checkVerifyCode(et_email.getText().toString().trim(), et_code.getText().toString().trim(), 1);
                registerWithEmail(et_email.getText().toString().trim(), et_pwd.getText().toString().trim(), et_code.getText().toString().trim());
                loginWithEmail(et_email.getText().toString().trim(), et_pwd.getText().toString().trim());
                break;
            case R.id.sendVerifyCode:
                sendPhoneVerifyCode(et_phone.getText().toString().trim(), 1);
                break;
            case R.id.btn_homeCreate:
                createHome(et_home.getText().toString().trim());
                break;
            case R.id.btn_roomCreate:
                createRoom(et_room.getText().toString().trim());
                break;
            case R.id.btn_getToken:
                // The token is for the home id currently in tv_homeId.
                Long tokenHomeId = readHomeId();
                if (tokenHomeId != null) {
                    fetchToken(tokenHomeId);
                }
                break;
            case R.id.btn_matchNet:
                // The token is taken untrimmed from tv_token, so if no token has been fetched, the
                // pairing uses whatever text the view already holds.
                startMultiActivator(et_wifiName.getText().toString().trim(), et_wifiPwd.getText().toString().trim(), tv_token.getText().toString());
                break;
            case R.id.btn_initHome:
                // If tv_homeId is empty or not a number, a toast is shown and no SDK call is made.
                Long initHomeId = readHomeId();
                if (initHomeId != null) {
                    initHome(initHomeId);
                }
                break;
            case R.id.btn_queryDevice:
                // queryDevice, initDevice, querySubDevices and matchSubDevice all take the trimmed
                // et_device text, so one field serves as a device id or a gateway id depending on
                // the button.
                queryDevice(et_device.getText().toString().trim());
                break;
            case R.id.btn_initControl:
                initDevice(et_device.getText().toString().trim());
                break;
            case R.id.btn_querySubDevice:
                querySubDevices(et_device.getText().toString().trim());
                break;
            case R.id.btn_zigbeeMatchNet:
                matchSubDevice(et_device.getText().toString().trim());
                break;
            case R.id.btn_line:
                startSubDevActivator();
                break;
            case R.id.btn_line_find:
                // Starts a search whose finds each trigger gateway pairing with the current
                // tv_token text.
                searchGateway();
                break;

            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }
}
