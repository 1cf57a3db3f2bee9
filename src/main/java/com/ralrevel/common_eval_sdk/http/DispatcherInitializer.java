/*
 * Lazy initializer that builds a coroutine dispatcher posting work onto the shared main-thread
 * Handler held by MainScopes.
 */
package com.ralrevel.common_eval_sdk.http;

import android.os.Handler;

public final class DispatcherInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DispatcherInitializer INSTANCE = new DispatcherInitializer();

    public DispatcherInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reading this value forces mainHandler to initialize first if it has not been created
        // yet.
        Handler value = (Handler) MainScopes.mainHandler.getValue();
        return new kotlinx.coroutines.android.HandlerContext(value, null);
    }
}
