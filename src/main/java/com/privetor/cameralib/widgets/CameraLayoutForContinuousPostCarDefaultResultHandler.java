package com.privetor.cameralib.widgets;

import com.ralrevel.common_eval_sdk.functions.Function1;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.result.CameraResult;
import com.ralrevel.common_eval_sdk.types.Unit;

/**
 * Result callback for the post-car layout that discards every camera result and returns Unit,
 * doing nothing else at all.
 */
public final class CameraLayoutForContinuousPostCarDefaultResultHandler extends Lambda implements Function1<CameraResult, Unit> {
    public static final CameraLayoutForContinuousPostCarDefaultResultHandler INSTANCE = new CameraLayoutForContinuousPostCarDefaultResultHandler();

    @Override
    public final Unit invoke(CameraResult it) {
        return Unit.INSTANCE;
    }

    public CameraLayoutForContinuousPostCarDefaultResultHandler() {
        super(1);
    }
}
