/*
 * Parses an HTTP header block from a buffered source into okhttp Headers, one header per line,
 * stopping at the first blank line. One size budget in limit starts at 262144 and shrinks by each
 * line's character count. Every readHeaders call on the same instance draws on that one allowance.
 */
package com.ralrevel.common_eval_sdk.http2;


import java.io.IOException;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okio.BufferedSource;

public final class HeaderReader {
    public final BufferedSource source;
    public long limit;

    public HeaderReader(BufferedSource source) {
        this.source = source;
        this.limit = 262144;
    }

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            long maxLength = limit;
            // readUtf8LineStrict throws an EOFException when no line break appears within the
            // remaining budget.
            String line = source.readUtf8LineStrict(maxLength);
            limit -= line.length();
            if (line.length() == 0) {
                return builder.build();
            }
            // The search starts at index 1 so a leading colon is not taken as the separator:
            // "Host: a" splits at 4, while ":status" has no later colon and falls to the next
            // branch.
            int i = StringsKt.indexOf(line, ':', 1, false);
            if (i != -1) {
                String substring = line.substring(0, i);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                String value = line.substring(i + 1);
                Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.String).substring(startIndex)");
                okhttp3.internal.Internal.instance.addLenient(builder, substring, value);
            } else if (line.charAt(0) == ':') {
                String value = line.substring(1);
                Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.String).substring(startIndex)");
                okhttp3.internal.Internal.instance.addLenient(builder, "", value);
            } else {
                okhttp3.internal.Internal.instance.addLenient(builder, "", line);
            }
        }
    }
}
