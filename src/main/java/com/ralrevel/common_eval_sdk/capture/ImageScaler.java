/*
 * Maps a Size to a new Size with both sides multiplied by factor and rounded, usable wherever a
 * one-argument Kotlin function is expected.
 */
package com.ralrevel.common_eval_sdk.capture;

import com.ralrevel.common_eval_sdk.camera.Size;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Scales a picture Size by a factor, keeping its shape; 1 keeps the picture as taken.
 */
public final class ImageScaler extends Lambda<Size> implements Function1<Size, Size> {
    public final float factor;

    public ImageScaler(float factor) {
        super(1);
        this.factor = factor;
    }

    @Override
    public Size invoke(Size size) {
        // Each side is rounded separately: factor 0.5 on 4000 x 3000 gives 2000 x 1500.
        return new Size(Math.round(size.width * factor), Math.round(size.height * factor));
    }
}
