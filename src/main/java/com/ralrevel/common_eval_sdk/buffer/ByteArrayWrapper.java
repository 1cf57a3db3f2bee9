/*
 * Wraps a non-null byte array as a Glide Resource whose size is the array length and whose get
 * returns that same array.
 */
package com.ralrevel.common_eval_sdk.buffer;


import java.util.Objects;
import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayWrapper implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayWrapper(byte[] bArr) {
        Objects.requireNonNull(bArr, "Argument must not be null");
        this.bytes = bArr;
    }

    public final int getSize() {
        return this.bytes.length;
    }

    public final byte[] get() {
        return this.bytes;
    }

    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    /**
     * There is nothing to release: the array is kept by reference, and recycling leaves it as it
     * is.
     */
    public final void recycle() {
    }
}
