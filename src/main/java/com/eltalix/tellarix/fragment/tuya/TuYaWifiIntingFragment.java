/*
 * Collects the WiFi name and password for device setup: the name field is refreshed from the
 * phone's current SSID, and the password is prefilled from what WifiUtil stored for that SSID.
 * initParams registers a connectivity receiver that onDestroy unregisters. Both onResume and that
 * receiver resync the name, clear the password when the SSID has changed, and dismiss commonDialog
 * once WiFi is connected. Submitting checks both fields, saves the pair through WifiUtil and posts
 * event code 10030 on the default EventBus.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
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

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.config.ProtocolActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.home.SmartWifiPwdModel;

import app.dialog.timepicker.CommonUtil;
import app.dialog.timepicker.WifiUtil;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;
import lib.base.core.util.WifiConnectionUtils;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.fragment_tuya_wifi_init)
public class TuYaWifiIntingFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.noticeTxt)
    public TextView noticeTxt;
    @BindView(R.id.wifiNameTxt)
    public TextView wifiNameTxt;
    @BindView(R.id.wifiValueTxt)
    public EditText wifiValueTxt;
    @BindView(R.id.pwdControlImg)
    public ImageView pwdControlImg;
    @BindView(R.id.wifiBtn)
    public ImageView wifiBtn;
    @BindView(R.id.submitBtn)
    public Button submitBtn;

    /**
     * Optional dialog; both dismiss paths check it for null, but only onResume also checks that it
     * is showing before dismissing.
     */
    public CommonDialog commonDialog;
    public WifiConnectivityReceiver receiver;

    @Override
    public void initParams() {
        super.initParams();
        // Registered here in initParams against the host activity; onDestroy unregisters it only
        // when it is non-null.
        receiver = new WifiConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getHostActivity().registerReceiver(receiver, filter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initEvents() {
        super.initEvents();
        wifiBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        pwdControlImg.setOnTouchListener((v, event) -> {
            // While the eye icon is held down the password shows as plain text.
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                // Changing the input type can move the cursor, so its position is read first and
                // restored afterwards.
                int ps = wifiValueTxt.getSelectionStart();
                wifiValueTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                wifiValueTxt.setSelection(ps);
            } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                int ps = wifiValueTxt.getSelectionStart();
                // Masking returns on both UP and CANCEL, so dragging off the icon also hides the
                // password again.
                wifiValueTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                wifiValueTxt.setSelection(ps);
            }
            // Returning true consumes ACTION_DOWN, which the listener needs in order to receive
            // the later UP or CANCEL events.
            return true;
        });
    }

    /**
     * True from onResume until onPause, or until the receiver has dismissed the dialog.
     */
    public boolean resumed = false;

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.wifiBtn:
                // The system WiFi settings open only when location services are on; otherwise the
                // user is sent to location settings first.
                if(!CommonUtil.isLocationEnabled(getHostActivity())){
                    WifiConnectionUtils.openLocationSettings(getContext());
                }
                else {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
                break;
            case R.id.submitBtn:
                // The name is checked after trimming and saved trimmed.
                if(TextUtils.isEmpty(wifiNameTxt.getText().toString().trim())){
                    ToastUtils.makeToast(getHostActivity(), getResources().getString(R.string.please_input_wifi_name)).show();
                    return;
                }
                if(TextUtils.isEmpty(wifiValueTxt.getText().toString().trim())){
                    ToastUtils.makeToast(getHostActivity(), getResources().getString(R.string.please_input_wifi_pwd)).show();
                    return;
                }
                WifiUtil.saveWifiPassword(new SmartWifiPwdModel(wifiNameTxt.getText().toString().trim(), wifiValueTxt.getText().toString()));
                // The event is posted only after the pair has been saved.
                EventBus.getDefault().post(EventBusModel.getInstance(10030));
                break;
        }
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        submitBtn.setText("开始搜索");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String protocol = getResources().getString(R.string.connect_smart_wifi_notice);
        spannableStringBuilder.append(protocol);
        // The link covers the last 7 characters of the notice; for a 20-character string the span
        // runs from 13 to 20. A string shorter than 7 characters would give a negative start, and
        // setSpan would throw.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Logger.debug("clickableSpan");
                Intent i = new Intent(getHostActivity(), ProtocolActivity.class);
                Bundle bun = new Bundle();
                // ProtocolActivity receives the int 6 under "int_key".
                bun.putInt("int_key", 6);
                i.putExtras(bun);
                startActivity(i);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Uses the same color as the ForegroundColorSpan and drops the default link
                // underline.
                ds.setColor(Color.parseColor("#6E8DF5"));
                ds.setUnderlineText(false);
            }
        }, protocol.length() - 7, protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#6E8DF5")),  protocol.length() - 7, protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeTxt.setHighlightColor(getResources().getColor(android.R.color.transparent));//点击高亮
        noticeTxt.setText(spannableStringBuilder);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        noticeTxt.setMovementMethod(LinkMovementMethod.getInstance());
        if(TextUtils.isEmpty(wifiValueTxt.getText().toString())){
            wifiValueTxt.setText(WifiUtil.getWifiPassword(WifiUtil.getWifiSsid(getHostActivity())));
        }else {
            //下面输入密码，然后点到上面的设置页面修改名称。再回来输入密码就要重新输入。
            if(!(wifiNameTxt.getText().toString().equals(WifiUtil.getWifiSsid(getHostActivity())))){
                wifiValueTxt.setText("");
            }
        }
        wifiNameTxt.setText(WifiUtil.getWifiSsid(getHostActivity()));
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        if(receiver != null) getHostActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Event 10033 is posted on every resume for as long as location permission is missing.
        if(!CommonUtil.hasLocationPermission(getHostActivity())){
            EventBus.getDefault().post(EventBusModel.getInstance(10033));
        }
        // The resync happens only while WiFi is connected; when disconnected, the name and
        // password fields are left untouched.
        if(WifiConnectionUtils.isWifiConnected(getHostActivity())){
            //下面输入密码，然后点到上面的设置页面修改名称。再回来输入密码就要重新输入。
            if(!(wifiNameTxt.getText().toString().equals(WifiUtil.getWifiSsid(getHostActivity())))){
                wifiValueTxt.setText("");
            }
            wifiNameTxt.setText(WifiUtil.getWifiSsid(getHostActivity()));
            if(commonDialog != null && commonDialog.getDialog() != null && commonDialog.getDialog().isShowing()) {
                commonDialog.dismiss();
            }
        }
    }

    /**
     * An inner class, so it reads and writes the fragment's bound views directly on each
     * connectivity broadcast.
     */
    public class WifiConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Only the connected branch changes any state; a disconnect leaves the fields and
                // the dialog as they are.
                if(!WifiConnectionUtils.isWifiConnected(getHostActivity())){
                    if (resumed){
                    }
                }
                else {
                     //下面输入密码，然后点到上面的设置页面修改名称。再回来输入密码就要重新输入。
                    if(!(wifiNameTxt.getText().toString().equals(WifiUtil.getWifiSsid(getHostActivity())))){
                        wifiValueTxt.setText("");
                    }
                    wifiNameTxt.setText(WifiUtil.getWifiSsid(getHostActivity()));
                    // dismiss() is wrapped in try because the dialog may not be in a state to dismiss
                    // when the broadcast arrives.
                    if(commonDialog != null){
                        try {
                            commonDialog.dismiss();
                            // resumed is cleared only when dismiss returned without throwing.
                            resumed = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
