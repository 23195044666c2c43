/*
 * Shows one of several text pages, chosen by an integer page type passed in the launching intent.
 * The type is read before the content view is set and is then used twice. applyTitleStyle uses it
 * to choose the toolbar title. initView uses it to choose the content: a remote page, a bundled
 * HTML asset, or a string resource shown in a plain text view. Adding a type means updating both
 * switches.
 */
package com.eltalix.tellarix.activity.config;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.TitleManager;

/**
 * 用户协议
 */
@ContentView(R.layout.activity_protocol_layout)
public class ProtocolActivity extends BaseActivity {
    @BindView
    public WebView webView;
    @BindView
    public TextView tv_content;
    /**
     * Stays 0 when the intent has no extras. Bundle.getInt also returns 0 for a missing "int_key",
     * so both cases behave the same.
     */
    public int pageType = 0;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        if (getIntent() != null && getIntent().getExtras() != null) {
            pageType = getIntent().getExtras().getInt("int_key");
        }
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder style) {
        // Type 0 and types 10 to 20 have no case here and fall to the default title, which is the
        // same one type 5 gets.
        switch (pageType) {
            case 1:
                style.setTitle("服务协议");
                break;
            case 2:
                style.setTitle("隐私政策");
                break;
            case 3:
                style.setTitle("帮助中心");
                break;
            case 4:
                style.setTitle("租赁合同");
                break;
            case 5:
                style.setTitle("常见问题");
                break;
            case 6:
                style.setTitle("常见路由器的设置方法");
                break;
            default:
                style.setTitle("常见问题");
                break;
        }
        return style;
    }

    @Override
    public void initView() {
        super.initView();
        webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        webView.setBackgroundResource(R.color.gray_ff363a43);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        final WebSettings settings = webView.getSettings();
        //支持缩放
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays the page out at the width its own
        // viewport asks for, then zooms out so that whole width fits the screen.
        settings.setUseWideViewPort(true); // 关键点
        settings.setLoadWithOverviewMode(true); // 关键点
        settings.setBuiltInZoomControls(true);//启用内置缩放
        settings.setDisplayZoomControls(false);//使缩放按钮隐藏
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 排版适应屏幕
        // Types with no case below, including 0, 3 and 4, load nothing, so only the title appears
        // above the empty web view.
        switch (pageType) {
            case 1:
                // The URL is the system property tellarix.web.base, or the shown default when that
                // property is unset, with the file name appended directly. A base supplied through
                // the property therefore has to end with a slash.
                webView.loadUrl(System.getProperty("tellarix.web.base", "https://www.company.example/") + "serviceAgreement.html");
                break;
            case 2:
                webView.loadUrl(System.getProperty("tellarix.web.base", "https://www.company.example/") + "privacyAgreement.html");
                break;
            // Type 6 shows no web content: the web view is hidden and the wifi_notice string
            // appears in the text view instead.
            case 6:
                webView.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(getResources().getString(R.string.wifi_notice));
                break;
            // Types 10 to 20 load bundled assets numbered from 1, so the asset number is the type
            // minus 9. For example, type 13 loads question_4.html.
            case 10:
                webView.loadUrl("file:///android_asset/question_1.html");
                break;
            case 11:
                webView.loadUrl("file:///android_asset/question_2.html");
                break;
            case 12:
                webView.loadUrl("file:///android_asset/question_3.html");
                break;
            case 13:
                webView.loadUrl("file:///android_asset/question_4.html");
                break;
            case 14:
                webView.loadUrl("file:///android_asset/question_5.html");
                break;
            case 15:
                webView.loadUrl("file:///android_asset/question_6.html");
                break;
            case 16:
                webView.loadUrl("file:///android_asset/question_7.html");
                break;
            case 17:
                webView.loadUrl("file:///android_asset/question_8.html");
                break;
            case 18:
                webView.loadUrl("file:///android_asset/question_9.html");
                break;
            case 19:
                webView.loadUrl("file:///android_asset/question_10.html");
                break;
            case 20:
                webView.loadUrl("file:///android_asset/question_11.html");
                break;
            case 5:
                // The client is installed before loadUrl so that the first finished load is
                // caught. After each finished page it calls show1, which therefore has to be
                // defined in tuyaWifiQuestions.html and depends on JavaScript being enabled above.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        view.loadUrl("javascript:show1()");
                    }
                });
                webView.loadUrl("file:///android_asset/tuyaWifiQuestions.html");
                break;
        }
    }
}
