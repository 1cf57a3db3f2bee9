package com.ralrevel.common_eval_sdk.cachekey;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A single static map shared by the whole process; ConcurrentHashMap allows access from multiple
 * threads.
 */
public final class CacheKeys {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
