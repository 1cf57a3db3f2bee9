/*
 * Supplies the zero-argument factory that the lazy holder in ActivityLifecycle calls to build its
 * single instance. INSTANCE is one shared object that holds no state.
 */
package com.ralrevel.common_eval_sdk.packages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ActivityLifecycle$Companion$instance$2 extends Lambda<ActivityLifecycle> implements Function0<ActivityLifecycle> {
    public static final ActivityLifecycle$Companion$instance$2 INSTANCE = new ActivityLifecycle$Companion$instance$2();

    public ActivityLifecycle$Companion$instance$2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ActivityLifecycle invoke() {
        return new ActivityLifecycle(null);
    }
}
