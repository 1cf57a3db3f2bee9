/*
 * Single-method callback; the width arrives first, then the height.
 */
package com.privetor.customcamera.interfaces;

/**
 * @description 获取摄像头的预览分辨率
 */
public interface CameraPreviewSizeCallback {
    void setPreviewSize(int w, int h);
}
