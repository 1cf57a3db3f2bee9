/*
 * Writes the non-null values into a Camera.Parameters in applyTo, so one object can override a few
 * settings and leave the rest. applyTo only edits the parameters it is given; they take effect
 * once the caller passes them to Camera.setParameters.
 */
package com.ralrevel.common_eval_sdk.parameter;

import android.hardware.Camera;

import com.ralrevel.common_eval_sdk.camera.Size;

/**
 * Stand-in for the camera library's chosen camera parameters (Fotoapparat is not served): the
 * values the configuration's selectors picked for one camera; a null value leaves the camera's
 * own setting.
 */
public final class CameraParameters {
    public final String flashMode;
    public final String focusMode;
    public final Integer jpegQuality;
    public final Integer exposureCompensation;
    /**
     * Two entries, minimum then maximum, in the camera's scaled units of 1000 per frame per
     * second: 15000 and 30000 mean 15 to 30 fps.
     */
    public final int[] previewFpsRange;
    public final String antiBandingMode;
    public final Size previewResolution;
    public final Size pictureResolution;

    public CameraParameters(String flashMode, String focusMode, Integer jpegQuality, Integer exposureCompensation,
                            int[] previewFpsRange, String antiBandingMode, Size previewResolution, Size pictureResolution) {
        this.flashMode = flashMode;
        this.focusMode = focusMode;
        this.jpegQuality = jpegQuality;
        this.exposureCompensation = exposureCompensation;
        this.previewFpsRange = previewFpsRange;
        this.antiBandingMode = antiBandingMode;
        this.previewResolution = previewResolution;
        this.pictureResolution = pictureResolution;
    }

    public void applyTo(Camera.Parameters p) {
        if (flashMode != null) p.setFlashMode(flashMode);
        if (focusMode != null) p.setFocusMode(focusMode);
        if (jpegQuality != null) p.setJpegQuality(jpegQuality);
        if (exposureCompensation != null) p.setExposureCompensation(exposureCompensation);
        // Only the first two entries are read, and an array shorter than two throws here.
        if (previewFpsRange != null) p.setPreviewFpsRange(previewFpsRange[0], previewFpsRange[1]);
        if (antiBandingMode != null) p.setAntibanding(antiBandingMode);
        // Width and height should be a size the camera lists as supported, since
        // Camera.setParameters rejects values it cannot use.
        if (previewResolution != null) p.setPreviewSize(previewResolution.width, previewResolution.height);
        if (pictureResolution != null) p.setPictureSize(pictureResolution.width, pictureResolution.height);
    }
}
