/*
 * Static helpers that extend ViewBindings: intent flag helpers that change and return the same
 * intent, and a launch scoped to a lifecycle.
 */
package com.ralrevel.common_eval_sdk.support;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralrevel.common_eval_sdk.views.ViewBindings;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Intent flags and lifecycle launching (on top of ViewBindings). */
public final class SupportUtils extends ViewBindings {
    /**
     * addFlags changes the given intent in place and returns it, so wrapIntent does the same.
     */
    public static Intent addNewTask(Intent intent) { return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); }
    /** The intent as it is started from outside an activity (new task). */
    public static Intent wrapIntent(Intent intent) { return addNewTask(intent); }
    /** Runs [block] once [owner] is started (and suspends it while stopped). */
    public static Job launchWhenStarted(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        // The job is cancelled when the owner is destroyed, as with any lifecycleScope launch.
        return LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted(block);
    }
}
