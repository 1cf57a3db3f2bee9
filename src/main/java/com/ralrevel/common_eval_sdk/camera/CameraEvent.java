/*
 * Models a camera's zoom as one of two cases. The private constructor lets only the nested
 * FixedZoom and ZoomChanged extend it, and FixedZoom is a single shared instance.
 */
package com.ralrevel.common_eval_sdk.camera;

/**
 * Stand-in for the camera library's zoom capability (Fotoapparat is not served): a camera either
 * has a fixed zoom or can zoom in zoomSteps steps.
 */
public abstract class CameraEvent {
    private CameraEvent() {
    }

    public static final class FixedZoom extends CameraEvent {
        public static final FixedZoom INSTANCE = new FixedZoom();
    }

    public static final class ZoomChanged extends CameraEvent {
        public final int zoomSteps;

        public ZoomChanged(int zoomSteps) {
            this.zoomSteps = zoomSteps;
        }
    }
}
