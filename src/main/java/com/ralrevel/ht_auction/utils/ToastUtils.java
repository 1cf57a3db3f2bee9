/*
 * Two names for one call: both forward to ScopeProvider.showToast, so empty text is dropped and
 * calls from other threads are posted to the main thread.
 */
package com.ralrevel.ht_auction.utils;

import android.content.Context;

/** Toasts for the login, order and permission screens. */
public final class ToastUtils {
    public static void show(Context context, CharSequence msg) { ScopeProvider.showToast(context, msg); }
    public static void showToast(Context context, CharSequence msg) { ScopeProvider.showToast(context, msg); }
}
