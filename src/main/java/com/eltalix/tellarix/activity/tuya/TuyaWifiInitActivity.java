/*
 * Collects the Wi-Fi name and password used to pair a device and passes them, with the device
 * details, to the next pairing screen. The device model is read from the launching intent and a
 * connectivity receiver is registered before the layout is set. initView then prefills the
 * password saved for the current SSID. onResume and WifiChangeReceiver keep the name label in step
 * with the connected network, and clear the password when the SSID changes. Submitting saves the
 * pair, posts event 10033 and starts the socket or gateway reset screen for a result;
 * onActivityResult finishes this screen when that screen returns RESULT_OK or 100.
 */
package com.eltalix.tellarix.activity.tuya;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.activity.config.ProtocolActivity;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel;
import com.eltalix.tellarix.model.home.SmartWifiPwdModel;

import app.dialog.timepicker.CommonUtil;
import app.dialog.timepicker.WifiUtil;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;
import lib.base.core.util.WifiConnectionUtils;

import org.greenrobot.eventbus.EventBus;

import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_tuya_wifi_init)
public class TuyaWifiInitActivity extends BaseActivity
        implements View.OnClickListener{

    @BindView(R.id.noticeTxt)
    public TextView noticeTxt;

    @BindView(R.id.wifiNameTxt)
    public TextView wifiNameTxt;//wifi名字
    @BindView(R.id.wifiValueTxt)
    public EditText wifiValueTxt;//wifi密码

    @BindView(R.id.pwdControlImg)
    public ImageView pwdControlImg;//控制密码可见性

    @BindView(R.id.wifiBtn)
    public ImageView wifiBtn;//wifi按钮
    @BindView(R.id.submitBtn)
    public Button submitBtn;//下一步按钮


    /**
     * Taken from the "serial_smart_device_info" extra and forwarded unchanged to whichever screen
     * this one opens.
     */
    public SmartHardHandAddModel.ModelsBean deviceInfo;//配网设备的的具体信息
    public WifiChangeReceiver wifiReceiver;// wifi变化接收器,用于判断wifi链接是否成功
    /**
     * Set to false by WifiChangeReceiver once it has dismissed the dialog.
     */
    public boolean waitingForNetwork;
    /**
     * 设置标题
     * @param titleManager
     */
    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleManager) {
        titleManager.setTitle("");
        return titleManager;
    }

    @Override
    public void beforeSetContentView() {
        // The launching intent must carry extras holding "serial_smart_device_info"; getExtras()
        // returns null for an intent without extras, and the lookup below would then throw.
        super.beforeSetContentView();
        //查找设备类型对象的model
        deviceInfo = (SmartHardHandAddModel.ModelsBean)getIntent().getExtras().getSerializable("serial_smart_device_info");
        //设置监听器
        wifiReceiver = new WifiChangeReceiver();
        // Listening for CONNECTIVITY_ACTION lets the screen react to a network switch made in
        // system settings; onDestroy undoes the registration.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiReceiver, intentFilter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        super.initData();
        wifiBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        //控制密码的可见与不可见
        pwdControlImg.setOnTouchListener(new View.OnTouchListener() {
            // Press-and-hold reveal: the password shows as plain text only while the finger is
            // down and is masked again on release or cancel.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    // The selection start is saved and restored around each setInputType call, so
                    // switching between plain and masked text keeps the cursor where it was.
                    int index = wifiValueTxt.getSelectionStart();
                    wifiValueTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                    wifiValueTxt.setSelection(index);
                } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                    int index = wifiValueTxt.getSelectionStart();
                    wifiValueTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    wifiValueTxt.setSelection(index);
                }
                // Returning true consumes the gesture, so the later ACTION_UP or ACTION_CANCEL is
                // delivered here and the text is masked again.
                return true;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();


        //协议使用高亮
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String tempStr = getResources().getString(R.string.connect_smart_wifi_notice);
        builder.append(tempStr);
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.debug("clickableSpan");
                // Opens ProtocolActivity with "int_key" = 6 in its extras.
                Intent intent = new Intent(TuyaWifiInitActivity.this, ProtocolActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", 6);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colors the link text and drops the default underline; the ForegroundColorSpan
                // below sets the same color.
                ds.setColor( Color.parseColor("#6E8DF5"));
                ds.setUnderlineText(false);
            }
        };
        // Only the last seven characters of the notice string become the link: for a 30-character
        // string the span covers indices 23 to 30. The string must be at least seven characters
        // long, or the start index is negative and setSpan throws.
        builder.setSpan(clickableSpan,tempStr.length() - 7,tempStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#6E8DF5")), tempStr.length() - 7, tempStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the text view from painting a colored background over the
        // link while it is pressed.
        noticeTxt.setHighlightColor(getResources().getColor(android.R.color.transparent));
        noticeTxt.setText(builder);
        // LinkMovementMethod routes taps to the ClickableSpan; without it onClick never fires.
        noticeTxt.setMovementMethod(LinkMovementMethod.getInstance());


        // An empty field means nothing has been typed yet, so the password saved for the current
        // SSID is filled in. Otherwise a typed password is kept only if the label still shows the
        // connected SSID.
        if (TextUtils.isEmpty(wifiValueTxt.getText().toString())) {
            wifiValueTxt.setText(WifiUtil.getWifiPassword(WifiUtil.getWifiSsid(this)));
        } else {
            //如果内存和编译框的名称不一样，密码刷新为空
            if (!wifiNameTxt.getText().toString().equals(WifiUtil.getWifiSsid(this))) {
                wifiValueTxt.setText("");
            }
        }
        // The label is updated after the comparison above, because that comparison needs the
        // previous name.
        wifiNameTxt.setText(WifiUtil.getWifiSsid(this));

    }


    /**
     * 下一步界面返回成功或100时结束本界面
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs only whether deviceInfo is null, plus the result code.
        Logger.debug("deviceTypeModel == " + (deviceInfo == null) + "," + resultCode);
        // RESULT_OK (-1) and 100 are both passed back to this screen's caller before it finishes;
        // any other code, such as RESULT_CANCELED (0), leaves this screen open.
        if (resultCode == Activity.RESULT_OK){
            setResult(resultCode);
            finish();
        }else if (resultCode == 100){
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //wifi按钮
            case R.id.wifiBtn:
                // Location services must be on before Wi-Fi settings are opened; otherwise the
                // user is prompted and nothing else happens.
                if (!CommonUtil.isLocationEnabled(this)){
                    WifiConnectionUtils.promptEnableLocation(this);
                    return;
                }

                Intent m_Intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(m_Intent);
                break;
                //下一步
            case R.id.submitBtn:

                // Both checks trim, so a name or password made only of spaces is rejected with a
                // toast.
                if (TextUtils.isEmpty(wifiNameTxt.getText().toString().trim())){
                    ToastUtils.makeText(this, getResources().getString(R.string.please_input_wifi_name)).show();
                    return;
                }

                if (TextUtils.isEmpty(wifiValueTxt.getText().toString().trim())){
                    ToastUtils.makeText(this, getResources().getString(R.string.please_input_wifi_pwd)).show();
                    return;
                }

                    // The name is trimmed; the password is saved and forwarded exactly as typed,
                    // so leading or trailing spaces in it are kept.
                    SmartWifiPwdModel smartWifiPwdModel = new SmartWifiPwdModel(wifiNameTxt.getText().toString().trim(), wifiValueTxt.getText().toString());
                    // initView and TuyaWifiSettingActivity.onResume read saved passwords back
                    // through WifiUtil.getWifiPassword with the current SSID.
                    WifiUtil.saveWifiPassword(smartWifiPwdModel);
                    // Event 10033 is what TuyaWifiSettingActivity.onGetMessage waits for before
                    // finishing itself.
                    EventBus.getDefault().post(EventBusModel.getInstance(10033));
                    Intent intent = new Intent(this, SmartResetConditionSocketActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_smart_device_info", deviceInfo);
                    bundle.putSerializable("serial_key", smartWifiPwdModel);
                    // The bundle is filled before the target is chosen, so replacing the intent
                    // for a "Gateway" device keeps the same extras; every other type code goes to
                    // SmartResetConditionSocketActivity. equals is called on the type code, so it
                    // must not be null.
                    if(deviceInfo.getDeviceTypeCode().equals("Gateway")){
                        intent = new Intent(this, SmartResetGateWayActivity.class);
                    }
                    intent.putExtras(bundle);
                    // onActivityResult does not check request code 10028; only the result code
                    // decides whether this screen closes.
                    startActivityForResult(intent, 10028);

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // 注销接收器
        if (wifiReceiver != null){
            // Unregistered before super.onDestroy so the receiver no longer calls into this
            // activity's views.
            unregisterReceiver(wifiReceiver);
        }
        /*
         * 资源销毁
         */
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without location permission, the device info is handed to TuyaWifiSettingActivity and
        // this screen finishes.
        if (!CommonUtil.hasLocationPermission(this)){
            Intent intent = new Intent(this, TuyaWifiSettingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("serial_smart_device_info", deviceInfo);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }


        // Runs the same sync as WifiChangeReceiver on every resume, since the network may have
        // been switched in system settings while this screen was hidden.
        if (WifiConnectionUtils.isWifiConnected(this)){
            //同一个wifi网络名称，密码存留
            //如果内存和编译框的名称不一样，密码刷新为空
            if (!wifiNameTxt.getText().toString().equals(WifiUtil.getWifiSsid(this))) {
                wifiValueTxt.setText("");
            }
            wifiNameTxt.setText(WifiUtil.getWifiSsid(this));

            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                //如果wifi链接上了，那么就结束弹框
                dialog.dismiss();
            }
        }
    }

    /**
     * onResume and WifiChangeReceiver dismiss it when Wi-Fi connects; both check it for null
     * first.
     */
    public CommonDialog dialog;

    /**
     * wifi 信号接收
     */
    public class WifiChangeReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for any state other than a connected Wi-Fi network are ignored, so losing
            // the connection leaves the name and password as they are.
            if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
                //判断wifi是否已连接
                if (!WifiConnectionUtils.isWifiConnected(TuyaWifiInitActivity.this))
                    return;

                //同一个wifi网络名称，密码存留
                //如果内存和编译框的名称不一样，密码刷新为空
                if (!wifiNameTxt.getText().toString().equals(WifiUtil.getWifiSsid(TuyaWifiInitActivity.this))) {
                    wifiValueTxt.setText("");
                }
                wifiNameTxt.setText(WifiUtil.getWifiSsid(TuyaWifiInitActivity.this));
                //如果dialog不为空，则关闭dialog
                if (dialog != null) {
                    // A failure from dismiss is caught and printed, and waitingForNetwork is then
                    // left unchanged.
                    try {
                        dialog.dismiss();
                        waitingForNetwork = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }
}
