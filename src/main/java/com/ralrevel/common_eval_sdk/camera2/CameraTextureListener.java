/*
 * Ties a CameraTextureView's surface lifecycle to the CameraUtil singleton. When the surface
 * becomes available, the camera is opened and a preview is started on that SurfaceTexture; when
 * the surface is destroyed, the camera is stopped. Camera errors and the chosen preview size are
 * passed through anonymous callbacks to the view's exceptionCallback and sizeCallback, so both
 * must be set before the surface appears. Size changes are only logged.
 */
package com.ralrevel.common_eval_sdk.camera2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.privetor.customcamera.interfaces.CameraExceptionCallBack;
import com.privetor.customcamera.interfaces.CameraPreviewSizeCallback;
import com.privetor.customcamera.util.CameraUtil;
import com.privetor.customcamera.util.LoggerUtil;
import com.privetor.customcamera.view.CameraTextureView;
import com.ralrevel.common_eval_sdk.lookup.Lookups;

import java.util.Objects;

public final class CameraTextureListener implements TextureView.SurfaceTextureListener {
    public final CameraTextureView textureView;

    public CameraTextureListener(CameraTextureView cameraTextureView) {
        this.textureView = cameraTextureView;
    }

    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Objects.requireNonNull(this.textureView);
        LoggerUtil.d("CameraUtil", "onSurfaceTextureAvailable");
        // The camera is opened before the preview is started, and both calls go to the same
        // singleton instance.
        CameraUtil.getInstance().doOpenCamera(this.textureView.getContext(), new CameraExceptionCallBack() {
            public void exception(int exception) {
                CameraTextureListener.this.textureView.exceptionCallback.exception(exception);
            }
        });
        CameraUtil instance = CameraUtil.getInstance();
        CameraTextureView cameraTextureView = this.textureView;
        // The view's compressed flag is passed to the preview call as read at this moment.
        instance.doStartPreview(cameraTextureView.compressed, surfaceTexture, cameraTextureView.getContext(), new CameraPreviewSizeCallback() {
            public void setPreviewSize(int previewWidth, int previewHeight) {
                CameraTextureListener.this.textureView.sizeCallback.setPreviewSize(previewWidth, previewHeight);
            }
        });
    }

    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        LoggerUtil.d("CameraUtil", Lookups.newStringBuilder("onSurfaceTextureSizeChanged  compressed=").append(this.textureView.compressed).toString());
    }

    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        LoggerUtil.d("CameraUtil", "onSurfaceTextureDestroyed");
        CameraUtil.getInstance().doStopCamera();
        // Returning false means the TextureView does not release the SurfaceTexture itself.
        return false;
    }

    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
