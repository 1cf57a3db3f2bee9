package com.ralrevel.common_eval_sdk.http;

import com.ralrevel.common_eval_sdk.yd.j0;
import com.ralrevel.common_eval_sdk.yd.n1;
import com.ralrevel.common_eval_sdk.yd.q0;

/**
 * Builds the main coroutine scope from a new job combined with the ExceptionLogger handler.
 */
public final class MainScopeInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final MainScopeInitializer INSTANCE = new MainScopeInitializer();

    public MainScopeInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        n1 job = new n1(null);
        q0 dispatcher = j0.a;
        // The exception handler is added last, so uncaught failures in this scope go to
        // ExceptionLogger.
        return new com.ralrevel.common_eval_sdk.de.d(com.ralrevel.common_eval_sdk.hd.f.a.a_2.c(job, com.ralrevel.common_eval_sdk.de.j.a).plus(new ExceptionLogger()));
    }
}
