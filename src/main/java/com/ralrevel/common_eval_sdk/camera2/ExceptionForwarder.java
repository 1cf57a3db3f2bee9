/*
 * Passes each camera error code unchanged to the exceptionCallback of the CameraLayout it holds;
 * that field is read on every call.
 */
package com.ralrevel.common_eval_sdk.camera2;

import com.privetor.customcamera.interfaces.CameraExceptionCallBack;
import com.privetor.customcamera.view.CameraLayout;

public final class ExceptionForwarder implements CameraExceptionCallBack {
    public final CameraLayout cameraLayout;

    public ExceptionForwarder(CameraLayout cameraLayout) {
        this.cameraLayout = cameraLayout;
    }

    public final void exception(int code) {
        this.cameraLayout.exceptionCallback.exception(code);
    }
}
