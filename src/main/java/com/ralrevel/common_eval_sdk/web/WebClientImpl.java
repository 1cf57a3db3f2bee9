/*
 * Decides for each navigation whether the WebView, the app's action handlers or another app gets
 * it, and tracks main-page errors. failed is cleared when a page starts, set by a main-frame error
 * and read when the page finishes, so the state layout ends on error or content.
 */
package com.ralrevel.common_eval_sdk.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrevel.common_eval_sdk.action.ClassLoaderUtil;
import com.ralrevel.common_eval_sdk.action.ActionHandler;
import com.ralrevel.ht_auction.module.web.WebViewActivity;

/**
 * Keeps http(s) pages in the web view, opens app route links ("huitong://") in the app and other
 * schemes (tel:, mailto: ...) in the system; a failed main page shows the error state, whose
 * refresh reloads it.
 */
public final class WebClientImpl extends WebViewClient {
    public final WebViewActivity activity;
    private boolean failed;

    public WebClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // Returning false lets the WebView load http and https itself.
        if ("http".equals(scheme) || "https".equals(scheme)) return false;
        if ("huitong".equals(scheme)) {
            ((ActionHandler) ClassLoaderUtil.resolve(uri.toString())).handle(activity);
            return true;
        }
        // Other schemes go to the system. When no app can open them nothing happens, and true
        // still stops the WebView from trying.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
        return true;
    }

    @Override
    public final void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        failed = false;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors not for the main frame, such as a failing image, are ignored.
        if (request.isForMainFrame()) {
            failed = true;
            activity.getBinding().stateLayout.showError(null);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // onPageFinished also follows a failed load, so without the flag the content would replace
        // the error state just shown.
        if (!failed) activity.getBinding().stateLayout.showContent(null);
    }
}
