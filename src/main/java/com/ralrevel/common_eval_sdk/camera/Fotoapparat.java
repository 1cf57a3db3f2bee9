/*
 * Queues every camera operation on CameraThreads.cameraExecutor through onCamera, so the public
 * methods return at once; onCamera reports anything thrown to errorCallback on the main thread. A
 * preview starts only when the camera is open, started is set and the view's surface exists, and
 * whichever of open and the surface listener comes last starts it. scaleLater then reads the
 * preview size on the camera thread and sets the view's transform on the main thread.
 */
package com.ralrevel.common_eval_sdk.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import com.ralrevel.common_eval_sdk.cameraroutine.UpdateConfigurationRoutineKt;
import com.ralrevel.common_eval_sdk.capabilityroutine.GetCapabilitiesActionKt;
import com.ralrevel.common_eval_sdk.configuration.CameraConfiguration;
import com.ralrevel.common_eval_sdk.configuration.UpdateConfiguration;
import com.ralrevel.common_eval_sdk.error.CameraError;
import com.ralrevel.common_eval_sdk.hardware.CameraDevice;
import com.ralrevel.common_eval_sdk.hardware.CameraThreads;
import com.ralrevel.common_eval_sdk.hardware.Device;
import com.ralrevel.common_eval_sdk.metering.FocalRequest;
import com.ralrevel.common_eval_sdk.result.CaptureResult;
import com.ralrevel.common_eval_sdk.result.PendingResult;
import com.ralrevel.common_eval_sdk.result.PhotoResult;
import com.ralrevel.common_eval_sdk.scale.ScaleType;
import com.ralrevel.common_eval_sdk.zoom.UpdateZoomLevelKt;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/**
 * Stand-in for the camera library's entry point (Fotoapparat is not served), over
 * android.hardware.Camera: start/stop open and release the camera the lens selector picks and
 * show its preview in the CameraView; pictures, capabilities, zoom, focus taps and configuration
 * changes are worked on the camera thread in the order asked. Failures go to the error callback on
 * the main thread.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Fotoapparat {
    /** The configuration a camera gets when nothing else is chosen. */
    public static final CameraConfiguration DEFAULT = new CameraConfiguration(null, null, null, null, null, null, null, null, null, 0);

    private final Context context;
    private final CameraView view;
    private final ScaleType scaleType;
    private final Function1 errorCallback;
    private final Device device;
    // volatile because start and stop write it on the caller's thread while showPreview reads it
    // on the camera thread.
    private volatile boolean started;

    public Fotoapparat(Context context, CameraView view, FocusView focusView, Function1 lensSelector, ScaleType scaleType,
                       CameraConfiguration configuration, Function1 errorCallback) {
        this.context = context;
        this.view = view;
        this.scaleType = scaleType;
        this.errorCallback = errorCallback;
        // A null configuration falls back to DEFAULT, so device.configuration starts out non-null.
        this.device = new Device(lensSelector, configuration == null ? DEFAULT : configuration);
        // A focus tap is paired with the current preview size in a FocalRequest. Taps that arrive
        // while the camera is closed are dropped without an error.
        focusView.setFocalPointListener((x, y) -> onCamera(() -> {
            if (device.isOpen()) {
                CameraDevice camera = device.awaitCameraDevice();
                camera.setFocalPoint(new FocalRequest(x, y, camera.getPreviewSize()));
            }
        }));
        view.getTextureView().setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The surface may appear after the camera has opened, so the preview is retried
                // here. showPreview's own checks keep a second call from starting another preview.
                onCamera(() -> {
                    if (device.isOpen()) showPreview(device.awaitCameraDevice());
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void start() {
        // started is set before open is queued, so showPreview sees true when open runs.
        started = true;
        onCamera(this::open);
    }

    public void stop() {
        // Cleared before close is queued, so a preview retry still waiting in the queue finds
        // started false and returns.
        started = false;
        onCamera(device::close);
    }

    /** Goes over to another lens and configuration, reopening the camera when it runs. */
    public void switchTo(Function1 lensSelector, CameraConfiguration configuration) {
        onCamera(() -> {
            // Always closes, but reopens only if the camera was open. A switch while stopped
            // therefore just stores the new lens and configuration for the next start.
            boolean wasOpen = device.isOpen();
            device.close();
            device.lensSelector = lensSelector;
            device.configuration = configuration;
            if (wasOpen) open();
        });
    }

    public void updateConfiguration(UpdateConfiguration update) {
        onCamera(() -> {
            // The update is merged into the stored configuration even while the camera is closed,
            // so it takes effect on the next open. A camera that is open has it applied at once.
            device.configuration = device.configuration.update(update);
            if (device.isOpen()) UpdateConfigurationRoutineKt.updateCameraConfiguration(device, device.awaitCameraDevice());
        });
    }

    /** Zoom from 0 (none) to 1 (the most the camera can). */
    public void setZoom(float zoom) {
        onCamera(() -> {
            // Ignored while the camera is closed. Otherwise the zoom routine runs to completion on
            // the camera thread.
            if (device.isOpen()) blocking(c -> UpdateZoomLevelKt.updateZoomLevel(device, zoom, c));
        });
    }

    public PendingResult<CaptureResult> getCapabilities() {
        return PendingResult.onCameraThread(() -> (CaptureResult) blocking(c -> GetCapabilitiesActionKt.getCapabilities(device, c)));
    }

    public PhotoResult takePicture() {
        // Submitted straight to the executor rather than through onCamera. A failure here is
        // therefore held in the Future that PhotoResult wraps and never reaches errorCallback.
        return new PhotoResult(CameraThreads.cameraExecutor.submit(() -> device.awaitCameraDevice().takePhoto()));
    }

    private void open() {
        // scaleLater is passed to device.open as a callback, in addition to being called at the
        // end of showPreview.
        CameraDevice camera = device.open(this::scaleLater);
        showPreview(camera);
    }

    /** Starts the preview once the view has its surface (the surface listener comes back otherwise). */
    private void showPreview(CameraDevice camera) {
        SurfaceTexture texture = view.getTextureView().getSurfaceTexture();
        // Returns early when there is no surface yet (the surface listener calls back later), when
        // stopped, or when a preview is already running, so repeated calls start at most one
        // preview.
        if (texture == null || !started || camera.previewing) return;
        camera.setDisplayOrientation(screenDegrees());
        camera.startPreview(texture);
        // A configured frame processor is added to the preview stream's list while holding the
        // list's own lock. The stream is started only when a processor is set.
        if (device.configuration.frameProcessor != null) {
            synchronized (camera.previewStream.frameProcessors) {
                camera.previewStream.frameProcessors.add(device.configuration.frameProcessor);
            }
            camera.previewStream.start();
        }
        scaleLater();
    }

    /**
     * Fits (CenterInside) or fills (CenterCrop, TopCrop) the view with the preview, keeping its
     * shape; called on the camera thread.
     */
    private void scaleLater() {
        // Read on the camera thread. The view's size and setTransform need the main thread, so the
        // rest of the work is posted there.
        Size preview = device.awaitCameraDevice().getPreviewSize();
        CameraThreads.mainHandler.post(() -> {
            TextureView texture = view.getTextureView();
            int w = texture.getWidth(), h = texture.getHeight();
            // A view not yet laid out, or an unknown preview size, would divide by zero, so
            // scaling is skipped until a later call.
            if (w == 0 || h == 0 || preview.width == 0 || preview.height == 0) return;
            float sx = w / (float) preview.width, sy = h / (float) preview.height;
            float s = scaleType == ScaleType.CenterInside ? Math.min(sx, sy) : Math.max(sx, sy);
            Matrix matrix = new Matrix();
            // Example: a 1080x1920 view and a 1920x1080 preview give sx = 0.5625 and sy = 1.778.
            // CenterInside takes 0.5625, so x scales by 1920*0.5625/1080 = 1.0 and y by
            // 1080*0.5625/1920 = 0.316, a centred band. The crop types take 1.778, giving x = 3.16
            // and y = 1.0, cut at the sides. TopCrop pivots on the top edge, so any vertical cut
            // comes from the bottom.
            matrix.setScale(preview.width * s / w, preview.height * s / h, w / 2f, scaleType == ScaleType.TopCrop ? 0f : h / 2f);
            texture.setTransform(matrix);
        });
    }

    // Maps the display's rotation constant to degrees for setDisplayOrientation; ROTATION_0 and
    // any other value give 0.
    private int screenDegrees() {
        switch (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            default: return 0;
        }
    }

    private interface CameraWork {
        /**
         * Unlike Runnable, run may throw checked exceptions, which onCamera then reports.
         */
        void run() throws Exception;
    }

    private void onCamera(CameraWork work) {
        CameraThreads.cameraExecutor.execute(() -> {
            try {
                work.run();
            } catch (Throwable e) {
                // Any throwable, errors included, is wrapped unless it is already a CameraError; a
                // null message becomes the text "null".
                CameraError error = e instanceof CameraError ? (CameraError) e : new CameraError(String.valueOf(e.getMessage()), e);
                CameraThreads.mainHandler.post(() -> errorCallback.invoke(error));
            }
        });
    }

    private interface SuspendCall {
        /**
         * Lets a lambda call a suspending routine by taking its continuation explicitly.
         */
        Object call(Continuation<Object> continuation);
    }

    /** Runs one of the camera routines (suspending functions) to its end on this thread. */
    private static Object blocking(SuspendCall call) throws InterruptedException {
        // runBlocking holds the calling thread, here the camera thread, until the routine ends,
        // then returns its value. An interrupt of that thread surfaces as an InterruptedException.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.call((Continuation<Object>) continuation));
    }
}
