/*
 * Wraps whatever background the layout gave this TextView in a RippleDrawable with a translucent
 * black ripple, so presses show over the original look.
 */
package com.ralrevel.ht_auction.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button that shows a ripple over its own background when pressed. */
public class RippleTextView extends AppCompatTextView {
    public RippleTextView(Context context) { this(context, null); }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without being clickable, the view gets no pressed state and the ripple never shows.
        setClickable(true);
        Drawable background = getBackground();
        // The old background is both the content and the mask, so the ripple takes its shape; with
        // no background there is no content and no mask.
        setBackground(new RippleDrawable(ColorStateList.valueOf(0x33000000), background, background == null ? null : background.mutate()));
    }
}
