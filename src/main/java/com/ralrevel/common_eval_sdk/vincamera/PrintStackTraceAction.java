/*
 * A shared error handler for async work: this one-argument Kotlin function prints the given
 * Throwable's stack trace and returns Unit. VinCameraFragment passes INSTANCE to doAsync as its
 * exception handler.
 */
package com.ralrevel.common_eval_sdk.vincamera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class PrintStackTraceAction extends Lambda implements Function1 {
    public static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    public PrintStackTraceAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable t = (Throwable) obj;
        Intrinsics.checkNotNullParameter(t, "it");
        t.printStackTrace();
        return Unit.INSTANCE;
    }
}
