/*
 * Immutable holder of one preview frame; the constructor keeps the array reference it is given, so
 * the bytes are shared, not copied.
 */
package com.ralrevel.common_eval_sdk.result;

import com.ralrevel.common_eval_sdk.camera.Size;

/**
 * Stand-in for the camera library's preview frame (Fotoapparat is not served): one preview image
 * (NV21 bytes) of the given size, with the rotation that shows it upright; frame processors get
 * these while the preview runs.
 */
public final class CameraResult {
    public final Size size;
    /**
     * For NV21 the length is width*height*3/2; a 640x480 frame holds 460800 bytes.
     */
    public final byte[] image;
    public final int rotation;

    public CameraResult(Size size, byte[] image, int rotation) {
        this.size = size;
        this.image = image;
        this.rotation = rotation;
    }
}
