package com.ralrevel.common_eval_sdk.n4;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SslErrorCancelingWebViewClient extends WebViewClient {
    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        com.ralrevel.common_eval_sdk.e3.c.n(webView, "view");
        com.ralrevel.common_eval_sdk.e3.c.n(sslErrorHandler, "handler");
        com.ralrevel.common_eval_sdk.e3.c.n(sslError, "error");
        // Every SSL error cancels the page load; no certificate error is ever continued past.
        sslErrorHandler.cancel();
    }
}
