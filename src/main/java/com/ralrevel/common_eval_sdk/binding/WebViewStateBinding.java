/*
 * Binds a LinearLayout screen holding a progress bar, a StateLayout, a title bar and a WebView,
 * with every reference fixed in a final field by the constructor.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.drake.statelayout.StateLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewStateBinding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final HTTitleBar titleBar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final LinearLayout root;

    /**
     * After the root, arguments follow alphabetical field order, progress bar first and WebView
     * last.
     */
    public WebViewStateBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar, @NonNull StateLayout stateLayout, @NonNull HTTitleBar titleBar, @NonNull WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout root, not the WebView or the StateLayout.
        return root;
    }
}
