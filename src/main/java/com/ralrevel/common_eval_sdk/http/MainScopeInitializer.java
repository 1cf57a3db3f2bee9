/*
 * Lazy initializer for the shared coroutine scope, combining a supervisor job, the main dispatcher
 * and ExceptionLogger into one context.
 */
package com.ralrevel.common_eval_sdk.http;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;


public final class MainScopeInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final MainScopeInitializer INSTANCE = new MainScopeInitializer();

    public MainScopeInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A supervisor job keeps one failed child coroutine from cancelling the scope or its
        // siblings; null means the job has no parent.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        // ExceptionLogger is added last, so uncaught failures in this scope reach it.
        return new kotlinx.coroutines.internal.ContextScope(job.plus(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher).plus(new ExceptionLogger()));
    }
}
