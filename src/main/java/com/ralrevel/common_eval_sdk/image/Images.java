/*
 * The same subclass of a4.ImageLoader2 that ImageLoaders has, nested under Images; it adds nothing
 * but the constructor.
 */
package com.ralrevel.common_eval_sdk.image;

import android.content.Context;

/** Holder of the image request builder under the name its callers use. */
public final class Images {
    public static class ImageLoader2<T> extends com.ralrevel.common_eval_sdk.a4.ImageLoader2<T> {
        public ImageLoader2(Context context, int type) { super(context, type); }
    }
}
