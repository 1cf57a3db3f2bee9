/*
 * Picks the offered size with the largest area(); INSTANCE is the shared selector.
 */
package com.ralrevel.common_eval_sdk.filter;

import com.ralrevel.common_eval_sdk.camera.Size;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's highestResolution selector (Fotoapparat is not served): picks
 * the size with the most pixels.
 */
public final class FilterSource implements Function1<Iterable<Size>, Size> {
    public static final FilterSource INSTANCE = new FilterSource();

    @Override
    public Size invoke(Iterable<Size> sizes) {
        Size best = null;
        // The strict > keeps the first of equal areas; an empty input gives null.
        for (Size s : sizes) if (best == null || s.area() > best.area()) best = s;
        return best;
    }
}
