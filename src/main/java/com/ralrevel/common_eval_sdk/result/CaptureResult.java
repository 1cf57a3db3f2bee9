/*
 * Snapshots what a camera supports once, at construction, copying Camera.Parameters into lists
 * that are never null. A feature the camera lacks becomes an empty list. Sizes are converted from
 * Camera.Size to the module's own Size, so readers need no live camera.
 */
package com.ralrevel.common_eval_sdk.result;

import android.hardware.Camera;

import com.ralrevel.common_eval_sdk.camera.CameraEvent;
import com.ralrevel.common_eval_sdk.camera.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the camera library's capabilities (Fotoapparat is not served): what the open camera
 * supports, read from its parameters; value is its zoom (fixed or the number of zoom steps).
 */
public final class CaptureResult {
    public final CameraEvent value;
    public final List<String> flashModes;
    public final List<String> focusModes;
    public final List<String> antiBandingModes;
    public final List<int[]> previewFpsRanges;
    public final List<Size> previewResolutions;
    public final List<Size> pictureResolutions;

    public CaptureResult(Camera.Parameters p) {
        // Zoom is reported as an event: the maximum zoom index when zoom is supported, and the
        // fixed-zoom singleton when it is not.
        value = p.isZoomSupported() ? new CameraEvent.ZoomChanged(p.getMaxZoom()) : CameraEvent.FixedZoom.INSTANCE;
        flashModes = orEmpty(p.getSupportedFlashModes());
        focusModes = orEmpty(p.getSupportedFocusModes());
        antiBandingModes = orEmpty(p.getSupportedAntibanding());
        // Each entry is a two-element array holding the minimum and maximum fps scaled by 1000, as
        // Camera.Parameters returns it.
        previewFpsRanges = orEmpty(p.getSupportedPreviewFpsRange());
        previewResolutions = sizes(p.getSupportedPreviewSizes());
        pictureResolutions = sizes(p.getSupportedPictureSizes());
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * Always returns a new mutable list, which is empty when the input is null.
     */
    private static List<Size> sizes(List<Camera.Size> list) {
        List<Size> out = new ArrayList<>();
        if (list != null) for (Camera.Size s : list) out.add(new Size(s.width, s.height));
        return out;
    }
}
