/*
 * Writer that turns written text into debug log lines under the tag FragmentManager, one Log.d
 * call per completed line.
 */
package com.ralrevel.common_eval_sdk.fragment;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public StringBuilder buffer;
    public final String tag;

    public LogWriter() {
        this.tag = "FragmentManager";
        this.buffer = new StringBuilder(128);
    }

    public final void flushBuffer() {
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            StringBuilder sb = this.buffer;
            sb.delete(0, sb.length());
        }
    }

    @Override
    public final void write(char[] cArr, int i, int i2) {
        // Example: writing ab, a newline, then cd logs "ab" and keeps "cd" buffered until the next
        // newline, flush or close; newlines are never logged, and back-to-back newlines log
        // nothing because an empty buffer is skipped.
        for (int i3 = 0; i3 < i2; i3++) {
            char c = cArr[i + i3];
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }
}
