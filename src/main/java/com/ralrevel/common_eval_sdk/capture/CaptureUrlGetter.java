/*
 * Singleton function that returns the value field of the CaptureResult it is given. Its body
 * matches the other two getters in this package.
 */
package com.ralrevel.common_eval_sdk.capture;

import com.ralrevel.common_eval_sdk.result.CaptureResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CaptureUrlGetter extends Lambda implements Function1 {
    public static final CaptureUrlGetter INSTANCE = new CaptureUrlGetter();

    public CaptureUrlGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CaptureResult captureResult = (CaptureResult) obj;
        // Null input throws instead of returning.
        Intrinsics.checkParameterIsNotNull(captureResult, "it");
        return captureResult.value;
    }
}
