/*
 * Handles a click on the kill-process preference by finishing and removing each of the app's tasks
 * through ActivityManager and then killing the current process. The fragment is held only to reach
 * a Context, and the system service is looked up from the application context.
 */
package com.ralrevel.ht_auction.module.dev;

import android.app.ActivityManager;
import android.content.Context;

import androidx.preference.Preference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

public final class KillProcessListener extends Lambda implements Function1 {

    public final DevActivity.DevFragment fragment;

    public KillProcessListener(DevActivity.DevFragment devFragment) {
        super(1);
        fragment = devFragment;
    }

    @Override
    public final Object invoke(Object preference) {
        // A null preference throws at this point, before any task is touched.
        Intrinsics.checkNotNullParameter((Preference) preference, "it");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Object activityManager = ContextCompat.getSystemService(applicationContext, ActivityManager.class);
        // Without an ActivityManager this throws IllegalStateException, and no task is closed and
        // the process is not killed.
        if (activityManager == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // Close every task of the app, then kill this process
        for (ActivityManager.AppTask task : ((ActivityManager) activityManager).getAppTasks()) {
            task.finishAndRemoveTask();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        return Unit.INSTANCE;
    }
}
