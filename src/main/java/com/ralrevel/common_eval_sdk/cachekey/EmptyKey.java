/*
 * Singleton Glide key that adds nothing to the disk-cache digest. It relies on identity equality
 * through its one shared instance.
 */
package com.ralrevel.common_eval_sdk.cachekey;


import java.security.MessageDigest;
import com.bumptech.glide.load.Key;

public final class EmptyKey implements Key {

    /**
     * Use this instance rather than creating new ones; equals is not overridden, so separate
     * instances never compare equal.
     */
    public static final EmptyKey instance = new EmptyKey();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // do nothing
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
