/*
 * Lets a click through only while the shared guard is true, then clears it and posts a type 0
 * DispatchRunnable on target that sets it back after delayMillis.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;


public final class ThrottledClickListener implements View.OnClickListener {
    public final BooleanRef guard;
    public final Function1 listener;
    public final View target;
    public final long delayMillis;

    public ThrottledClickListener(BooleanRef guard, Function1 listener, View target, long delayMillis) {
        this.guard = guard;
        this.listener = listener;
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View view) {
        // Ignore further clicks until the guard is re-enabled after delayMillis
        if (guard.element) {
            // The guard is cleared before the listener runs, so clicks made while it runs are also
            // ignored; the guard must start true.
            guard.element = false;
            listener.invoke(view);
            target.postDelayed(new DispatchRunnable(guard, 0), delayMillis);
        }
    }
}
