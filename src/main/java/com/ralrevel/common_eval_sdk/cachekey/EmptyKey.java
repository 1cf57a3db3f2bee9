package com.ralrevel.common_eval_sdk.cachekey;

import com.ralrevel.common_eval_sdk.o2.f;

import java.security.MessageDigest;

public final class EmptyKey implements f {

    public static final EmptyKey instance = new EmptyKey();

    /**
     * Contributes no bytes; equality is identity, so use the shared instance.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // do nothing
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
