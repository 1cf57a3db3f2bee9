/*
 * SpannableStringBuilder with fluent helpers that skip empty text, apply spans only to newly
 * appended text, and install the result in a TextView with link taps enabled.
 */
package com.ralrevel.common_eval_sdk.http;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public final class SpannableBuilder extends SpannableStringBuilder {
    /**
     * The same flags value is passed to setSpan for every span appendSpans applies.
     */
    public final int flags;

    public SpannableBuilder() {
        this.flags = 17;
    }

    public final SpannableBuilder appendText(CharSequence text) {
        if (text == null || text.length() == 0) {
            return this;
        }
        this.append(text);
        return this;
    }

    public final SpannableBuilder appendSpans(CharSequence text, Object... spans) {
        // Unlike appendText, a null text throws here instead of being skipped.
        if (text.length() == 0) {
            return this;
        }
        // start is read before appending, so each span covers exactly the new text: appending "ab"
        // to a 3-character builder spans 3 to 5.
        int start = super.length();
        this.append(text);
        for (Object span : spans) {
            this.setSpan(span, start, super.length(), this.flags);
        }
        return this;
    }

    public final void applyToTextView(TextView textView) {
        if (textView != null) {
            textView.setText(this);
        }
        if (textView != null) {
            // LinkMovementMethod is what routes taps to ClickableSpans such as LinkSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (textView != null) {
            // A transparent highlight keeps a colored flash from appearing on the tapped link.
            textView.setHighlightColor(0);
        }
    }
}
