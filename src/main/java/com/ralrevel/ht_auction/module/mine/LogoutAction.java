/*
 * Runs when the logout button is chosen. It disables the app's shortcuts through ShortcutsHelper
 * using the application context, then clears the stored login data. It keeps no state, so
 * LogoutDialogBuilder uses one shared instance.
 */
package com.ralrevel.ht_auction.module.mine;

import android.content.DialogInterface;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.help.ShortcutsHelper;
import com.ralrevel.ht_auction.utils.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutAction extends Lambda implements Function1 {
    public static final LogoutAction instance = new LogoutAction();

    public LogoutAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object dialogInterface) {
        // The dialog argument is only null-checked; nothing else reads it.
        Intrinsics.checkNotNullParameter((DialogInterface) dialogInterface, "it");
        // The tab shortcuts lead into the logged-in screens, so they go with the login.
        ShortcutsHelper.disableShortcut(AppUtils.getAppContext());
        ViewBindings.clearLoginData();
        return Unit.INSTANCE;
    }
}
