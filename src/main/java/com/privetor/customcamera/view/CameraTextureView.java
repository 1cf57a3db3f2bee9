/*
 * TextureView variant of the preview surface that stores a compressed flag and callbacks for
 * preview size and camera exceptions. All three constructors end in the three-argument one, which
 * installs a CameraTextureListener built around this view.
 */
package com.privetor.customcamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.privetor.customcamera.interfaces.CameraExceptionCallBack;
import com.privetor.customcamera.interfaces.CameraPreviewSizeCallback;
import com.privetor.customcamera.util.LoggerUtil;
import com.ralrevel.common_eval_sdk.camera2.CameraTextureListener;

public class CameraTextureView extends TextureView {

    /**
     * Public, and also set through setCompressed, which logs the new value.
     */
    public boolean compressed;
    public CameraExceptionCallBack exceptionCallback;
    public CameraPreviewSizeCallback sizeCallback;

    public CameraTextureView(Context context) {
        this(context, null);
    }

    public CameraTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener is given this view and is installed once at construction, whichever
        // constructor is used.
        setSurfaceTextureListener(new CameraTextureListener(this));
    }

    public void setCameraExceptionCallBack(CameraExceptionCallBack exceptionCallback) {
        this.exceptionCallback = exceptionCallback;
    }

    public void setCompressed(boolean compressed) {
        LoggerUtil.d("CameraUtil", "setCompressed() compressed=" + compressed);
        this.compressed = compressed;
    }

    public void setSizeCallback(CameraPreviewSizeCallback sizeCallback) {
        this.sizeCallback = sizeCallback;
    }

}
