/*
 * Tracks the most recently resumed activity for the whole process by implementing the platform's
 * activity lifecycle callbacks. A single lazily created instance is reached through getInstance.
 * onActivityResumed stores a weak reference in a static field, and getTopActivity reads it back.
 * getTopActivity returns null before any resume or after that activity has been collected. The
 * other callbacks only check their arguments for null.
 */
package com.ralrevel.common_eval_sdk.packages;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;


import java.lang.ref.WeakReference;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ActivityLifecycle getInstance() {
            // The first call runs the factory lambda, and later calls return the same object;
            // Kotlin's default lazy mode synchronizes that first call.
            return instanceDelegate.getValue();
        }

        public final Activity getTopActivity() {
            // Copied to a local so that a concurrent resume replacing the static field cannot swap
            // the reference between the null check and get.
            WeakReference<Activity> weakReference = activity;
            if (weakReference == null) {
                return null;
            }
            return weakReference.get();
        }
    }

    /**
     * Weak, so a finished activity can still be garbage collected while it is recorded here.
     */
    private static WeakReference<Activity> activity;
    private static final Lazy<ActivityLifecycle> instanceDelegate = LazyKt.lazy(ActivityLifecycle$Companion$instance$2.INSTANCE);

    private ActivityLifecycle() {
    }

    public static ActivityLifecycle getInstance() {
        return Companion.getInstance();
    }

    public /* synthetic */ ActivityLifecycle(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Overwrites the previous reference, so the field names whichever activity resumed last,
        // even if it has since paused.
        ActivityLifecycle.activity = new WeakReference<>(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
