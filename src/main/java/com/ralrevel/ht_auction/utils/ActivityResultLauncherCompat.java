/*
 * Registers one result launcher when it is constructed and routes each result to the callback
 * given to the launch that caused it. The callback is kept in a field between launch and result,
 * and the registered lambda takes it out as the result arrives.
 */
package com.ralrevel.ht_auction.utils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

/**
 * An activity-result launcher registered up front (as the framework requires) that takes the callback
 * at launch time, so each launch can handle its own result.
 */
public final class ActivityResultLauncherCompat<I, O> {
    private final ActivityResultLauncher<I> launcher;
    private ActivityResultCallback<O> callback;

    public ActivityResultLauncherCompat(ActivityResultCaller caller, ActivityResultContract<I, O> contract, LifecycleOwner owner) {
        // Registration must happen before the caller reaches STARTED, so an instance is built
        // during the caller's setup rather than at launch.
        launcher = caller.registerForActivityResult(contract, result -> {
            ActivityResultCallback<O> cb = callback;
            // The callback is cleared before it runs, so each callback gets at most one result. A
            // result with no pending callback, such as one after the process was recreated, is
            // dropped.
            callback = null;
            if (cb != null) cb.onActivityResult(result);
        });
    }

    public void launch(I input, ActivityResultCallback<O> callback) {
        // A second launch before the first result replaces the pending callback, so only the
        // latest one hears the result.
        this.callback = callback;
        launcher.launch(input);
    }
}
