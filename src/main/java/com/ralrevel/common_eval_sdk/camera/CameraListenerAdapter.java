/*
 * Implements the camera listener around a camera activity reference, declaring nothing beyond its
 * constructor.
 */
package com.ralrevel.common_eval_sdk.camera;

import com.privetor.customcamera.activity.CameraActivity;
import com.ralrevel.common_eval_sdk.listener.CameraListener;

public final class CameraListenerAdapter implements CameraListener {
    public final CameraActivity activity;

    public CameraListenerAdapter(CameraActivity activity) {
        this.activity = activity;
    }
}
