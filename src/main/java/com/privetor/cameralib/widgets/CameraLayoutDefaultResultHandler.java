package com.privetor.cameralib.widgets;

import com.ralrevel.common_eval_sdk.functions.Function1;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.result.CameraResult;
import com.ralrevel.common_eval_sdk.types.Unit;

/**
 * Result callback that discards every camera result and returns Unit, so the active state reacts
 * to nothing.
 */
public final class CameraLayoutDefaultResultHandler extends Lambda implements Function1<CameraResult, Unit> {
    public static final CameraLayoutDefaultResultHandler INSTANCE = new CameraLayoutDefaultResultHandler();

    @Override
    public final Unit invoke(CameraResult it) {
        return Unit.INSTANCE;
    }

    public CameraLayoutDefaultResultHandler() {
        super(1);
    }
}
