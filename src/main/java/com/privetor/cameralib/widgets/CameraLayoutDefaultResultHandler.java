/*
 * Singleton callback that takes a camera result and returns Unit without reading it; the active
 * state of CameraLayout puts it in its configuration, so those results are dropped.
 */
package com.privetor.cameralib.widgets;

import com.ralrevel.common_eval_sdk.result.CameraResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraLayoutDefaultResultHandler extends Lambda<Unit> implements Function1<CameraResult, Unit> {
    public static final CameraLayoutDefaultResultHandler INSTANCE = new CameraLayoutDefaultResultHandler();

    @Override
    public final Unit invoke(CameraResult it) {
        return Unit.INSTANCE;
    }

    public CameraLayoutDefaultResultHandler() {
        super(1);
    }
}
