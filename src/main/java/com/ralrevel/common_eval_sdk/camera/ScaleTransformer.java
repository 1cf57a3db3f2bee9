/*
 * Resizes a Bitmap by one fixed factor, handing back the same object when there is nothing to do.
 */
package com.ralrevel.common_eval_sdk.camera;

import android.graphics.Bitmap;

/**
 * Scales a taken picture by a factor, e.g. 0.25 keeps a quarter of width and height.
 */
public final class ScaleTransformer {
    public final float scale;

    public ScaleTransformer(float scale) {
        this.scale = scale;
    }

    public Bitmap transform(Bitmap source) {
        // A null source, or a factor of exactly 1, returns the input object itself rather than a
        // copy.
        if (source == null || scale == 1f) return source;
        // Each side is rounded and then held to at least 1 pixel. For example, 0.25 on a 2 x 2
        // bitmap gives round(0.5) = 1 per side, and 0.25 on 1 x 1 gives 0, which is raised to 1.
        int w = Math.max(1, Math.round(source.getWidth() * scale)), h = Math.max(1, Math.round(source.getHeight() * scale));
        return Bitmap.createScaledBitmap(source, w, h, true);
    }
}
