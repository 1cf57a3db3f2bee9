/*
 * Presents an in-memory byte buffer to Android media APIs as a random-access data source whose
 * size is the buffer's limit.
 */
package com.ralrevel.common_eval_sdk.media2;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    @Override
    public final void close() {
    }

    @Override
    public final int readAt(long position, byte[] buffer2, int offset, int size) {
        // Reads at or past the limit return -1, the end-of-data signal.
        if (position >= this.buffer.limit()) {
            return -1;
        }
        ((Buffer) this.buffer).position((int) position);
        // Seeking moves the buffer's own position, then at most size bytes are copied. For
        // example, limit 100, position 90 and size 32 returns 10.
        int bytesToRead = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer2, offset, bytesToRead);
        return bytesToRead;
    }

    public ByteBufferMediaDataSource(ByteBuffer buffer2) {
        this.buffer = buffer2;
    }

    @Override
    public final long getSize() {
        return (long) this.buffer.limit();
    }
}
