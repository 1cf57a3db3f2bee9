/*
 * Shows a web page, whose url comes from the extra_url intent extra, in a WebView placed inside a
 * state layout under a title bar. Launcher.start builds that intent, and the static Companion,
 * companion and launcher fields all refer to one instance of it. onCreate configures the WebView
 * settings, attaches download, page and chrome clients that each get this activity, then loads the
 * url. A lazily created FileChooserHelper shares state with onActivityResult: its pending callback
 * receives the chosen or captured file uri. Lifecycle callbacks are forwarded to the WebView.
 */
package com.ralrevel.ht_auction.module.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.binding.WebViewStateBinding;
import com.ralrevel.common_eval_sdk.text.ConcatPair;
import com.ralrevel.common_eval_sdk.web.ChromeClientImpl;
import com.ralrevel.common_eval_sdk.web.DownloadListenerImpl;
import com.ralrevel.common_eval_sdk.web.FileChooserHelper;
import com.ralrevel.common_eval_sdk.web.WebClientImpl;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.vincamera.ActionClickListener;
import com.ralrevel.ht_auction.data.Constants;
import com.drake.statelayout.StateLayout;
import com.huitong.yunhuipai.R;

import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class WebViewActivity extends AppCompatActivity {
    public static final KProperty<Object>[] properties;
    /**
     * launcher, Companion and companion are all assigned the same Companion instance in the static
     * block, so callers may use any of the three.
     */
    public static final Launcher launcher;
    public static final Companion Companion;
    public static final Companion companion;
    /**
     * Read from the extra_title extra, which Launcher.start does not put, so it is null when the
     * activity is started that way.
     */
    public String title;
    public final ViewBindingProperty bindingDelegate;
    /**
     * Created on the first getValue; the helper holds the pending chooser callback and the camera
     * capture uri.
     */
    public final Lazy<FileChooserHelper> client;

    public static class Launcher {
        /**
         * The launcher argument is only checked for null; url may be null, in which case onCreate
         * logs a warning and loads nothing.
         */
        public static void start(Launcher launcher, Context context, String url) {
            Objects.requireNonNull(launcher);
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("extra_url", url);
            context.startActivity(intent);
        }
    }

    /** Kotlin-style name of the launcher that some callers use. */
    public static final class Companion extends Launcher {
    }

    static {
        KProperty<Object>[] array = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(WebViewActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityWebviewBinding;", 0);
        Reflection.property1(property);
        array[0] = property;
        properties = array;
        Companion = new Companion();
        companion = Companion;
        launcher = Companion;
    }

    public WebViewActivity() {
        super(R.layout.activity_webview);
        ConfigHolder.Key key = ConfigHolder.KEY;
        ConfigHolder.Key key2 = ConfigHolder.KEY;
        this.bindingDelegate = (ViewBindingProperty) CommonUtils.viewBinding(this, new WebViewBindingFactory());
        this.client = LazyKt.lazy(() -> new FileChooserHelper(WebViewActivity.this));
    }

    public final WebViewStateBinding getBinding() {
        return (WebViewStateBinding) this.bindingDelegate.getValue(this, properties[0]);
    }

    // Hands the picked file, or the camera capture when no data came back, to the pending chooser callback
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reading the lazy value creates the helper on first use.
        FileChooserHelper fileChooserHelper = (FileChooserHelper) this.client.getValue();
        Objects.requireNonNull(fileChooserHelper);
        Uri[] uriArr = null;
        // -1 is RESULT_OK; any other code, cancel (0) included, leaves a null array, which the
        // pending callback receives as a cancelled choice.
        if (resultCode != -1 || resultCode == 0) {
            uriArr = null;
        } else {
            // On RESULT_OK the returned intent's data uri is used when an intent came back.
            Uri uri = (intent == null || resultCode != -1) ? null : intent.getData();
            // With no result data, falls back to the camera capture uri kept by the helper.
            if (uri == null && resultCode == -1) {
                Uri tmpUri = fileChooserHelper.cameraUri;
                if (tmpUri != null) {
                    uri = tmpUri;
                }
            }
            // With neither a data uri nor a camera uri the array stays null, the same as a cancel.
            if (uri != null) {
                uriArr = new Uri[]{uri};
            }
        }
        // The callback is answered at most once: it is cleared after use, so a later result finds
        // it null and skips it.
        ValueCallback<Uri[]> valueCallback = fileChooserHelper.callback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(uriArr);
            fileChooserHelper.callback = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The url is kept only as a local; title is the one extra stored on the activity.
        String stringExtra = getIntent().getStringExtra("extra_url");
        this.title = getIntent().getStringExtra("extra_title");
        // The title bar's back action is handled by a shared listener class that receives this
        // activity.
        getBinding().titleBar.setBackClickListener(new ActionClickListener(this, 9));
        StateLayout stateLayout = getBinding().stateLayout;
        Objects.requireNonNull(stateLayout);
        // Refreshing the state layout reloads the page
        stateLayout.onRefresh = (stateLayout2, obj) -> {
            Intrinsics.checkNotNullParameter(stateLayout2, "$this$onRefresh");
            WebViewActivity activity = WebViewActivity.this;
            activity.getBinding().webView.reload();
            return Unit.INSTANCE;
        };
        WebView webView = getBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");
        Constants constants = Constants.INSTANCE;
        // Remote debugging of page contents is turned on only for internal builds.
        WebView.setWebContentsDebuggingEnabled(constants.isInternalApk());
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        // 2 is LOAD_NO_CACHE, so internal builds always fetch from the network, while other builds
        // use -1, LOAD_DEFAULT, the normal cache rules.
        if (constants.isInternalApk()) {
            settings.setCacheMode(2);
        } else {
            settings.setCacheMode(-1);
        }
        // JavaScript and DOM storage are on, the wide viewport with overview mode zooms out to fit
        // page width, zoom is off, and scripts may open windows on their own.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Compatibility mode lets passive http content such as images load inside https pages, but not scripts or frames.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Downloads, page navigation and chrome events each go to helper classes that receive this
        // activity.
        webView.setDownloadListener(new DownloadListenerImpl(this));
        webView.setWebViewClient(new WebClientImpl(this));
        webView.setWebChromeClient(new ChromeClientImpl(this));
        // isEmpty covers both null and the empty string; in that case no load is started.
        if (TextUtils.isEmpty(stringExtra)) {
            FragmentUtils.logWarning("url is empty", "WebViewActivity");
        } else {
            // The url is logged at info level only when the shared log switch is on, and then
            // loaded.
            String loadMessage = ConcatPair.concat("load url: ", stringExtra);
            if ((Object) loadMessage instanceof Throwable) {
                FragmentUtils.logError((Throwable) (Object) loadMessage);
            } else {
                String message = String.valueOf(loadMessage);
                if (com.ralrevel.common_eval_sdk.log.LogConfig.enabled) {
                    Log.i("WebViewActivity", message);
                }
            }
            getBinding().webView.loadUrl(stringExtra);
        }
    }

    @Override
    public final void onDestroy() {
        // Loading stops before destroy, so no page load is in progress when the WebView is
        // released.
        getBinding().webView.stopLoading();
        getBinding().webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Forwarding pause and resume lets the WebView suspend and restart its page processing
        // along with the activity; pause runs before super and resume after it.
        getBinding().webView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().webView.onResume();
    }
}
