/*
 * Logs an exception to UMCrash as a custom log tagged "Toasty", through one shared one-argument
 * function object that returns Unit.
 */
package com.ralrevel.common_eval_sdk.huitong;

import com.umeng.umcrash.UMCrash;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CrashLogger extends Lambda implements Function1 {
    public static final CrashLogger instance = new CrashLogger();

    public CrashLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        // A non-Exception argument fails this cast, and a null one fails the check after it.
        Exception exc = (Exception) object;
        Intrinsics.checkNotNullParameter(exc, "it");
        UMCrash.generateCustomLog(exc, "Toasty");
        return Unit.INSTANCE;
    }
}
