/*
 * Holds one selector function per camera setting and fills in defaults for the settings left null;
 * an update produces a new object rather than changing this one. The public constructor forwards
 * to the private one with exposureCompensation set to null. The private constructor puts defaults
 * in place of null for flash, focus, JPEG quality, fps range, anti-banding and both resolutions,
 * while exposureCompensation, frameProcessor and sensorSensitivity may stay null. update merges an
 * UpdateConfiguration field by field through or.
 */
package com.ralrevel.common_eval_sdk.configuration;

import com.ralrevel.common_eval_sdk.filter.FilterFactory;
import com.ralrevel.common_eval_sdk.filter.FilterList;
import com.ralrevel.common_eval_sdk.filter.FilterSource;
import com.ralrevel.common_eval_sdk.result.CameraResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's camera configuration (Fotoapparat is not served): the
 * selectors that choose flash, focus, JPEG quality, fps, anti-banding, ISO and the preview and
 * picture sizes among what the camera supports, and the processor preview frames go to.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CameraConfiguration {
    public final Function1 flashMode;
    public final Function1 focusMode;
    public final Function1 jpegQuality;
    public final Function1 exposureCompensation;
    public final Function1<CameraResult, Unit> frameProcessor;
    public final Function1 previewFpsRange;
    public final Function1 antiBandingMode;
    public final Function1 sensorSensitivity;
    public final Function1 previewResolution;
    public final Function1 pictureResolution;

    /**
     * Callers pass null for every value they leave at its default; defaults is the bit mask of
     * those parameters the compiled callers carry and adds nothing to the nulls.
     */
    public CameraConfiguration(Function1 flashMode, Function1 focusMode, Function1 jpegQuality, Function1 frameProcessor,
                               Function1 previewFpsRange, Function1 antiBandingMode, Function1 sensorSensitivity,
                               Function1 previewResolution, Function1 pictureResolution, int defaults) {
        // This public form takes no exposure compensation, so that setting starts as null and can
        // only be set later through update.
        this(flashMode, focusMode, jpegQuality, null, frameProcessor, previewFpsRange, antiBandingMode, sensorSensitivity,
                previewResolution, pictureResolution);
    }

    private CameraConfiguration(Function1 flashMode, Function1 focusMode, Function1 jpegQuality, Function1 exposureCompensation,
                                Function1 frameProcessor, Function1 previewFpsRange, Function1 antiBandingMode,
                                Function1 sensorSensitivity, Function1 previewResolution, Function1 pictureResolution) {
        this.flashMode = flashMode != null ? flashMode : FilterFactory.flashOff();
        // The default focus is a FilterList of the continuous, auto and fixed focus selectors, in
        // that order.
        this.focusMode = focusMode != null ? focusMode
                : new FilterList(new Function1[]{FilterFactory.continuousFocus(), FilterFactory.autoFocus(), FilterFactory.fixedFocus()});
        // The default ignores its argument and always gives 90.
        this.jpegQuality = jpegQuality != null ? jpegQuality : (Function1<Object, Integer>) any -> 90;
        this.exposureCompensation = exposureCompensation;
        this.frameProcessor = frameProcessor;
        this.previewFpsRange = previewFpsRange != null ? previewFpsRange : FilterFactory.highestFps();
        this.antiBandingMode = antiBandingMode != null ? antiBandingMode : FilterFactory.autoAntiBanding();
        this.sensorSensitivity = sensorSensitivity;
        // Both resolutions fall back to FilterSource.INSTANCE, the same object for preview and
        // picture.
        this.previewResolution = previewResolution != null ? previewResolution : FilterSource.INSTANCE;
        this.pictureResolution = pictureResolution != null ? pictureResolution : FilterSource.INSTANCE;
    }

    /** This configuration with the values the update sets replaced. */
    public CameraConfiguration update(UpdateConfiguration u) {
        // Each setting takes the update's value when it is non-null and this object's value
        // otherwise. For example, an update with only flashMode set changes the flash and copies
        // the other nine selectors. Because every value goes through the private constructor
        // again, no null can replace a defaulted value, and exposureCompensation can be set here.
        return new CameraConfiguration(or(u.flashMode, flashMode), or(u.focusMode, focusMode), or(u.jpegQuality, jpegQuality),
                or(u.exposureCompensation, exposureCompensation), or(u.frameProcessor, frameProcessor),
                or(u.previewFpsRange, previewFpsRange), or(u.antiBandingMode, antiBandingMode),
                or(u.sensorSensitivity, sensorSensitivity), or(u.previewResolution, previewResolution),
                or(u.pictureResolution, pictureResolution));
    }

    private static Function1 or(Function1 value, Function1 current) {
        return value != null ? value : current;
    }
}
