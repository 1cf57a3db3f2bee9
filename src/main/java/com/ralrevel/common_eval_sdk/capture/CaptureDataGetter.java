package com.ralrevel.common_eval_sdk.capture;

import com.ralrevel.common_eval_sdk.check.Intrinsics;
import com.ralrevel.common_eval_sdk.functions.Function1;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.result.CaptureResult;

/**
 * Returns the CaptureResult's value field, the same projection CaptureResultGetter does. A null
 * argument throws before any field is read.
 */
public final class CaptureDataGetter extends Lambda implements Function1 {
    public static final CaptureDataGetter INSTANCE = new CaptureDataGetter();

    public CaptureDataGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CaptureResult captureResult = (CaptureResult) obj;
        Intrinsics.checkParameterIsNotNull(captureResult, "it");
        return captureResult.value;
    }
}
