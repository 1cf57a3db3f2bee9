/*
 * Describes one transformation of a loaded image for a given output size.
 */
package com.ralrevel.common_eval_sdk.image;

import android.content.Context;

import com.ralrevel.common_eval_sdk.resource.ImageResource;

import java.security.MessageDigest;

/** Changes a loaded image for a target of the given size; its key goes into the cache digest. */
public interface ResourceTransform<T> {
    ImageResource<T> transform(Context context, ImageResource<T> resource, int outWidth, int outHeight);

    /**
     * Every setting that changes the output must be written here, or two differently set
     * transforms would share one digest.
     */
    void updateDigest(MessageDigest messageDigest);
}
