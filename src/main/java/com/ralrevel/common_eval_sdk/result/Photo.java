/*
 * Holds a captured JPEG and decodes it on demand. toBitmap first reads only the bounds. It then
 * picks a power-of-two sample size that keeps the decoded image at least as large as the target,
 * and finally scales to the target's exact dimensions.
 */
package com.ralrevel.common_eval_sdk.result;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralrevel.common_eval_sdk.camera.Size;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's photo (Fotoapparat is not served): the JPEG bytes the camera
 * gave and the clockwise rotation that shows the picture upright.
 */
public final class Photo {
    public final byte[] encodedImage;
    public final int rotationDegrees;

    public Photo(byte[] encodedImage, int rotationDegrees) {
        this.encodedImage = encodedImage;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * Decodes the picture at the size the transformer makes of its own size (e.g. a height of at
     * most 1080); null when the bytes are no picture.
     */
    public BitmapPhoto toBitmap(Function1<? super Size, ? extends Size> sizeTransformer) {
        if (encodedImage == null || encodedImage.length == 0) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(encodedImage, 0, encodedImage.length, bounds);
        // A bounds pass that yields non-positive dimensions means the bytes are not a decodable
        // image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        Size target = sizeTransformer == null ? null : sizeTransformer.invoke(new Size(bounds.outWidth, bounds.outHeight));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (target != null && target.width > 0 && target.height > 0) {
            // The loop doubles the sample size while one more halving stays at or above the target
            // on both axes. For 4000x3000 to 1000x750 it goes 1, 2, 4 and stops at 4, which
            // decodes exactly 1000x750, so no scaling follows.
            while (bounds.outWidth / (options.inSampleSize * 2) >= target.width && bounds.outHeight / (options.inSampleSize * 2) >= target.height) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(encodedImage, 0, encodedImage.length, options);
        if (bitmap == null) return null;
        // The target is used as exact dimensions, not as a bound; a null or non-positive target
        // keeps the sampled size.
        if (target != null && target.width > 0 && target.height > 0 && (bitmap.getWidth() != target.width || bitmap.getHeight() != target.height)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, target.width, target.height, true);
        }
        return new BitmapPhoto(bitmap, rotationDegrees);
    }
}
