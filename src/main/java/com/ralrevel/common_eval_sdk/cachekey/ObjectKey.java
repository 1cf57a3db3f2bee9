/*
 * Glide key wrapping one non-null object. Equality and hash come from the object itself, while the
 * disk digest uses its toString bytes.
 */
package com.ralrevel.common_eval_sdk.cachekey;


import java.security.MessageDigest;
import java.util.Objects;
import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        // The null check happens at construction, so equals, hashCode and the digest never see
        // null.
        Objects.requireNonNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey that = (ObjectKey) o;
            return object.equals(that.object);
        }

        return false;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ObjectKey{object=").append(object).append('}').toString();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Encodes toString with Key.CHARSET; objects that are unequal but share a toString produce
        // the same disk digest.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }
}
