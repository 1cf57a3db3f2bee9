/*
 * Opens the back camera on start and shows its preview on a child SurfaceView once the layout is
 * started and the surface exists. Whichever of the two comes last calls startPreview, and the
 * started and surfaceReady flags carry that handshake between the owner's calls and the surface
 * callbacks. Torch switching and closing go through the shared CameraSetting. takePicture returns
 * a Picture at once, and that Picture later receives the decoded frame.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.ralrevel.common_eval_sdk.camera.CapturedFrame;
import com.ralrevel.common_eval_sdk.camera.ScaleTransformer;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.CameraSetting;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Live back-camera preview of the licence photo screen: start/stop follow the fragment, the torch
 * can be switched, and takePicture hands the picture over as a bitmap.
 */
public final class CameraLayout extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Camera camera;
    private boolean started;
    private boolean surfaceReady;

    public CameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    public void start() {
        started = true;
        // Camera id 0 is opened only when none is held, so calling start twice keeps the same
        // camera.
        if (camera == null) camera = CameraSetting.getInstance(getContext()).open(0, null);
        // Without a surface the preview waits for surfaceCreated, which checks the started flag.
        if (surfaceReady) startPreview();
    }

    public void stop() {
        started = false;
        // The camera goes to CameraSetting to be closed and the field is cleared, so a later start
        // opens a fresh one.
        CameraSetting.getInstance(getContext()).closeCamera(camera);
        camera = null;
    }

    private void startPreview() {
        if (camera == null) return;
        try {
            // Rotates the preview 90 degrees to suit a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            Camera.Parameters p = camera.getParameters();
            List<String> modes = p.getSupportedFocusModes();
            // Continuous picture focus is set only when the device lists it; otherwise the camera
            // keeps its own focus mode.
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(p);
            }
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openFlash() {
        CameraSetting.getInstance(getContext()).openCameraFlash(camera);
    }

    public void closeFlash() {
        CameraSetting.getInstance(getContext()).closedCameraFlash(camera);
    }

    public Picture takePicture() {
        Picture picture = new Picture();
        if (camera == null) {
            // Delivery is posted instead of done at once, so the caller can still chain toBitmap
            // and whenAvailable on the returned Picture before it completes.
            main.post(() -> picture.deliver(null));
            return picture;
        }
        try {
            camera.takePicture(null, null, (data, cam) -> {
                // Empty or undecodable JPEG data gives a null frame instead of an exception.
                Bitmap bitmap = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                picture.deliver(bitmap == null ? null : new CapturedFrame(bitmap, -90));
            });
        } catch (Exception e) {
            main.post(() -> picture.deliver(null));
        }
        return picture;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (started) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /**
     * A picture on its way: scaled by the transformer, then handed to the callback on the main
     * thread (null when the camera gave none).
     */
    public static final class Picture {
        /**
         * Read at delivery time, so toBitmap must be called before the picture arrives for scaling
         * to apply.
         */
        private ScaleTransformer transformer;
        private Function1<Object, ?> callback;
        private boolean done;
        private CapturedFrame frame;

        public Picture toBitmap(ScaleTransformer transformer) {
            this.transformer = transformer;
            return this;
        }

        @SuppressWarnings("unchecked")
        public void whenAvailable(Function1<?, ?> callback) {
            this.callback = (Function1<Object, ?>) callback;
            // A picture that arrived before the callback was set is kept and handed over here, so
            // delivery and registration can happen in either order.
            if (done) this.callback.invoke(frame);
        }

        void deliver(CapturedFrame raw) {
            // A null frame passes through unscaled, and the raw frame's rotation is carried onto
            // the scaled one.
            frame = raw == null || transformer == null ? raw : new CapturedFrame(transformer.transform(raw.bitmap), raw.rotation);
            done = true;
            if (callback != null) callback.invoke(frame);
        }
    }
}
