/*
 * One-argument callback that copies the zoom step count from a CameraEvent.ZoomChanged event into
 * the wrapped CameraLayout, so the layout follows zoom changes. Any other event kind leaves the
 * layout untouched, and Unit is returned in every case.
 */
package com.ralrevel.common_eval_sdk.capture;

import com.privetor.cameralib.widgets.CameraLayout;
import com.ralrevel.common_eval_sdk.camera.CameraEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraLayoutBinder extends Lambda implements Function1 {
    public final CameraLayout $cameraLayout;

    public CameraLayoutBinder(CameraLayout cameraLayout) {
        super(1);
        this.$cameraLayout = cameraLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        CameraEvent cameraEvent = (CameraEvent) obj;
        CameraEvent.ZoomChanged zoomChanged = null;
        // A null argument passes the cast but fails this test, so it is ignored as well.
        if (cameraEvent instanceof CameraEvent.ZoomChanged) {
            zoomChanged = (CameraEvent.ZoomChanged) cameraEvent;
        }
        if (zoomChanged != null) {
            this.$cameraLayout.zoomSteps = zoomChanged.zoomSteps;
        }
        return Unit.INSTANCE;
    }
}
