/*
 * One-argument callback that keeps a CameraLayoutForContinuous in step with camera zoom. For a
 * CameraEvent.ZoomChanged it writes the event's zoomSteps into the layout's field; for any other
 * event it does nothing. It returns Unit either way.
 */
package com.ralrevel.common_eval_sdk.capture;

import com.privetor.cameralib.widgets.CameraLayoutForContinuous;
import com.ralrevel.common_eval_sdk.camera.CameraEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraLayoutForContinuousBinder extends Lambda implements Function1 {
    /**
     * Layout whose zoomSteps field is overwritten on each zoom event; it is fixed at construction.
     */
    public final CameraLayoutForContinuous $cameraLayoutForContinuous;

    public CameraLayoutForContinuousBinder(CameraLayoutForContinuous cameraLayoutForContinuous) {
        super(1);
        this.$cameraLayoutForContinuous = cameraLayoutForContinuous;
    }

    @Override
    public final Object invoke(Object obj) {
        CameraEvent cameraEvent = (CameraEvent) obj;
        CameraEvent.ZoomChanged zoomChanged = null;
        if (cameraEvent instanceof CameraEvent.ZoomChanged) {
            zoomChanged = (CameraEvent.ZoomChanged) cameraEvent;
        }
        if (zoomChanged != null) {
            this.$cameraLayoutForContinuous.zoomSteps = zoomChanged.zoomSteps;
        }
        return Unit.INSTANCE;
    }
}
