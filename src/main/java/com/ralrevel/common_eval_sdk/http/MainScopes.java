package com.ralrevel.common_eval_sdk.http;

import com.ralrevel.common_eval_sdk.yd.b0;

/**
 * Lazily built main-thread Handler, dispatcher and coroutine scope, each created on first
 * getValue.
 */
public final class MainScopes {
    public static final com.ralrevel.common_eval_sdk.ed.h mainHandler = (com.ralrevel.common_eval_sdk.ed.h) com.ralrevel.common_eval_sdk.e3.c.s(MainHandlerInitializer.INSTANCE);
    /**
     * Reading this value forces mainHandler to be built first.
     */
    public static final com.ralrevel.common_eval_sdk.ed.h handlerDispatcher = (com.ralrevel.common_eval_sdk.ed.h) com.ralrevel.common_eval_sdk.e3.c.s(DispatcherInitializer.INSTANCE);

    public static final com.ralrevel.common_eval_sdk.ed.h mainScope = (com.ralrevel.common_eval_sdk.ed.h) com.ralrevel.common_eval_sdk.e3.c.s(MainScopeInitializer.INSTANCE);

    public static final b0 getMainScope() {
        return (b0) mainScope.getValue();
    }
}
