/*
 * Builds the WebViewStateBinding for WebViewActivity by finding the progress bar, state layout,
 * title bar and web view under the activity's root view, in that order. Lookup stops at the first
 * id not found, whose resource name is reported in a NullPointerException, and the root itself
 * must be a LinearLayout.
 */
package com.ralrevel.ht_auction.module.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;

import com.ralrevel.common_eval_sdk.binding.WebViewStateBinding;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.drake.statelayout.StateLayout;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewBindingFactory extends Lambda implements Function1 {
    public WebViewBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentActivity activity = (ComponentActivity) obj;
        Intrinsics.checkNotNullParameter(activity, "activity");
        View view = ConfigHolder.getRootView(activity);
        // i tracks the id being looked up, so after a null result it still names the missing view
        // for the message below.
        int i = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar != null) {
            i = R.id.state_layout;
            StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, R.id.state_layout);
            if (stateLayout != null) {
                i = R.id.title_bar;
                HTTitleBar titleBar = (HTTitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
                if (titleBar != null) {
                    i = R.id.web_view;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                    if (webView != null) {
                        // Arguments follow the binding constructor order: root, progress bar,
                        // state layout, title bar, web view.
                        return new WebViewStateBinding((LinearLayout) view, progressBar, stateLayout, titleBar, webView);
                    }
                }
            }
        }
        // A layout lacking web_view, for example, reports the full package-qualified resource name
        // of web_view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
