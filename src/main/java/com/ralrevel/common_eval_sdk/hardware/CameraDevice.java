/*
 * Wraps one android.hardware.Camera. open() gets the camera, registers it with CameraHolder and
 * builds its PreviewStream, and close() marks that stream stopped and releases the camera through
 * CameraHolder. Each parameter change starts from parameters() and is stored in cachedParameters,
 * so changes build on each other. setDisplayOrientation must follow open(): it sets
 * previewStream's rotation and the photoRotation that getPreviewSize and takePhoto read. autoFocus
 * and takePhoto block the calling thread on a CountDownLatch until the camera answers or a timeout
 * ends.
 */
package com.ralrevel.common_eval_sdk.hardware;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import com.ralrevel.common_eval_sdk.error.CameraError;
import com.ralrevel.common_eval_sdk.lens.CameraLens;
import com.ralrevel.common_eval_sdk.metering.FocalRequest;
import com.ralrevel.common_eval_sdk.parameter.CameraParameters;
import com.ralrevel.common_eval_sdk.preview.PreviewStream;
import com.ralrevel.common_eval_sdk.result.CaptureResult;
import com.ralrevel.common_eval_sdk.result.Photo;
import com.ralrevel.common_eval_sdk.utils.CameraHolder;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for the camera library's camera device (Fotoapparat is not served): one camera of the
 * device over android.hardware.Camera. It is used on the camera thread only; focusing and taking
 * a picture wait there for the camera's callbacks.
 */
public final class CameraDevice {
    public final int cameraId;
    public final CameraLens lens;
    public final Camera.CameraInfo info;
    public final ParametersListener parametersListener;
    public final Logger logger = new Logger();
    public Camera camera;
    /** The parameters last set on the camera; null until the first are set. */
    public Camera.Parameters cachedParameters;
    public PreviewStream previewStream;
    /** True while the preview shows on a surface. */
    public boolean previewing;
    /**
     * Clockwise degrees that turn a picture upright, worked out by setDisplayOrientation; it stays
     * 0 until that runs.
     */
    private int photoRotation;

    /** Told when the camera's parameters were set anew. */
    public interface ParametersListener {
        void onParametersUpdated();
    }

    /** Writes what the camera does to the log. */
    public static final class Logger {
        /**
         * Index 1 of a new stack trace is the method that called recordMethod, so a call from
         * open() logs "open".
         */
        public void recordMethod() {
            log(new Throwable().getStackTrace()[1].getMethodName());
        }

        public void log(String message) {
            Log.d("CameraDevice", message);
        }
    }

    public CameraDevice(int cameraId, CameraLens lens, Camera.CameraInfo info, ParametersListener parametersListener) {
        this.cameraId = cameraId;
        this.lens = lens;
        this.info = info;
        this.parametersListener = parametersListener;
    }

    public void open() {
        logger.recordMethod();
        try {
            // Camera.open throws a RuntimeException when the camera is busy or unavailable; it is
            // rethrown as a CameraError naming the id.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            throw new CameraError("Failed to open camera " + cameraId, e);
        }
        if (camera == null) throw new CameraError("Failed to open camera " + cameraId);
        CameraHolder.add(camera);
        previewStream = new PreviewStream(camera);
    }

    public void close() {
        logger.recordMethod();
        if (camera == null) return;
        if (previewStream != null) previewStream.isRunning.set(false);
        CameraHolder.release(camera);
        // After this, every method that uses camera needs a new open() first.
        camera = null;
        previewing = false;
    }

    public CaptureResult getCapabilities() {
        return new CaptureResult(parameters());
    }

    public void updateParameters(CameraParameters parameters) {
        logger.recordMethod();
        // Starting from the cache keeps settings made by setFocalPoint or an earlier update, and
        // the object that was set becomes the new cache.
        Camera.Parameters p = parameters();
        parameters.applyTo(p);
        camera.setParameters(p);
        cachedParameters = p;
    }

    private Camera.Parameters parameters() {
        return cachedParameters != null ? cachedParameters : camera.getParameters();
    }

    /** Turns the preview and pictures upright for a screen turned by screenDegrees. */
    public void setDisplayOrientation(int screenDegrees) {
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Back camera with orientation 90: screen 0 gives 90, and screen 90 gives 0. The front
        // preview is mirrored, so its angle is reversed: orientation 270 and screen 0 give (360 -
        // 270) % 360 = 90.
        int preview = front ? (360 - (info.orientation + screenDegrees) % 360) % 360 : (info.orientation - screenDegrees + 360) % 360;
        camera.setDisplayOrientation(preview);
        // Pictures are not mirrored, so the front camera skips the reversal (270 in the example
        // above), and a back camera uses the preview angle.
        photoRotation = front ? (info.orientation + screenDegrees) % 360 : preview;
        previewStream.rotation = photoRotation;
    }

    /** The preview size as it shows on screen (width and height swapped for a turned preview). */
    public com.ralrevel.common_eval_sdk.camera.Size getPreviewSize() {
        Camera.Size s = parameters().getPreviewSize();
        // A turn of 90 or 270 swaps the sides: 1920x1080 at 90 is reported as 1080x1920.
        return photoRotation % 180 == 0 ? new com.ralrevel.common_eval_sdk.camera.Size(s.width, s.height)
                : new com.ralrevel.common_eval_sdk.camera.Size(s.height, s.width);
    }

    public void startPreview(SurfaceTexture texture) {
        logger.recordMethod();
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            throw new CameraError("Failed to set the preview surface", e);
        }
        camera.startPreview();
        previewing = true;
    }

    /** Focuses once (for focus modes that need it), waiting up to 3 s for the camera. */
    public void autoFocus() {
        String mode = parameters().getFocusMode();
        // Only auto and macro focus need an autoFocus call; in other modes the method returns at
        // once.
        if (!Camera.Parameters.FOCUS_MODE_AUTO.equals(mode) && !Camera.Parameters.FOCUS_MODE_MACRO.equals(mode)) return;
        CountDownLatch latch = new CountDownLatch(1);
        camera.autoFocus(new AutoFocusLatch(latch));
        try {
            // Without an answer within 3 s the focus run is cancelled, so the camera is not left
            // focusing.
            if (!latch.await(3, TimeUnit.SECONDS)) camera.cancelAutoFocus();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Focuses on the tapped point where the camera can focus on areas. */
    public void setFocalPoint(FocalRequest request) {
        Camera.Parameters p = parameters();
        // The tap, from 0 to 1 across the preview, is mapped to the camera's area range of -1000
        // to 1000: 0.5 gives 0 and 0.98 gives 960. A 200-unit square is built around it and
        // clipped, so 960 gets a right edge of 1000 rather than 1060; 1000 is the highest weight.
        int x = Math.round(request.x * 2000 - 1000), y = Math.round(request.y * 2000 - 1000);
        Camera.Area area = new Camera.Area(new Rect(Math.max(-1000, x - 100), Math.max(-1000, y - 100),
                Math.min(1000, x + 100), Math.min(1000, y + 100)), 1000);
        // Without area support nothing is added, but the parameters are still set and focusing
        // still runs.
        if (p.getMaxNumFocusAreas() > 0) p.setFocusAreas(Collections.singletonList(area));
        if (p.getMaxNumMeteringAreas() > 0) p.setMeteringAreas(Collections.singletonList(area));
        camera.setParameters(p);
        cachedParameters = p;
        autoFocus();
    }

    /** Takes a picture (after focusing) and waits up to 10 s for its JPEG; null when none came. */
    public Photo takePhoto() {
        logger.recordMethod();
        autoFocus();
        AtomicReference<Photo> result = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        camera.takePicture(null, null, new PhotoCaptureCallback(result, photoRotation, latch));
        try {
            // A timeout is not told apart from success; a JPEG that does not come within 10 s
            // leaves result null.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Taking a picture stops the preview; it goes on for the next one.
        if (previewing) camera.startPreview();
        return result.get();
    }

    /**
     * When request is null it is taken from a SetFocalPointContinuation. The work runs at once and
     * Unit is returned, so the caller never suspends.
     */
    public static Object setFocalPointImpl(CameraDevice device, FocalRequest request, Continuation<?> continuation) {
        if (request == null && continuation instanceof SetFocalPointContinuation) request = ((SetFocalPointContinuation) continuation).focalPoint;
        device.setFocalPoint(request);
        return Unit.INSTANCE;
    }

    /**
     * Works the same way for parameters, taking them from an UpdateParametersContinuation's
     * parametersBuilder when the argument is null.
     */
    public static Object updateParametersImpl(CameraDevice device, CameraParameters parameters, Continuation<?> continuation) {
        if (parameters == null && continuation instanceof UpdateParametersContinuation) parameters = ((UpdateParametersContinuation) continuation).parametersBuilder;
        device.updateParameters(parameters);
        return Unit.INSTANCE;
    }
}
