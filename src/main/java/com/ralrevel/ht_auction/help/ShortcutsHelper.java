/*
 * Wraps three launcher-shortcut operations as static calls. Each builds an action object from the
 * context and its own argument, then passes it with GlobalScope and the IO dispatcher to
 * FragmentUtils.launch. GlobalScope is not bound to any screen's lifecycle.
 */
package com.ralrevel.ht_auction.help;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;

import com.ralrevel.common_eval_sdk.album.DisableShortcutsAction;
import com.ralrevel.common_eval_sdk.album.EnableShortcutsAction;
import com.ralrevel.common_eval_sdk.album.ReportShortcutUsedAction;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Enables, disables (at log out) and reports the launcher shortcuts, each on the IO dispatcher.
 */
public final class ShortcutsHelper {
    /**
     * A shared instance exists, but every method is static, so callers never need it.
     */
    public static final ShortcutsHelper INSTANCE = new ShortcutsHelper();

    public static void enableShortcut(Context context, List<? extends ShortcutInfoCompat> shortcuts) {
        // The list is handed to the action as given, so an empty list still launches an action.
        FragmentUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new EnableShortcutsAction(context, shortcuts, null), 2);
    }

    public static void disableShortcut(Context context) {
        FragmentUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new DisableShortcutsAction(context, null), 2);
    }

    public static void reportShortcutUsed(Context context, String shortcutId) {
        FragmentUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new ReportShortcutUsedAction(context, shortcutId, null), 2);
    }
}
