/*
 * Hosts a WebView that is configured in onCreate from the intent extras, then routes back presses
 * and teardown through that view. onCreate sets the title, enables JavaScript and DOM storage, and
 * attaches the JsBridge along with the chrome and view clients. It loads the url only when one is
 * given.
 */
package com.ralrevel.common_eval_sdk.component;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.n4.BaseActivity;
import com.ralrevel.common_eval_sdk.n4.JsBridge;
import com.ralrevel.common_eval_sdk.n4.ProgressChromeClient;
import com.ralrevel.common_eval_sdk.n4.SslErrorCancelingWebViewClient;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

/**
 * Web page of the evaluation module (reports, agreements): extras url, name (title) and order_no;
 * the page reaches the app through the "android" JS bridge. Back goes back in the page first.
 */
public final class SDKWebActivity extends BaseActivity {
    private WebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_eval_sdk_activity_web);
        String name = getIntent().getStringExtra("name");
        // A missing or empty name gives an empty title instead of passing null.
        CommonUtils.setActivityTitle(this, TextUtils.isEmpty(name) ? "" : name);
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport combined with overview mode makes pages laid out for wider screens fit
        // the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The bridge is added before loadUrl so that the page's scripts can find window.android on
        // the first load.
        webView.addJavascriptInterface(new JsBridge(this), "android");
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new SslErrorCancelingWebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra the WebView shows nothing.
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // destroy releases the WebView, which must not be used afterwards.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
