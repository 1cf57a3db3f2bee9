/*
 * Accumulates text and spans fluently and puts the result into a TextView; each span added with
 * text is attached over exactly that text, all with the same flag. buildAndSetClick also installs
 * LinkMovementMethod so clickable spans receive taps, and sets highlight color 0 so a pressed span
 * draws no background.
 */
package com.ralrevel.common_eval_sdk.packages.auction;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;


public final class SpanBuilder extends SpannableStringBuilder {
    /**
     * Flag passed to setSpan for every span; both constructors fix it to the same value.
     */
    private final int flag;

    public SpanBuilder() {
        this.flag = 17;
    }

    public SpanBuilder(CharSequence init) {
        super(init);
        this.flag = 17;
    }

    /**
     * charAt and length route through get and getLength, which call the superclass versions.
     */
    @Override
    public final char charAt(int index) {
        return this.get(index);
    }

    public char get(int index) {
        return super.charAt(index);
    }

    public int getLength() {
        return super.length();
    }

    @Override
    public final int length() {
        return getLength();
    }

    public final SpanBuilder add(CharSequence text) {
        // Null or empty text appends nothing and returns this, so calls can chain on optional
        // values.
        return text != null && text.length() != 0 ? (SpanBuilder) this.append(text) : this;
    }

    public final SpanBuilder add(char c) {
        this.append(c);
        return this;
    }

    public final SpanBuilder add(CharSequence text, Object... whats) {
        Intrinsics.checkNotNullParameter(whats, "whats");
        // With null or empty text no span is attached, even when whats is non-empty.
        if (text != null && text.length() != 0) {
            int start = this.length();
            this.append(text);
            Object[] spans = whats;
            int count = whats.length;

            for (int i = 0; i < count; ++i) {
                Object span = spans[i];
                // Each span covers from the old length to the new one: with 5 chars already
                // present, adding abc attaches every span over 5 to 8.
                this.setSpan(span, start, this.length(), this.flag);
            }

            return this;
        } else {
            return this;
        }
    }

    public final void build(TextView textView) {
        if (textView != null) {
            textView.setText((CharSequence) this);
        }

    }

    public final void buildAndSetClick(TextView textView) {
        this.build(textView);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (textView != null) {
            textView.setHighlightColor(0);
        }

    }
}
