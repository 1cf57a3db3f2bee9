/*
 * Sizes an emoji replacement span so its height matches the text line. The scale is the paint's
 * ascent-to-descent span divided by the glyph height from the metadata, and the span's width is
 * the stored glyph width times that scale. getSize also records the scale in a field and copies
 * the paint's metrics to the caller.
 */
package com.ralrevel.common_eval_sdk.emoji;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;

public abstract class EmojiSpan extends ReplacementSpan {
    public final EmojiMetadata metadata;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public float scale = 1.0f;

    public EmojiSpan(EmojiMetadata emojiMetadata) {
        FragmentUtils.checkNotNull(emojiMetadata, "metadata cannot be null");
        this.metadata = emojiMetadata;
    }

    @Override
    public final int getSize(Paint paint, @SuppressLint({"UnknownNullness"}) CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(this.fontMetrics);
        Paint.FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        // Example: ascent -40 and descent 10 give 50; with a glyph height of 100 the scale is 0.5,
        // so a stored width of 120 returns 60.
        this.scale = (((float) Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent)) * 1.0f) / ((float) this.metadata.getWidth());
        this.metadata.getWidth();
        // The stored width is scaled and then truncated to whole pixels. If the field is absent,
        // the result is 0.
        short width = (short) (int) (this.metadata.getReader().width() * this.scale);
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt3 = this.fontMetrics;
            fontMetricsInt.ascent = fontMetricsInt3.ascent;
            fontMetricsInt.descent = fontMetricsInt3.descent;
            fontMetricsInt.top = fontMetricsInt3.top;
            fontMetricsInt.bottom = fontMetricsInt3.bottom;
        }
        return width;
    }
}
