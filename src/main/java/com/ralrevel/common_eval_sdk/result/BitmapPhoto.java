/*
 * Immutable result of Photo.toBitmap: the decoded bitmap, which may be sampled or scaled, plus the
 * rotation still to apply when showing it.
 */
package com.ralrevel.common_eval_sdk.result;

import android.graphics.Bitmap;

/**
 * Stand-in for the camera library's bitmap photo (Fotoapparat is not served): a taken picture
 * decoded to a bitmap, with the clockwise rotation that shows it upright.
 */
public final class BitmapPhoto {
    public final Bitmap bitmap;
    /**
     * Passed through from Photo.rotationDegrees; toBitmap never rotates the pixels.
     */
    public final int rotationDegrees;

    public BitmapPhoto(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }
}
