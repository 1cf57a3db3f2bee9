/*
 * Lazy initializer that creates a Handler bound to the main looper, so posted work runs on the UI
 * thread; MainScopes caches the single result.
 */
package com.ralrevel.common_eval_sdk.http;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final MainHandlerInitializer INSTANCE = new MainHandlerInitializer();

    public MainHandlerInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
