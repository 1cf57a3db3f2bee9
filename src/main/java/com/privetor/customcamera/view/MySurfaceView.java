/*
 * SurfaceView that drives the camera from its surface lifecycle through the CameraUtil singleton.
 * Creating the surface opens the camera, each size or format change starts the preview with the
 * current compressed flag, and destroying the surface stops the camera. Preview sizes and open
 * failures go to the callbacks given to the setters, so those must be set before the surface
 * appears. Hiding and showing the view, as CameraLayout does, runs this cycle again.
 */
package com.privetor.customcamera.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.privetor.customcamera.interfaces.CameraExceptionCallBack;
import com.privetor.customcamera.interfaces.CameraPreviewSizeCallback;
import com.privetor.customcamera.util.CameraUtil;
import com.privetor.customcamera.util.LoggerUtil;

public class MySurfaceView extends SurfaceView {

    public boolean compressed;
    public SurfaceHolder holder;
    public CameraExceptionCallBack exceptionCallback;
    public CameraPreviewSizeCallback sizeCallback;

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        // TRANSLUCENT gives the surface a pixel format with alpha.
        holder.setFormat(PixelFormat.TRANSLUCENT);//translucent半透明 transparent透明
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                LoggerUtil.d("CameraUtil", "surfaceChanged  compressed=" + compressed);
                // The flag is read when the surface changes, so a setCompressed call takes effect
                // on the next surfaceChanged. The lambda reads sizeCallback when sizes arrive, not
                // when it is registered.
                CameraUtil.getInstance().doStartPreview(compressed, MySurfaceView.this.holder, getContext(), (cameraWidth, cameraHeight) -> sizeCallback.setPreviewSize(cameraWidth, cameraHeight));
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LoggerUtil.d("CameraUtil", "surfaceCreated");
                // As with the size lambda, exceptionCallback is read only when an exception is
                // reported.
                CameraUtil.getInstance().doOpenCamera(getContext(), exception -> exceptionCallback.exception(exception));
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LoggerUtil.d("CameraUtil", "surfaceDestroyed");
                CameraUtil.getInstance().doStopCamera();
            }
        });
    }

    public void setCameraExceptionCallBack(CameraExceptionCallBack exceptionCallBack) {
        this.exceptionCallback = exceptionCallBack;
    }

    public void setCompressed(boolean compressed) {
        LoggerUtil.d("CameraUtil", "setCompressed() compressed=" + compressed);
        this.compressed = compressed;
    }

    public void setSizeCallback(CameraPreviewSizeCallback sizeCallback) {
        this.sizeCallback = sizeCallback;
    }

}
