package com.privetor.customcamera.interfaces;

/**
 * Host hook that is notified when the camera fails.
 */
public interface CameraExceptionCallBack {
    /**
     * 相机异常
     *
     * @param error 异常码
     */
    void exception(int error);
}
