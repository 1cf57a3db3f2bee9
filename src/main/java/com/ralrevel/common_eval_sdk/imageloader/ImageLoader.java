/*
 * Declares the image-loading calls the SDK uses to put a picture from a Uri into an ImageView. The
 * variants take a resource id with a size, a crop width and height, or a placeholder drawable, and
 * implementations decide how each behaves.
 */
package com.ralrevel.common_eval_sdk.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(final Context context, final int resourceId, final int size, final ImageView imageView, final Uri uri);

    void loadCroppedImage(final Context context, final int width, final int height, final ImageView imageView, final Uri uri);

    void loadImageWithPlaceholder(final Context context, final int resourceId, final Drawable placeholder, final ImageView imageView, final Uri uri);

    void loadImageWithFallback(final Context context, final int resourceId, final Drawable placeholder, final ImageView imageView, final Uri uri);

    /** The image request builder under this name (see a4.ImageLoader2). */
    class ImageLoader2<T> extends com.ralrevel.common_eval_sdk.a4.ImageLoader2<T> {
        /**
         * Only forwards context and type to the superclass, so every behaviour comes from there.
         */
        public ImageLoader2(Context context, int type) { super(context, type); }
    }
}
