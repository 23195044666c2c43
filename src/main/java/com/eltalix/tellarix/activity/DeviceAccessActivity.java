/*
 * Shows a web page in a WebView. The URL extra gets the stored login token and from=app appended,
 * JavaScript is enabled and three JsBridge objects are exposed to the page. A loading dialog
 * covers each page load from start to finish. onNewIntent repeats the same URL building with the
 * new intent, so a reused instance loads the new page in the same WebView.
 */
package com.eltalix.tellarix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.eltalix.tellarix.R;

import app.prefs.SpPreferences;
import app.dialog.timepicker.JsBridge;
import com.jaeger.library.StatusBarUtil;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.dialog.DelayedLoadingDialog;

@ContentView(R.layout.activity_device_access)
public class DeviceAccessActivity extends BaseActivity {


    @BindView(R.id.webView)
    public WebView webView;

    public DelayedLoadingDialog loadingDialog;

    @Override
    public void initStatusBar() {
        // Runs after BaseActivity's status bar setup and then replaces its color with this gray at
        // alpha 0.
        super.initStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_ff363a43), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        String URL = bundle.getString("URL");
        // The token is appended with an ampersand, so URL must already carry a query. For example,
        // page?id=7 with token abc loads page?id=7&token=abc&from=app.
        String Url3 = URL + "&token=" + SpPreferences.getInstance().getString("login_token","") + "&from=app";


        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(true);

        webSettings.setAllowFileAccessFromFileURLs(true);

        webSettings.setAllowUniversalAccessFromFileURLs(true);

        webSettings.setGeolocationEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                /*
                    自动加载图片
                 */
            webSettings.setLoadsImagesAutomatically(true);    //设置自动加载图
        }else {
            webSettings.setLoadsImagesAutomatically(false);    //不加载图片

        }

        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);                 //关闭webview中缓存
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setSupportZoom(true);                           /* 设置支持缩放                 */
        webSettings.setBuiltInZoomControls(true);                   /* 设置内置的缩放控件。若为false，则该WebView不可缩放 */
        webSettings.setDisplayZoomControls(false);                  /* 隐藏原生的缩放控件 */
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);                  /* 缩放至屏幕的大小 */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultFontSize(16);

        webView.setDrawingCacheEnabled(true);
        /*
            5.0以上禁止加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setVerticalScrollBarEnabled(false);                 /* 关闭垂直滚动条 */
        webView.setHorizontalScrollBarEnabled(false);               /* 关闭水平滚动条 */
        webView.setBackgroundColor(Color.TRANSPARENT);              /* 背景透明 */

        webView.requestFocusFromTouch();                            /* 使webview可以接受焦点 */
        //第一个参数为原生声明的对象，第二个参数为js端的调用name

        webView.addJavascriptInterface(new JsBridge(this, "deviceBack"), "deviceBack");
        // Each JsBridge is built with the same name it is exposed under, and all three are
        // registered before loadUrl, so the page's scripts can reach them while it loads.
        webView.addJavascriptInterface(new JsBridge(this, "deviceScan"), "deviceScan");
        webView.addJavascriptInterface(new JsBridge(this, "deviceRefreshToken"), "deviceRefreshToken");

        webView.loadUrl(Url3);
        // Turns each page start into showing the loading dialog and each page finish into
        // dismissing it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog is created on the first page start and reused for later loads,
                // including onNewIntent reloads.
                if (loadingDialog == null) {
                    getContext();
                    loadingDialog = new DelayedLoadingDialog(DeviceAccessActivity.this);
                }
                loadingDialog.setCancelable(true);
                loadingDialog.showDialog();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the extras read next come from it.
        setIntent(intent);
        Bundle bundle = getIntent().getExtras();
        String URL = bundle.getString("URL");
        String Url3 = URL + "&token=" + SpPreferences.getInstance().getString("login_token","") + "&from=app";
        webView.loadUrl(Url3);
    }
}
