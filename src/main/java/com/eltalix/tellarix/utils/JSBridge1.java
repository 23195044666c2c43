/*
 * Exposes postMessage to JavaScript running in a WebView, letting the page either signal an
 * expired login app-wide or close its hosting screen.
 */
package com.eltalix.tellarix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import net.talretra.framework.app.BaseApp;

public class JSBridge1 {
    public Context context;

    public JSBridge1(Context context) {
        this.context = context;
    }

    /**
     * 收到 "401" 时发送登录失效广播，否则关闭当前页面
     */
    @JavascriptInterface
    public void postMessage(String message) {
        // The else branch casts context to Activity, so the bridge must be built with an Activity
        // context.
        if ("401".equals(message)) {
            Intent intent = new Intent("validity_broadcast");
            BaseApp.getAppContext().sendBroadcast(intent);
        }else{
            ((Activity)context).finish();
        }
    }
}
