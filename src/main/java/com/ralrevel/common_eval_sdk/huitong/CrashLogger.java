package com.ralrevel.common_eval_sdk.huitong;

import com.ralrevel.common_eval_sdk.check.Intrinsics;
import com.ralrevel.common_eval_sdk.functions.Function1;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.types.Unit;
import com.umeng.umcrash.UMCrash;

public final class CrashLogger extends Lambda implements Function1 {
    public static final CrashLogger instance = new CrashLogger();

    public CrashLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        Exception exc = (Exception) object;
        Intrinsics.checkNotNullParameter(exc, "it");
        UMCrash.generateCustomLog(exc, "Toasty");
        return Unit.INSTANCE;
    }
}
