/*
 * Glide cache key that pairs another key with an int version. Keys with the same wrapped key but
 * different versions differ in equality, in hash and in disk-cache digest.
 */
package com.ralrevel.common_eval_sdk.cachekey;


import java.nio.ByteBuffer;
import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

public final class CompositeKey implements Key {
    public final Key id;
    public final int version;

    public CompositeKey(int version, Key id) {
        this.version = version;
        this.id = id;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The wrapped key's bytes go in first, then the version as four big-endian bytes; for
        // example, version 2 adds 00 00 00 02.
        id.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(version).array());
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = false;

        if (o instanceof CompositeKey) {
            CompositeKey that = (CompositeKey) o;

            // Both parts must match: the same id with versions 1 and 2 gives unequal keys.
            if (version == that.version && id.equals(that.id))
                result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Combines the id's hash with the version so that equal keys produce equal hashes.
        return Util.hashCode(id, version);
    }
}
