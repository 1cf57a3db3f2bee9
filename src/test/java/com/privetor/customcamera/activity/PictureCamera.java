/*
 * Replaces android.hardware.Camera for the camera tests, on top of Robolectric's ShadowCamera.
 * install must run first in each test, because busy, last and the camera infos are static and
 * shared across tests. surfaceUp and surfaceAgain fire the preview view's SurfaceHolder callbacks,
 * which is when the activity opens the camera. open records the opened camera or throws while
 * busy. autoFocus and takePicture answer synchronously on the calling thread, so a shot needs no
 * waiting for focus.
 */
package com.privetor.customcamera.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.ByteArrayOutputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadow.api.Shadow;

/** The device's camera in the camera tests: Robolectric's camera that focuses at once and whose pictures are a JPEG of a plain bitmap. */
@Implements(Camera.class)
public class PictureCamera extends ShadowCamera {
    /** The camera opened last. */
    public static Camera last;
    /** Another app holds the camera: opening fails. */
    public static boolean busy;
    /**
     * The Camera this shadow belongs to, handed back to the focus and picture callbacks as their
     * camera argument.
     */
    @RealObject private Camera real;

    /** The device has a back camera (0) and a front one (1), free to open. */
    public static void install() {
        busy = false;
        // Clearing first keeps the cameras at exactly ids 0 and 1, however many tests ran before.
        ShadowCamera.clearCameraInfo();
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    /** The system creates the surface of a preview view. */
    public static void surfaceUp(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            // Every registered callback gets a create followed by a change to a 640x480 surface,
            // in registration order.
            callback.surfaceChanged(holder, 0, 640, 480);
        }
    }

    /** A preview view hidden and shown again: the system destroys its surface and makes it anew. */
    public static void surfaceAgain(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
        // Destroying before recreating lets the activity release the camera and then open it anew.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceDestroyed(holder);
        surfaceUp(view);
    }

    @Implementation
    protected static Camera open(int id) {
        // Throws before ShadowCamera.open, so last still refers to the previous camera.
        if (busy) throw new RuntimeException("Fail to connect to camera service");
        return last = ShadowCamera.open(id);
    }

    @Implementation
    protected void autoFocus(Camera.AutoFocusCallback callback) {
        // Always reports success at once.
        if (callback != null) callback.onAutoFocus(true, real);
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        // 640x480 matches the surface size, and the tests check the saved width of 640.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3078c8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The shutter callback fires first and then the JPEG one; the raw callback is never
        // called.
        if (shutter != null) shutter.onShutter();
        if (jpeg != null) jpeg.onPictureTaken(out.toByteArray(), real);
    }
}
