/*
 * Stateless one-argument function, reached through the shared INSTANCE, that maps a non-null
 * CaptureResult to its value field.
 */
package com.ralrevel.common_eval_sdk.capture;

import com.ralrevel.common_eval_sdk.result.CaptureResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CaptureDataGetter extends Lambda implements Function1 {
    public static final CaptureDataGetter INSTANCE = new CaptureDataGetter();

    public CaptureDataGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CaptureResult captureResult = (CaptureResult) obj;
        // A null result throws here rather than reaching the field read.
        Intrinsics.checkParameterIsNotNull(captureResult, "it");
        return captureResult.value;
    }
}
