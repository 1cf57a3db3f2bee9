/*
 * WebChromeClient that mirrors page loading into the activity's progressBar and copies each
 * non-empty page title into the activity title.
 */
package com.ralrevel.common_eval_sdk.n4;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.component.SDKWebActivity;

public final class ProgressChromeClient extends WebChromeClient {
    public final SDKWebActivity activity;

    public ProgressChromeClient(SDKWebActivity sDKWebActivity) {
        activity = sDKWebActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        // findViewById must find progressBar, or the not-null check throws. The bar stays visible
        // for any value below 100, such as 60, and hides at 100.
        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        CommonUtils.setVisible(progressBar, i != 100);
        ((ProgressBar) activity.findViewById(R.id.progressBar)).setProgress(i);
        super.onProgressChanged(webView, i);
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        // Null or empty titles are skipped, so the previous title stays.
        if (null != str) {
            SDKWebActivity sDKWebActivity = activity;
            if (str.length() > 0) {
                CommonUtils.setActivityTitle(sDKWebActivity, str);
            }
        }
    }
}
