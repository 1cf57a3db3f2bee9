/*
 * Carries a taken picture and the rotation it needs together. Both fields are final, so a frame
 * never changes after construction.
 */
package com.ralrevel.common_eval_sdk.camera;

import android.graphics.Bitmap;

/**
 * A taken picture as a bitmap, with the clockwise rotation (degrees) that shows it upright.
 */
public final class CapturedFrame {
    public final Bitmap bitmap;
    public final int rotation;

    public CapturedFrame(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }
}
