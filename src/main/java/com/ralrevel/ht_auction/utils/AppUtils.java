/*
 * Holds app-wide helpers that use the application from HTAuction. It keeps one LoadingDialog per
 * context in a WeakHashMap, guarded by synchronizing on that map. loadingDialog creates dialogs
 * and releaseLoadingDialogs removes them. The rest opens the dialer, starts activities from any
 * context and parses ids.
 */
package com.ralrevel.ht_auction.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;
import com.ralrevel.ht_auction.HTAuction;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * App context, top activity, phone dialing and the one loading dialog each screen shows while it waits.
 */
public final class AppUtils {
    /**
     * Keys are contexts, mostly activities or wrappers of them; every access happens inside
     * synchronized(loadings).
     */
    private static final Map<Context, LoadingDialog> loadings = new WeakHashMap<>();

    /**
     * All the context getters below return this same application.
     */
    public static Application getApp() { return HTAuction.getInstance(); }
    public static Context getContext() { return getApp(); }
    public static Context getAppContext() { return getApp(); }
    public static Context appContext() { return getApp(); }
    public static Context context() { return getApp(); }

    /** The resumed (or last created) activity; null when none is up. */
    public static Activity getTopActivity() { return HTAuction.getInstance().topActivity; }

    /** The loading dialog of the screen that [host] (activity, fragment, dialog or context) belongs to. */
    public static LoadingDialog loadingDialog(Object host) {
        // A fragment must be attached, or requireActivity throws. A dialog's context may be a
        // wrapper of its activity, which is why release unwraps. Any other host that is not a
        // Context throws ClassCastException.
        Context c = host instanceof Fragment ? ((Fragment) host).requireActivity()
                : host instanceof Dialog ? ((Dialog) host).getContext() : (Context) host;
        synchronized (loadings) {
            LoadingDialog d = loadings.get(c);
            // Only the first call for a context creates a dialog; later calls for the same key
            // return that one.
            if (d == null) loadings.put(c, d = new LoadingDialog(c));
            return d;
        }
    }
    public static LoadingDialog getLoadingDialog(Object host) { return loadingDialog(host); }
    public static LoadingDialog createLoading(Object host) { return loadingDialog(host); }
    public static LoadingDialog provideScope(Object host) { return loadingDialog(host); }
    public static LoadingDialog loadingHost(Object host) { return loadingDialog(host); }
    /**
     * Despite its name, this returns the loading dialog like the getters above.
     */
    public static LoadingDialog getAuthToken(Object host) { return loadingDialog(host); }

    /** Drops the loading dialogs of a destroyed screen: each holds its context, so the weak key alone never lets go. */
    public static void releaseLoadingDialogs(Activity activity) {
        synchronized (loadings) {
            // An entry goes when its context is the activity itself or wraps it through any number
            // of ContextWrapper layers. For example, a dialog's ContextThemeWrapper unwraps to its
            // activity and is removed. The application context unwraps to a non-wrapper context
            // without meeting the activity, so it stays.
            loadings.keySet().removeIf(c -> {
                while (c != activity && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
                return c == activity;
            });
        }
    }

    /** Opens the dialer with [tel] filled in (no call is placed without the user). */
    public static void dial(Context context, String tel) {
        // A null or empty number only shows a toast, and no intent is sent.
        if (tel == null || tel.isEmpty()) { ScopeProvider.showToast(context, "暂无联系电话"); return; }
        startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
    public static void callPhone(Context context, String tel) { dial(context, tel); }

    public static void startActivity(Context context, Intent intent) {
        // Starting from a context that is not an activity requires FLAG_ACTIVITY_NEW_TASK; an
        // activity context starts in its own task without it.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int getColor(Context context, int colorRes) { return ContextCompat.getColor(context, colorRes); }

    /** [text] as a number, or [fallback] when it is empty or not a number. */
    public static int parseId(String text, int fallback) {
        // Spaces are trimmed, so " 12 " gives 12. Null gives the fallback, and so do "abc" and
        // values beyond the int range, since parseInt throws NumberFormatException for them.
        try { return text == null ? fallback : Integer.parseInt(text.trim()); } catch (NumberFormatException e) { return fallback; }
    }
}
