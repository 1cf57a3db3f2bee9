/*
 * One-argument callback that forwards zoom changes to a CameraLayoutForContinuousPostCar. When the
 * event is a CameraEvent.ZoomChanged, its zoomSteps replaces the layout's field; other events, and
 * null, fall through untouched, and Unit is returned.
 */
package com.ralrevel.common_eval_sdk.capture;

import com.privetor.cameralib.widgets.CameraLayoutForContinuousPostCar;
import com.ralrevel.common_eval_sdk.camera.CameraEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraLayoutForContinuousPostCarBinder extends Lambda implements Function1 {
    public final CameraLayoutForContinuousPostCar $cameraLayoutForContinuousPostCar;

    public CameraLayoutForContinuousPostCarBinder(CameraLayoutForContinuousPostCar cameraLayoutForContinuousPostCar) {
        super(1);
        this.$cameraLayoutForContinuousPostCar = cameraLayoutForContinuousPostCar;
    }

    @Override
    public final Object invoke(Object obj) {
        CameraEvent cameraEvent = (CameraEvent) obj;
        CameraEvent.ZoomChanged zoomChanged = null;
        if (cameraEvent instanceof CameraEvent.ZoomChanged) {
            zoomChanged = (CameraEvent.ZoomChanged) cameraEvent;
        }
        if (zoomChanged != null) {
            // The latest zoom event wins, because each one overwrites the step count left by the
            // one before.
            this.$cameraLayoutForContinuousPostCar.zoomSteps = zoomChanged.zoomSteps;
        }
        return Unit.INSTANCE;
    }
}
