package com.ralrevel.common_eval_sdk.metering;

import com.ralrevel.common_eval_sdk.camera.Size;

/**
 * Stand-in for the camera library's focal request (Fotoapparat is not served): the point the user
 * tapped, x and y as fractions (0..1) of the preview, with the preview size it was made on.
 */
public final class FocalRequest {
    public final float x;
    public final float y;
    public final Size previewResolution;

    public FocalRequest(float x, float y, Size previewResolution) {
        this.x = x;
        this.y = y;
        this.previewResolution = previewResolution;
    }
}
