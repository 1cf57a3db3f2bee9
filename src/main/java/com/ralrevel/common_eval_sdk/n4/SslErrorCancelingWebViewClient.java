/*
 * WebViewClient that answers each SSL error by cancelling the request, so a page with a
 * certificate problem does not load; null arguments fail the not-null checks first.
 */
package com.ralrevel.common_eval_sdk.n4;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SslErrorCancelingWebViewClient extends WebViewClient {
    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sslError, "error");
        sslErrorHandler.cancel();
    }
}
