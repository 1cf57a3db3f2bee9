/*
 * Function bound to a height limit at construction that scales a Size so its height is at most
 * that limit, keeping the width in proportion. Sizes already within the limit come back as a new,
 * equal Size.
 */
package com.ralrevel.common_eval_sdk.capture;

import com.ralrevel.common_eval_sdk.camera.Size;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageDownscaler extends Lambda implements Function1 {
    public final int $maxSide;

    public ImageDownscaler(int i) {
        super(1);
        this.$maxSide = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Size size = (Size) obj;
        Intrinsics.checkParameterIsNotNull(size, "input");
        int height = size.height;
        int maxSide = this.$maxSide;
        // Only the height is limited; the width keeps the aspect ratio.
        float scale;
        if (height > maxSide) {
            // Example: a limit of 1000 and a 4000x3000 size give a scale of about 0.333, so the
            // result is 1333x1000. The int casts truncate any fraction.
            scale = ((float) maxSide) / height;
        } else {
            scale = 1.0F;
        }
        return new Size((int) (((float) size.width) * scale), (int) (((float) height) * scale));
    }
}
