/*
 * Glide DataRewinder for a ByteBuffer. The factory casts the incoming data to ByteBuffer and wraps
 * it, and each rewind resets the position to zero and returns that same buffer.
 */
package com.ralrevel.common_eval_sdk.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataRewinder {
    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final Object rewindAndGet() {
        // Resetting to 0 lets a later reader start from the first byte after an earlier reader
        // advanced the position; the limit is left unchanged.
        this.buffer.position(0);
        return this.buffer;
    }

    @Override
    public final void cleanup() {
    }

    public static final class ByteBufferFetcherFactory implements DataRewinder.Factory {
        @Override
        public final DataRewinder build(Object data) {
            ByteBuffer byteBuffer = (ByteBuffer) data;
            return new ByteBufferFetcher(byteBuffer);
        }

        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
