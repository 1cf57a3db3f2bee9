/*
 * WebChromeClient tied to one WebViewActivity, reaching into its binding for the progress bar and
 * title bar. Progress and title updates only change those views. File inputs go to the activity's
 * client, whose answer goes back to the WebView.
 */
package com.ralrevel.common_eval_sdk.web;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ralrevel.ht_auction.module.web.WebViewActivity;

/**
 * Shows the load progress in the thin bar under the title, takes the page title when the caller
 * gave none, and answers file inputs through the activity's FileChooserHelper.
 */
public final class ChromeClientImpl extends WebChromeClient {
    public final WebViewActivity activity;

    public ChromeClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        ProgressBar bar = activity.getBinding().progressBar;
        bar.setProgress(newProgress);
        // Anything below 100, e.g. 40, keeps the bar visible; reaching 100 hides it.
        bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        if (!TextUtils.isEmpty(activity.title)) {
            activity.getBinding().titleBar.setTitle(activity.title);
        } else if (title != null && !title.startsWith("http") && !title.contains("/")) {
            activity.getBinding().titleBar.setTitle(title);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // The boolean tells the WebView whether the chooser was started.
        return activity.client.getValue().open(filePathCallback, params);
    }
}
