/*
 * Hands each download URL to whatever app views it; the other download details are not used.
 */
package com.ralrevel.common_eval_sdk.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.ralrevel.ht_auction.module.web.WebViewActivity;

/**
 * Files a page offers for download are handed to the system (browser or download app).
 */
public final class DownloadListenerImpl implements DownloadListener {
    public final WebViewActivity activity;

    public DownloadListenerImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // If no installed app handles the URL, the exception is swallowed and the download
            // silently does nothing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
