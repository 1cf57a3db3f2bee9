/*
 * Holds the process-wide, lazily created main Handler, its coroutine dispatcher and the main
 * coroutine scope; each initializer runs on first access and its result is reused afterwards.
 */
package com.ralrevel.common_eval_sdk.http;

import kotlinx.coroutines.CoroutineScope;


public final class MainScopes {
    /**
     * LazyKt.lazy without a mode is synchronized, so concurrent first reads still produce one
     * Handler.
     */
    public static final kotlin.Lazy mainHandler = (kotlin.Lazy) kotlin.LazyKt.lazy(MainHandlerInitializer.INSTANCE);
    public static final kotlin.Lazy handlerDispatcher = (kotlin.Lazy) kotlin.LazyKt.lazy(DispatcherInitializer.INSTANCE);

    public static final kotlin.Lazy mainScope = (kotlin.Lazy) kotlin.LazyKt.lazy(MainScopeInitializer.INSTANCE);

    public static final CoroutineScope getMainScope() {
        return (CoroutineScope) mainScope.getValue();
    }
}
