/*
 * Stateless mapper from a CaptureResult to its value field, shared through INSTANCE. Its body is
 * the same as CaptureDataGetter and CaptureUrlGetter, which read the same field.
 */
package com.ralrevel.common_eval_sdk.capture;

import com.ralrevel.common_eval_sdk.result.CaptureResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CaptureResultGetter extends Lambda implements Function1 {
    public static final CaptureResultGetter INSTANCE = new CaptureResultGetter();

    public CaptureResultGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CaptureResult captureResult = (CaptureResult) obj;
        // Null input is rejected with a thrown exception before the read.
        Intrinsics.checkParameterIsNotNull(captureResult, "it");
        return captureResult.value;
    }
}
