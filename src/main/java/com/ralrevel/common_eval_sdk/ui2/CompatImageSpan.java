/*
 * Image span that vertically centers its drawable within the line. On Android 10 and later, or
 * when the alignment is not centered, drawing is left to ImageSpan. Below Android 10 with centered
 * alignment, the span draws the drawable itself, translated to the middle of the top-to-bottom
 * range. The drawable is cached through a weak reference between draws.
 */
package com.ralrevel.common_eval_sdk.ui2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.style.ImageSpan;


import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class CompatImageSpan extends ImageSpan {

    /* vertical alignment mode */
    private static final int ALIGN_CENTER = 2;

    /**
     * The weak reference lets the drawable be garbage-collected; when it is cleared, draw fetches
     * it again from getDrawable and caches it anew.
     */
    public WeakReference<Drawable> cachedDrawable;

    public CompatImageSpan(Drawable d) {
        super(d, ImageSpan.ALIGN_CENTER);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Below Android 10 the centered alignment is done here by hand.
        if (mVerticalAlignment == ALIGN_CENTER && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Drawable drawable = cachedDrawable != null ? cachedDrawable.get() : null;
            if (drawable == null) {
                drawable = getDrawable();
                cachedDrawable = new WeakReference<>(drawable);
            }
            Intrinsics.checkNotNull(drawable);
            canvas.save();
            // Example: with top 10, bottom 50 and a drawable 20 pixels high, transY is 40/2 + 10 -
            // 10 = 20, so the drawable spans 20 to 40 around the midpoint 30.
            int transY = ((bottom - top) / 2 + top - drawable.getBounds().height() / 2); // vertical center.
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            // fallback.
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    public static final class Companion {}
    public static final Companion companion = new Companion();
}
