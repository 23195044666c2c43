/*
 * Receives messages that JavaScript in a WebView posts through postMessage and turns them into app
 * actions. The action string set at construction decides the outcome, not the message. The message
 * text is parsed only for a token refresh. The literal "401" short-circuits every action and
 * broadcasts "validity_broadcast" from the application context. A scan opens DeviceAccessActivity
 * with the first scan result, "deviceBack" finishes the host Activity, and a token refresh stores
 * both tokens in preferences.
 */
package app.dialog.timepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.eltalix.tellarix.activity.DeviceAccessActivity;
import com.eltalix.tellarix.model.RefreshTokenModel;

import java.util.ArrayList;

import app.prefs.SpPreferences;
import lib.frame.kit.util.JsonUtils;
import lib.base.core.util.StringUtils;
import net.talretra.framework.app.BaseApp;

public class JsBridge {
    public Context context;
    public String action;

    public JsBridge(Context context, String action) {
        this.context = context;
        this.action = action;
    }

    @JavascriptInterface
    public void postMessage(String params) {
        if ("401".equals(params)) {//token失效
            Intent intent = new Intent("validity_broadcast");
            BaseApp.getAppContext().sendBroadcast(intent);
            return;
        }
        // An empty message stops here, so even "deviceBack" needs a non-empty message before it
        // finishes the Activity.
        if (StringUtils.isEmpty(params)) {
            return;
        }
        // action must not be null, because a switch on a null String throws NullPointerException.
        // An action with no matching case does nothing.
        switch (action) {
            case "deviceScan" ://扫一扫
                // Runs when the scan returns. The first string in the result list is passed on as
                // the "URL" extra.
                ScanLauncher.startScan(context, (requestCode, data) -> {
                    ArrayList<String> list = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                    Intent intent = new Intent(context, DeviceAccessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("URL",list.get(0));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                });
                break;
            // context must be an Activity here, otherwise the cast throws ClassCastException.
            case "deviceBack" ://返回
                ((Activity) context).finish();
                break;
            case "deviceRefreshToken"://刷新token
                // Non-JSON text and JSON that parses to null both send the same broadcast as
                // "401", and the stored tokens stay unchanged.
                if (StringUtils.isJsonObject(params)) {
                    RefreshTokenModel refreshTokenModel = JsonUtils.fromJson(params, RefreshTokenModel.class);
                    if (refreshTokenModel != null) {
                        SpPreferences.getInstance().putString2("login_token", refreshTokenModel.getAccess_token());
                        SpPreferences.getInstance().putString2("refresh_token", refreshTokenModel.getRefresh_token());
                    }else {
                        Intent intent = new Intent("validity_broadcast");
                        BaseApp.getAppContext().sendBroadcast(intent);
                    }
                }else {
                    Intent intent = new Intent("validity_broadcast");
                    BaseApp.getAppContext().sendBroadcast(intent);
                }
                break;
        }
    }

    /**
     * Static accessor that returns the same value as the public context field.
     */
    public static Context getContext(JsBridge jsApi) {
        return jsApi.context;
    }
}
