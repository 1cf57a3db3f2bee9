/*
 * Singleton error callback handed to Fotoapparat by CameraLayoutForContinuous. It prints the stack
 * trace of each CameraError and then returns Unit, so the error is not passed on or rethrown.
 */
package com.privetor.cameralib.widgets;

import com.ralrevel.common_eval_sdk.error.CameraError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraLayoutForContinuousErrorHandler extends Lambda<Unit> implements Function1<CameraError, Unit> {
    public static final CameraLayoutForContinuousErrorHandler INSTANCE = new CameraLayoutForContinuousErrorHandler();

    @Override
    public final Unit invoke(CameraError it) {
        it.printStackTrace();
        return Unit.INSTANCE;
    }

    public CameraLayoutForContinuousErrorHandler() {
        super(1);
    }
}
