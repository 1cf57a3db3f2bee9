package com.ralrevel.common_eval_sdk.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import kotlin.text.Charsets;

/**
 * Reads lines from an input stream. Buffers the underlying stream to avoid
 * syscalls for each byte read.
 */
public final class LineReader implements Closeable {

    private static final int DEFAULT_BUFFER_SIZE = 8192;

    public final InputStream in;
    public final Charset charset;

    /**
     * Buffered data is stored in {@code buf}. As long as no exception occurs, 0 <= pos <= end
     * and the data in the range [pos, end) is buffered for reading. At end of input, if there is
     * an unterminated line, we set end == -1, otherwise end == pos. If the underlying
     * {@code InputStream} throws an {@code IOException}, end may remain as either pos or -1.
     */
    public byte[] buffer;
    public int pos;
    public int end;

    /**
     * Constructs a new {@code LineReader} with the default capacity and the
     * specified encoding.
     *
     * @param in          the {@code InputStream} to read data from.
     * @param charset the encoding used to decode the data.
     * @throws NullPointerException     if {@code charset} is null.
     * @throws IllegalArgumentException if the specified encoding is not supported.
     */
    public LineReader(InputStream in, Charset charset) {
        if (charset == null) {
            // throw null raises a NullPointerException, matching the documented contract.
            throw null;
        }
        // Only UTF-8 is accepted, which is why toString below treats UnsupportedEncodingException
        // as impossible.
        if (!(charset.equals(Charsets.UTF_8))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.in = in;
        this.charset = charset;
        buffer = new byte[DEFAULT_BUFFER_SIZE];
    }

    /**
     * Closes this reader. This implementation closes the underlying source. This
     * method is idempotent.
     */
    @Override
    public final void close() throws IOException {
        // Locking on the stream serialises close with readLine. Clearing the buffer first turns
        // every later close into a no-op.
        synchronized (in) {
            if (buffer != null) {
                buffer = null;
                in.close();
            }
        }
    }

    /**
     * Reads the next line.
     *
     * <p>A line is represented by zero or more characters followed by {@code "\n"} or {@code
     * "\r\n"}. The string does not include the newline sequence.
     *
     * @return the contents of the line.
     * @throws EOFException if the end of the input is reached before a line terminator.
     * @throws IOException if the reader is already closed or some other
     *                     I/O error occurs.
     */
    public final String readLine() throws IOException {
        synchronized (in) {
            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let {@code fillBuf()}
            // throw again if that happens; thus we need to handle end == -1 as well as end == pos.
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // The check pos >= end also covers end == -1, left behind when an earlier read failed
            // mid-line.
            if (pos >= end) {
                fillBuf();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // Drops a CR directly before the LF, so CRLF and LF lines read the same. A CR
                    // at pos itself belongs to earlier bytes and is stripped by toString instead.
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // Strips the CR of a CRLF when the LF came in a later read, or in the same
                    // read after bytes already copied out.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // The charset is checked in the constructor.
                    }
                }
            };

            while (true) {
                // Copies out the leftover bytes before refilling, so a line longer than the buffer
                // is assembled across several reads.
                out.write(buffer, pos, end - pos);
                // Mark unterminated line in case fillBuf throws EOFException or IOException.
                end = -1;
                // At end of input this throws EOFException, so an unterminated last line is never
                // returned.
                fillBuf();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Overwrites the buffer from index 0 with up to buffer.length bytes, so unread bytes must be
     * copied out beforehand. At end of stream it throws and leaves pos and end as they were.
     */
    public final void fillBuf() throws IOException {
        int result = in.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }
}
