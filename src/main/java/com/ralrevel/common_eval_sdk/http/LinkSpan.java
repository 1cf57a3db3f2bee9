/*
 * Clickable text span that opens its URL in WebViewActivity and is drawn without an underline, in
 * a fixed hex color.
 */
package com.ralrevel.common_eval_sdk.http;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralrevel.ht_auction.module.web.WebViewActivity;

public final class LinkSpan extends ClickableSpan {
    public final String linkColor;
    public final Context context;
    public final String url;


    @Override
    public final void onClick(View widget) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widget, "widget");
        String s = this.url;
        // Clicks do nothing when the URL is null or empty or no context was given, so a span built
        // with missing data stays inert.
        if (!(s == null || s.length() == 0) && this.context != null) {
            WebViewActivity.Launcher launcher = WebViewActivity.Companion;
            Context context = this.context;
            // The companion launcher is also passed in as the first argument of its own start
            // call.
            launcher.start(launcher, context, this.url);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setUnderlineText(false);
        // The color string is parsed on every redraw; Color.parseColor throws
        // IllegalArgumentException on a malformed value.
        ds.setColor(Color.parseColor(this.linkColor));
    }

    public LinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
        this.linkColor = "#2a8cff";
    }
}
