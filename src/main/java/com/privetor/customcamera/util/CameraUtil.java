/*
 * Keeps a single android.hardware.Camera behind the getInstance singleton and drives it in order:
 * doOpenCamera, then doStartPreview, then doTakePic, autoFocus or the focus and flash setters,
 * then doStopCamera. The previewing flag is shared state that gates capture and touch focus; it is
 * set when the preview starts and cleared by stop and capture. Preview and picture sizes come from
 * pick, which prefers the largest 4:3 size under a width limit. Flash settings are read from
 * SPUtil each time they are applied. Most camera failures are logged or ignored rather than
 * thrown; only doTakePic throws.
 */
package com.privetor.customcamera.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import com.privetor.customcamera.CustomCamera;
import com.privetor.customcamera.R;
import com.privetor.customcamera.interfaces.CameraExceptionCallBack;
import com.privetor.customcamera.interfaces.CameraPreviewSizeCallback;
import com.privetor.customcamera.interfaces.PhotoGetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The one open android.hardware.Camera of the custom camera screen: opens the lens stored under
 * camera.facing.back2, picks preview and picture sizes (4:3, smaller pictures when compressed),
 * runs the preview, flash (camera.flash.light: 0 auto, 1 on, -1 off), focus and capture.
 */
public class CameraUtil {
    /**
     * Passed to the callback when no camera could be opened.
     */
    public static final int ERROR_OPEN = 1;
    private static CameraUtil instance;
    /**
     * Null until doOpenCamera succeeds and again after doStopCamera or a failed open; every method
     * checks it first.
     */
    private Camera camera;
    /**
     * Remembered by setFlashModeView so that setFlashMode can refresh the icon.
     */
    private ImageView flashView;
    /**
     * True only between a successful startPreview and the next stop or capture.
     */
    private boolean previewing;

    /**
     * Synchronized so two threads cannot each create an instance on first use.
     */
    public static synchronized CameraUtil getInstance() {
        if (instance == null) instance = new CameraUtil();
        return instance;
    }

    public void doOpenCamera(Context context, CameraExceptionCallBack callBack) {
        // Any camera already open is released first, so at most one is held.
        doStopCamera();
        // When nothing is stored, the back camera is chosen.
        boolean back = SPUtil.loadBoolean(context, SPUtil.CAMERA_FACING_BACK, true);
        try {
            int id = findCamera(back ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
            // When no camera has the wanted facing, id is -1 and the no-argument open is used
            // instead.
            camera = id < 0 ? Camera.open() : Camera.open(id);
            // A null result is turned into an exception so it takes the same failure path as an
            // open error.
            if (camera == null) throw new RuntimeException("no camera");
        } catch (Exception e) {
            LoggerUtil.d("CameraUtil", "doOpenCamera failed: " + e);
            camera = null;
            // The callback is optional; on failure camera stays null, so later calls do nothing.
            if (callBack != null) callBack.exception(ERROR_OPEN);
        }
    }

    /**
     * Returns the index of the first camera with the given facing, or -1 when none has it.
     */
    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return -1;
    }

    public void doStartPreview(boolean compressed, SurfaceHolder holder, Context context, CameraPreviewSizeCallback callback) {
        // Without an open camera nothing happens and the size callback is never called.
        if (camera == null) return;
        try {
            // A failure here is only logged; the parameters are still applied and the preview is
            // still started.
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            LoggerUtil.d("CameraUtil", "setPreviewDisplay failed: " + e);
        }
        startWithParameters(compressed, context, callback);
    }

    public void doStartPreview(boolean compressed, SurfaceTexture texture, Context context, CameraPreviewSizeCallback callback) {
        if (camera == null) return;
        try {
            camera.setPreviewTexture(texture);
        } catch (Exception e) {
            LoggerUtil.d("CameraUtil", "setPreviewTexture failed: " + e);
        }
        startWithParameters(compressed, context, callback);
    }

    private void startWithParameters(boolean compressed, Context context, CameraPreviewSizeCallback callback) {
        try {
            // The preview is stopped before the sizes are changed, because the camera needs it
            // stopped to take a new preview size.
            camera.stopPreview();
            Camera.Parameters p = camera.getParameters();
            // Preview sizes are limited to width 1920, with width meaning the longer side.
            Camera.Size preview = pick(p.getSupportedPreviewSizes(), 1920);
            if (preview != null) p.setPreviewSize(preview.width, preview.height);
            // Example: compressed limits pictures to 1600, so 1600x1200 may be picked;
            // uncompressed sets no limit and the largest 4:3 size wins.
            Camera.Size picture = pick(p.getSupportedPictureSizes(), compressed ? 1600 : Integer.MAX_VALUE);
            if (picture != null) p.setPictureSize(picture.width, picture.height);
            p.setJpegQuality(compressed ? 85 : 100);
            List<String> modes = p.getSupportedFocusModes();
            // Continuous focus is used only where the device lists it; otherwise its default mode
            // stays.
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            applyFlash(context, p);
            camera.setParameters(p);
            // The size is read back from the camera after setting, so the callback gets the size
            // actually in use.
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (callback != null && size != null) callback.setPreviewSize(size.width, size.height);
        } catch (Exception e) {
            LoggerUtil.d("CameraUtil", "parameters failed: " + e);
        }
        // The preview starts even when applying the parameters failed.
        startPreview();
    }

    /**
     * The largest 4:3 size not wider than maxWidth (any ratio when no 4:3 size fits).
     */
    private static Camera.Size pick(List<Camera.Size> sizes, int maxWidth) {
        if (sizes == null || sizes.isEmpty()) return null;
        Camera.Size best = null, any = null;
        for (Camera.Size s : sizes) {
            // Each size is compared with its longer side as width, so portrait and landscape
            // entries are treated alike.
            int w = Math.max(s.width, s.height), h = Math.min(s.width, s.height);
            if (w > maxWidth) continue;
            if (any == null || w * h > any.width * any.height) any = s;
            // Example: 1600x1200 gives 1600*3 == 1200*4, which is 4:3; 1920x1080 gives 5760
            // against 4320, so it only counts as any.
            if (w * 3 == h * 4 && (best == null || w * h > best.width * best.height)) best = s;
        }
        // When every size is wider than maxWidth, the first listed size is returned.
        return best != null ? best : any != null ? any : sizes.get(0);
    }

    public void doStopCamera() {
        if (camera == null) return;
        try {
            // The preview callback is removed before release so no frame reaches it afterwards.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        } catch (Exception ignored) {
        }
        camera = null;
        // The flag is cleared even when release threw.
        previewing = false;
    }

    public void startPreview() {
        if (camera == null) return;
        try {
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            LoggerUtil.d("CameraUtil", "startPreview failed: " + e);
        }
    }

    public void stopPreview() {
        if (camera == null) return;
        try {
            camera.stopPreview();
        } catch (Exception ignored) {
        }
        previewing = false;
    }

    /**
     * Sets the flag without touching the camera; doTakePic and autoFocus rely on it.
     */
    public void setPreview(boolean previewing) {
        this.previewing = previewing;
    }

    /**
     * Throws while the camera is not open or not previewing, so the caller can ask to retry.
     */
    public void doTakePic(Camera.PictureCallback callback) {
        if (camera == null || !previewing) throw new IllegalStateException("camera not ready");
        // The flag is cleared before the shot, so a second tap throws until the preview is started
        // again.
        previewing = false;
        camera.takePicture(null, null, callback);
    }

    public void setFlashMode(Context context) {
        if (camera != null) {
            // Failures are ignored, but the icon below is still refreshed.
            try {
                Camera.Parameters p = camera.getParameters();
                applyFlash(context, p);
                camera.setParameters(p);
            } catch (Exception ignored) {
            }
        }
        if (flashView != null) setFlashModeView(flashView);
    }

    private static void applyFlash(Context context, Camera.Parameters p) {
        List<String> modes = p.getSupportedFlashModes();
        if (modes == null) return;
        // The stored value runs from -1 to 1, and adding 1 gives an index: -1 is off, 0 is auto
        // and 1 is on.
        String mode = new String[]{Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON}[flash(context) + 1];
        // A mode the device does not list leaves the current flash mode unchanged.
        if (modes.contains(mode)) p.setFlashMode(mode);
    }

    private static int flash(Context context) {
        try {
            // Example: "5" is clamped to 1, "-3" to -1, and an unparsable value becomes 0, which
            // means auto.
            return Math.max(-1, Math.min(1, Integer.parseInt(SPUtil.loadString(context, SPUtil.CAMERA_FLASH_LIGHT, "0"))));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setFlashModeView(ImageView view) {
        flashView = view;
        // The icon follows the stored setting, not the mode the camera actually accepted.
        int mode = flash(view.getContext());
        view.setImageResource(mode == 1 ? R.drawable.kdj_camera_flash_on : mode == -1 ? R.drawable.kdj_camera_flash_off : R.drawable.kdj_camera_flash_auto);
    }

    /**
     * Opens the album picker set in CustomCamera; the path of the picked photo comes back in
     * result.
     */
    public void doOpenSystemPhoto(Activity activity, PhotoGetter.Result result) {
        PhotoGetter getter = CustomCamera.getPhotoGetter();
        // Without a getter set in CustomCamera nothing happens, and result is never called.
        if (getter != null) getter.getPhoto(activity, result);
    }

    public void autoFocus(Context context, Camera.AutoFocusCallback callback) {
        // Touch focus runs only while previewing.
        if (camera == null || !previewing) return;
        try {
            // Any focus already running is cancelled before a new one starts.
            camera.cancelAutoFocus();
            Camera.Parameters p = camera.getParameters();
            if (p.getSupportedFocusModes() != null && p.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(p);
            }
            // autoFocus is called even when the device does not list FOCUS_MODE_AUTO.
            camera.autoFocus(callback);
        } catch (Exception e) {
            LoggerUtil.d("CameraUtil", "autoFocus failed: " + e);
        }
    }

    /**
     * Back to continuous focus after a touch focus.
     */
    public void continueFocus(Context context) {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            if (p.getSupportedFocusModes() != null && p.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(p);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Focus and metering on the touched point of a width x height view (camera area -1000..1000).
     */
    public void setFocusArea(Context context, Point point, int width, int height) {
        if (camera == null || width == 0 || height == 0) return;
        try {
            Camera.Parameters p = camera.getParameters();
            // Example: a 1000-wide view touched at x 250 gives 250*2000/1000-1000 = -500, so the
            // box spans -600 to -400.
            int x = point.x * 2000 / width - 1000, y = point.y * 2000 / height - 1000, r = 100;
            // The 200-wide box is cut at the camera limits, so a touch at an edge gives a smaller
            // box.
            Rect rect = new Rect(Math.max(-1000, x - r), Math.max(-1000, y - r), Math.min(1000, x + r), Math.min(1000, y + r));
            List<Camera.Area> areas = new ArrayList<>();
            // 1000 is the highest weight an area can have.
            areas.add(new Camera.Area(rect, 1000));
            // Each kind of area is set only when the device supports at least one of them.
            if (p.getMaxNumFocusAreas() > 0) p.setFocusAreas(areas);
            if (p.getMaxNumMeteringAreas() > 0) p.setMeteringAreas(areas);
            camera.setParameters(p);
        } catch (Exception ignored) {
        }
    }
}
