package com.ralrevel.common_eval_sdk.http;

import com.ralrevel.common_eval_sdk.yd.b0;

/**
 * Lazily built main-thread Handler, dispatcher and coroutine scope, each created on first
 * getValue.
 */
public final class MainScopes {
    public static final kotlin.Lazy mainHandler = (kotlin.Lazy) kotlin.LazyKt.lazy(MainHandlerInitializer.INSTANCE);
    /**
     * Reading this value forces mainHandler to be built first.
     */
    public static final kotlin.Lazy handlerDispatcher = (kotlin.Lazy) kotlin.LazyKt.lazy(DispatcherInitializer.INSTANCE);

    public static final kotlin.Lazy mainScope = (kotlin.Lazy) kotlin.LazyKt.lazy(MainScopeInitializer.INSTANCE);

    public static final b0 getMainScope() {
        return (b0) mainScope.getValue();
    }
}
