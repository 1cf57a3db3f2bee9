/*
 * Wraps android.hardware.Camera behind one shared instance. open remembers the camera id,
 * setCameraDisplayOrientation reads that id, and setCameraParameters configures and starts the
 * preview. Callers keep the Camera object themselves and pass it to every call, so the order is:
 * open, then orientation and parameters, then focus or torch calls, and closeCamera at the end.
 * Failures are caught and become a null result or no change.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Camera handling of the VIN scan screen: open and close, orientation, preview size and the
 * torch. Every call tolerates a missing camera.
 */
public class CameraSetting {
    private static CameraSetting instance;
    private int cameraId;

    /**
     * A lazily created single instance; synchronized so two threads cannot each create one.
     */
    public static synchronized CameraSetting getInstance(Context context) {
        if (instance == null) instance = new CameraSetting();
        return instance;
    }

    /**
     * Closes the camera passed in before opening id, so a reopen releases the old camera first.
     * Returns null when the open throws.
     */
    public Camera open(int id, Camera camera) {
        if (camera != null) closeCamera(camera);
        cameraId = id;
        try {
            return Camera.open(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void closeCamera(Camera camera) {
        if (camera == null) return;
        try {
            // Clearing the preview callback first stops frames from reaching the fragment while
            // the camera shuts down.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        } catch (Exception ignored) {
        }
    }

    /**
     * Degrees the preview must turn for the given display rotation (Surface.ROTATION_*).
     */
    public int setCameraDisplayOrientation(int rotation) {
        // Example: a back camera mounted at 90 gives 90 for ROTATION_0 and 0 for ROTATION_90. A
        // front camera mounted at 270 gives 90 for ROTATION_0, because the extra subtraction
        // undoes the mirroring.
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (Exception e) {
            // Without camera info, it assumes a back camera mounted at 90 degrees.
            return (90 - degrees + 360) % 360;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return (360 - (info.orientation + degrees) % 360) % 360;
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Preview size nearest to the ratio (height over width of the screen), continuous focus when
     * there is one, then starts the preview on holder with frames going to the fragment.
     */
    public void setCameraParameters(Fragment fragment, SurfaceHolder holder, Activity activity, Camera camera, float ratio,
                                    List<Integer> features, boolean landscape, int orientation, boolean yyzz) {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            Camera.Size best = null;
            // Taking the larger of ratio and its inverse makes portrait and landscape ratios
            // compare the same way; a ratio of 0 falls back to 16:9.
            float want = ratio == 0 ? 16f / 9f : Math.max(ratio, 1 / ratio);
            for (Camera.Size s : p.getSupportedPreviewSizes()) {
                float r = Math.max(s.width, s.height) / (float) Math.min(s.width, s.height);
                // A size wins if its ratio is closer, or if it lies within 0.01 of the wanted
                // ratio with a larger area. Example for 16:9: the list 640x480, 1280x720,
                // 1920x1080 ends at 1920x1080, and the result is the same in any order.
                if (best == null || Math.abs(r - want) < Math.abs(Math.max(best.width, best.height) / (float) Math.min(best.width, best.height) - want)
                        || (Math.abs(r - want) < 0.01f && s.width * s.height > best.width * best.height)) best = s;
            }
            if (best != null) p.setPreviewSize(best.width, best.height);
            List<String> modes = p.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(p);
            camera.setDisplayOrientation(orientation);
            if (holder != null) camera.setPreviewDisplay(holder);
            // Frames go only to a fragment that implements PreviewCallback; other fragments just
            // get the on-screen preview.
            if (fragment instanceof Camera.PreviewCallback) camera.setPreviewCallback((Camera.PreviewCallback) fragment);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure is only printed, so the preview may never start.
            e.printStackTrace();
        }
    }

    public void autoFocus(Camera camera) {
        if (camera == null) return;
        try {
            // No callback is given, so the focus result is not reported.
            camera.autoFocus(null);
        } catch (Exception ignored) {
        }
    }

    public void openCameraFlash(Camera camera) {
        flash(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closedCameraFlash(Camera camera) {
        flash(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    private static void flash(Camera camera, String mode) {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            List<String> modes = p.getSupportedFlashModes();
            // Modes the device does not list are skipped, so a camera without a torch keeps its
            // flash mode without any error.
            if (modes != null && modes.contains(mode)) {
                p.setFlashMode(mode);
                camera.setParameters(p);
            }
        } catch (Exception ignored) {
        }
    }
}
