/*
 * Relays each preview width and height unchanged to the sizeCallback of the CameraLayout it holds;
 * the field is read on every call, so a replaced callback takes effect at once.
 */
package com.ralrevel.common_eval_sdk.camera2;

import com.privetor.customcamera.interfaces.CameraPreviewSizeCallback;
import com.privetor.customcamera.view.CameraLayout;

public final class PreviewSizeForwarder implements CameraPreviewSizeCallback {
    public final CameraLayout cameraLayout;

    public PreviewSizeForwarder(CameraLayout cameraLayout) {
        this.cameraLayout = cameraLayout;
    }

    public final void setPreviewSize(int width, int height) {
        this.cameraLayout.sizeCallback.setPreviewSize(width, height);
    }
}
