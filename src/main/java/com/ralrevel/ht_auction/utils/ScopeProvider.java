/*
 * Shows short toasts from any thread and returns a screen's loading dialog. Toast display goes
 * through the main-thread handler, and dialog lookup goes to AppUtils.
 */
package com.ralrevel.ht_auction.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;

/**
 * Short messages for the user (toasts, posted to the main thread) and the loading dialog of a screen.
 */
public final class ScopeProvider {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, CharSequence msg) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(msg)) return;
        // The application context is used rather than the caller's. A null context falls back to
        // AppUtils.getContext().
        Context app = context == null ? AppUtils.getContext() : context.getApplicationContext();
        // On the main thread the toast shows at once. From any other thread it is posted to the
        // main looper, so it appears a little later.
        if (Looper.myLooper() == Looper.getMainLooper()) Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        else main.post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
    }
    public static void showMessage(Context context, CharSequence msg) { showToast(context, msg); }

    /**
     * scopeOf and provide both return AppUtils.loadingDialog for the same host.
     */
    public static LoadingDialog scopeOf(Object host) { return AppUtils.loadingDialog(host); }
    public static LoadingDialog provide(Object host) { return AppUtils.loadingDialog(host); }
}
