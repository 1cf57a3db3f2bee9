/*
 * Holds a fixed storage cap of 536870912 bytes, which is 512 × 1024 × 1024.
 */
package com.ralrevel.common_eval_sdk.storage;

public final class StorageConfig extends BaseConfig {
    /**
     * 默认0.5GB
     */
    public final long maxBytes;

    public StorageConfig() {
        maxBytes = 536870912L;
    }
}
