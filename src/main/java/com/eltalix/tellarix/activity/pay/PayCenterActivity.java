/*
 * Hosts a payment page in a WebView. When form data arrives in the intent, a bundled local HTML
 * page is loaded. Once that page finishes loading, the data is URL-encoded and passed to the
 * page's submit function. Navigation is watched: three return addresses post refresh events and
 * close the screen, and "mbspay:" links are handed to an external app if it is installed. The
 * title bar's right button also closes the screen, first querying the order status when a non-zero
 * build id was supplied.
 */
package com.eltalix.tellarix.activity.pay;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.water.WaterOrderModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.api.core.ApiClient;

import java.net.URLEncoder;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_pay_center_detail_layout)
public class PayCenterActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    // 表单数据
    String formData;
    // 非0时关闭前先查询订单状态
    long buildId;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        formData = getIntent().getExtras().getString("string_key");
        // Defaults to 0 when absent, which makes the close button skip the order status query.
        buildId = getIntent().getExtras().getLong("build_id_key", 0);
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleBuilder) {
        titleBuilder.setTitle(getResources().getString(R.string.pay));
        // Without a build id this path posts "recharge_refresh" itself and finishes at once. With
        // a build id, checkOrderStatus finishes the screen after its request completes, whether it
        // succeeds or fails.
        titleBuilder.setRightButton(R.drawable.selector_car_park_title, (view) -> {
            if (buildId != 0){
                checkOrderStatus(buildId);
            }else {
                LiveEventBus.get("recharge_refresh").post("true");
                finish();
            }
        });
        return titleBuilder;
    }

    @Override
    public void initView() {
        super.initView();
        WebSettings webSetting = webView.getSettings();
        // JavaScript must be enabled for the javascript: URL in onPageFinished to reach submit().
        // With caching turned off, every load fetches fresh content.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setHapticFeedbackEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.log("data === " + formData);
                // onPageFinished fires for every page, including pages reached after the form is
                // submitted. The URL check limits the injection to the local asset so the data is
                // not submitted again.
                if (!TextUtils.isEmpty(formData) && "file:///android_asset/formsubmit.html".equals(url)) {
                    // The form data is URL-encoded with the platform default charset and passed to
                    // the page's submit() function. This runs only after the local asset finishes
                    // loading.
                    String newString = "javascript:submit(" + URLEncoder.encode(formData).replace("+", "%20") + ")";
                    // URLEncoder turns a space into "+", which the replace rewrites, so "a b" is
                    // sent as a%20b. The encoded text is inserted between submit( and ) without
                    // quotes.
                    view.loadUrl(newString);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.log("data ==1111111= " + formData);
                // StringUtils.isMatch tests the URL against three fixed return addresses. A match
                // posts both refresh events, finishes, and returns true so the WebView does not
                // load that address.
                if (StringUtils.isMatch(url, "http://emall.ccb.com:8880/ecp/view/sft/epayreturn_tp")
                        || StringUtils.isMatch(url, "https://mall.ccb.com/ecp/view/sft/epayreturn_tp")
                        || StringUtils.isMatch(url, "https://www.portal.example")) {
                    LiveEventBus.get("orders_refresh").post("true");
                    LiveEventBus.get("recharge_refresh").post("true");
                    finish();
                    return true;
                } else if (url.startsWith("mbspay:")) {
                    // 建行App支付链接，未安装时提示
                    PackageManager packageManager = getPackageManager();
                    // The launch intent is only a check that the app is installed. The link itself
                    // is opened with ACTION_VIEW, so the system picks the handler for the scheme.
                    // Both branches return true, so the WebView never tries to load the scheme.
                    Intent intent = packageManager.getLaunchIntentForPackage("com.chinamworld.main");
                    if (intent != null) {
                        Uri uri = Uri.parse(url);
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent2);
                    } else {
                        ToastUtils.show(getContext(), "请先安装建行App");
                    }
                    return true;
                }
                // Every other URL is left to the WebView to load normally.
                return false;
            }

        });
        // Without form data nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(formData)) {
            webView.loadUrl("file:///android_asset/formsubmit.html");
        }
    }

    /**
     * Called with buildId as the order id. If the response is OK with non-null data whose status
     * is "1", it posts "orders_refresh". Unlike the direct close path, it never posts
     * "recharge_refresh".
     */
    private void checkOrderStatus(long orderId){
        CernoHttpCommonRequest params = new CernoHttpCommonRequest();
        params.put("orderId", orderId);
        RequestHelper.subscribe(ApiClient.getInstance().fetchWaterOrder(params.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<WaterOrderModel>>(this){
            @Override
            public void onNext(CernoHttpCommonResponse<WaterOrderModel> responseData) {
                super.onNext(responseData);
                if (responseData.isResponseOK() && responseData.getData() != null){
                    //  处理状态
                    if (responseData.getData().getStatus().equals("1")){
                        // 更新状态
                        LiveEventBus.get("orders_refresh").post("true");
                    }
                }
                // Reached for non-OK, empty and other-status responses as well, so every reply
                // closes the screen.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The base subscriber's error handling runs first, then the screen closes, so a
                // failed query still exits.
                finish();
            }
        });
    }

}
