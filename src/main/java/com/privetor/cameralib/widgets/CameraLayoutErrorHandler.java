/*
 * Singleton error callback passed to Fotoapparat by CameraLayout. It prints the error's stack
 * trace and returns Unit, so camera errors are only logged, not rethrown.
 */
package com.privetor.cameralib.widgets;

import com.ralrevel.common_eval_sdk.error.CameraError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraLayoutErrorHandler extends Lambda<Unit> implements Function1<CameraError, Unit> {
    public static final CameraLayoutErrorHandler INSTANCE = new CameraLayoutErrorHandler();

    @Override
    public final Unit invoke(CameraError it) {
        it.printStackTrace();
        return Unit.INSTANCE;
    }

    public CameraLayoutErrorHandler() {
        super(1);
    }
}
