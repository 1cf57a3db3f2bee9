/*
 * An immutable bundle of ten optional selectors that CameraConfiguration.update merges into a
 * current configuration. Each field is stored exactly as given, with no defaults filled in, so
 * only the non-null fields change anything. Unlike CameraConfiguration's public constructor, it
 * accepts an exposureCompensation value.
 */
package com.ralrevel.common_eval_sdk.configuration;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's configuration update (Fotoapparat is not served): the
 * selectors to change on the running camera; null keeps the current one.
 */
@SuppressWarnings("rawtypes")
public final class UpdateConfiguration {
    public final Function1 flashMode;
    public final Function1 focusMode;
    public final Function1 jpegQuality;
    public final Function1 exposureCompensation;
    public final Function1 frameProcessor;
    public final Function1 previewFpsRange;
    public final Function1 antiBandingMode;
    public final Function1 sensorSensitivity;
    public final Function1 previewResolution;
    public final Function1 pictureResolution;

    /**
     * The parameter order matches the private CameraConfiguration constructor, with
     * exposureCompensation fourth. All parameters share the raw Function1 type, so swapping two
     * arguments would still compile.
     */
    public UpdateConfiguration(Function1 flashMode, Function1 focusMode, Function1 jpegQuality, Function1 exposureCompensation,
                               Function1 frameProcessor, Function1 previewFpsRange, Function1 antiBandingMode,
                               Function1 sensorSensitivity, Function1 previewResolution, Function1 pictureResolution) {
        this.flashMode = flashMode;
        this.focusMode = focusMode;
        this.jpegQuality = jpegQuality;
        this.exposureCompensation = exposureCompensation;
        this.frameProcessor = frameProcessor;
        this.previewFpsRange = previewFpsRange;
        this.antiBandingMode = antiBandingMode;
        this.sensorSensitivity = sensorSensitivity;
        this.previewResolution = previewResolution;
        this.pictureResolution = pictureResolution;
    }
}
