/*
 * Counts started activities across the app to maintain a process-wide foreground flag, and
 * forwards each lifecycle event to one optional listener. Each start raises the count and each
 * stop lowers it. The flag turns on at the first start from zero and turns off when the count
 * returns to zero. The flag is static and shared by all instances, while the count and the
 * listener belong to the instance registered with the Application. Save-instance-state is only
 * checked for nulls and is not forwarded.
 */
package com.ralrevel.common_eval_sdk.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;


public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * ToastBuilder.show reads this flag to decide whether to dispatch a toast at once. The start
     * and stop callbacks below write it.
     */
    public static boolean isForeground;
    public ActivityStateListener listener;
    /**
     * Number of activities that have started and not yet stopped.
     */
    public int startedCount;

    public interface ActivityStateListener {
        void onCreated(Activity activity);

        void onDestroyed(Activity activity);

        void onPaused(Activity activity);

        void onResumed(Activity activity);

        void onStarted(Activity activity);

        void onStopped(Activity activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityStateListener activityStateListener = this.listener;
        if (activityStateListener != null) {
            activityStateListener.onPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityStateListener activityStateListener = this.listener;
        if (activityStateListener != null) {
            activityStateListener.onResumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The check uses the value from before the increment, so the flag changes only on the move
        // from 0 to 1. A second activity starting at count 1 leaves it unchanged.
        int i = this.startedCount;
        this.startedCount = i + 1;
        if (i == 0) {
            isForeground = true;
        }
        ActivityStateListener activityStateListener = this.listener;
        if (activityStateListener != null) {
            activityStateListener.onStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The check uses the value from after the decrement. When the app switches activities, the
        // new one starts before the old one stops, so the count goes 1, 2, 1 and never reaches
        // zero, and the flag stays on.
        int i = this.startedCount - 1;
        this.startedCount = i;
        if (i == 0) {
            isForeground = false;
        }
        ActivityStateListener activityStateListener = this.listener;
        if (activityStateListener != null) {
            activityStateListener.onStopped(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityStateListener activityStateListener = this.listener;
        if (activityStateListener != null) {
            activityStateListener.onCreated(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityStateListener activityStateListener = this.listener;
        if (activityStateListener != null) {
            activityStateListener.onDestroyed(activity);
        }
    }
}
