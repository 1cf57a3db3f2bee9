/*
 * Keeps every camera added to one shared list and stops and releases each one at most once. All
 * methods lock on the class, so adds and releases from different threads don't interleave.
 */
package com.ralrevel.common_eval_sdk.utils;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The cameras the app has open; a camera screen releases all of them when it is destroyed, so no
 * camera stays held after it.
 */
public final class CameraHolder {
    public static final CameraHolder INSTANCE = new CameraHolder();
    private static final List<Camera> open = new ArrayList<>();

    private CameraHolder() {
    }

    public static synchronized void add(Camera camera) {
        open.add(camera);
    }

    /** Stops and releases the camera if it is still held. */
    public static synchronized void release(Camera camera) {
        // remove returns false for a camera already released or never added, so a second release
        // does nothing.
        if (!open.remove(camera)) return;
        try {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        } catch (RuntimeException ignored) {
        }
        camera.release();
    }

    public static synchronized void releaseAll() {
        // Iterates a copy because release removes each camera from open.
        for (Camera camera : new ArrayList<>(open)) release(camera);
    }
}
