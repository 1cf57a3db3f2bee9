/*
 * A transformation that changes nothing: transform returns the given resource as is and ignores
 * the target size, and updateDigest adds no bytes, so it contributes nothing to any digest built
 * from it. INSTANCE is one shared object for all uses.
 */
package com.ralrevel.common_eval_sdk.transform;

import android.content.Context;

import com.ralrevel.common_eval_sdk.image.ResourceTransform;
import com.ralrevel.common_eval_sdk.resource.ImageResource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ResourceTransform<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final ImageResource<T> transform(Context context, ImageResource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }
}
