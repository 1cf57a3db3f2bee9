/*
 * Gives the camera screens a fresh photo path from PathHelper and saves a taken Bitmap. Saving
 * runs entirely on CameraThreads.workerExecutor and reports through CameraThreads.mainHandler, so
 * the caller returns at once and gets one boolean callback on the main thread.
 */
package com.ralrevel.common_eval_sdk.fileutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.ralrevel.common_eval_sdk.hardware.CameraThreads;
import com.ralrevel.common_eval_sdk.storage.PathHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

/**
 * Files of the camera screens: new photo paths and writing a taken picture as a JPEG.
 */
public final class CameraFileUtils {
    private CameraFileUtils() {
    }

    /** A new photo path in the app's photo folder. */
    public static String createCameraFilePath(Context context) {
        return PathHelper.generatePath(context, null);
    }

    /**
     * On a worker thread: turns a landscape picture upright for a portrait screen (90 degrees for
     * the back camera, 270 for the front one), crops it to the shape width:height when both are
     * above 0, and writes it to file as a JPEG; then tells callback on the main thread whether it
     * was written.
     */
    public static void saveBitmapAsJpeg(int width, int height, Bitmap bitmap, File file, boolean backCamera, Function1<? super Boolean, ?> callback) {
        CameraThreads.workerExecutor.execute(() -> {
            // Stays false unless compress succeeds, so an exception or a failed compress both
            // report false.
            boolean saved = false;
            try {
                Bitmap out = bitmap;
                // Only a wider-than-tall picture is rotated; a portrait one is kept as is.
                if (out.getWidth() > out.getHeight()) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(backCamera ? 90 : 270);
                    out = Bitmap.createBitmap(out, 0, 0, out.getWidth(), out.getHeight(), matrix, true);
                }
                if (width > 0 && height > 0) {
                    int w = out.getWidth(), h = out.getHeight();
                    // Largest crop of the wanted shape: a 3000x4000 picture with width 1 and
                    // height 1 gives cw = min(3000, 4000) = 3000 and ch = min(4000, 3000) = 3000.
                    int cw = Math.min(w, Math.round(h * width / (float) height)), ch = Math.min(h, Math.round(w * height / (float) width));
                    // The offsets centre the crop; in that example x is 0 and y is (4000 - 3000) /
                    // 2 = 500.
                    if (cw != w || ch != h) out = Bitmap.createBitmap(out, (w - cw) / 2, (h - ch) / 2, cw, ch);
                }
                File dir = file.getParentFile();
                // If the folder can't be made, the FileOutputStream below throws, and the catch
                // turns that into false.
                if (dir != null) dir.mkdirs();
                try (OutputStream stream = new FileOutputStream(file)) {
                    saved = out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A copy is needed because the lambda may only capture a variable that is never
            // reassigned.
            boolean result = saved;
            CameraThreads.mainHandler.post(() -> callback.invoke(result));
        });
    }
}
