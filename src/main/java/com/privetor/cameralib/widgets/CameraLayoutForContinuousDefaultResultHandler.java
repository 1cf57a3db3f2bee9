/*
 * Singleton callback for camera results that returns Unit and ignores its argument;
 * CameraLayoutForContinuous puts it in its active configuration, so each result delivered there is
 * discarded.
 */
package com.privetor.cameralib.widgets;

import com.ralrevel.common_eval_sdk.result.CameraResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraLayoutForContinuousDefaultResultHandler extends Lambda<Unit> implements Function1<CameraResult, Unit> {
    public static final CameraLayoutForContinuousDefaultResultHandler INSTANCE = new CameraLayoutForContinuousDefaultResultHandler();

    @Override
    public final Unit invoke(CameraResult it) {
        return Unit.INSTANCE;
    }

    public CameraLayoutForContinuousDefaultResultHandler() {
        super(1);
    }
}
