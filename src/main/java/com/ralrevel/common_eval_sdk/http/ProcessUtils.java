/*
 * Decides whether the calling code runs in the app's main process, meaning the process whose name
 * equals the package name. On API 28 and later it compares Application.getProcessName() with the
 * package name directly. Below API 28, or when that name is empty, it scans the processes that
 * ActivityManager reports for the entry with this pid and compares that entry's name instead.
 */
package com.ralrevel.common_eval_sdk.http;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public final class ProcessUtils {
    public static final boolean isMainProcess(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        if (Build.VERSION.SDK_INT >= 28) {
            String currentProcessName = Application.getProcessName();
            // An empty process name falls through to the ActivityManager scan instead of returning
            // false.
            if (!TextUtils.isEmpty(currentProcessName)) {
                return kotlin.jvm.internal.Intrinsics.areEqual(currentProcessName, context.getPackageName());
            }
        }
        Context applicationContext = context.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Object systemService = androidx.core.content.ContextCompat.getSystemService(applicationContext, ActivityManager.class);
        if (systemService == null) {
            // Thrown only when ActivityManager is unavailable as a system service.
            throw new IllegalStateException("Required value was null.".toString());
        }
        List runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
        // A null process list is treated as empty, which leads to a false result below.
        if (runningAppProcesses == null) {
            runningAppProcesses = kotlin.collections.EmptyList.INSTANCE;
        }
        // Find the process entry that matches the current pid
        ActivityManager.RunningAppProcessInfo processInfo = null;
        if (!runningAppProcesses.isEmpty()) {
            int myPid = android.os.Process.myPid();
            Iterator iterator = runningAppProcesses.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo element = (ActivityManager.RunningAppProcessInfo) iterator.next();
                // The first entry with a matching pid wins, and the scan stops there.
                if (element.pid == myPid) {
                    processInfo = element;
                    break;
                }
            }
        }
        String packageName = context.getPackageName();
        // With no entry for this pid, for example when the list is empty, the process does not
        // count as the main one.
        if (processInfo == null) {
            return false;
        }
        // An empty package name also yields false, even if the process name is empty too.
        return !TextUtils.isEmpty(packageName) && kotlin.jvm.internal.Intrinsics.areEqual(processInfo.processName, packageName);
    }
}
