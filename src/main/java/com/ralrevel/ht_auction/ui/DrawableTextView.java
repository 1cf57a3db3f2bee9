/*
 * Text view that resizes and tints its compound drawables from the drawableWidth, drawableHeight
 * and drawableTintColor attributes, and turns plain backgrounds into ripples. The constructor
 * reads the attributes, then pushes the drawables already set from XML through
 * setCompoundDrawables, which tints each one with tintDrawable and sizes it with setBounds. The
 * setLeft/Top/Right/BottomDrawable methods replace one side through setDrawables, which sizes but
 * does not tint and goes straight to the superclass.
 */
package com.ralrevel.ht_auction.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.ui2.RippleBackground;
import com.huitong.yunhuipai.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableTextView extends AppCompatTextView {
    /**
     * Pixel size for every compound drawable; -1 means the drawable's intrinsic size is used.
     */
    public int drawableWidth;
    public int drawableHeight;
    /**
     * Tint color; tintDrawable decides which values are skipped.
     */
    public int drawableTint;

    private void setBounds(Drawable drawable) {
        if (drawable == null) return;
        // With drawableWidth 48 and an unset height on a 24x24 icon, the bounds become 48 wide and
        // 24 high.
        int width = drawableWidth == -1 ? drawable.getIntrinsicWidth() : drawableWidth;
        int height = drawableHeight == -1 ? drawable.getIntrinsicHeight() : drawableHeight;
        drawable.setBounds(0, 0, width, height);
    }

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 is the default for all three and the fallback passed to each attribute read below.
        drawableWidth = drawableHeight = drawableTint = -1;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        float height = array.getDimension(R.styleable.DrawableTextView_drawableHeight, drawableHeight);
        float width = array.getDimension(R.styleable.DrawableTextView_drawableWidth, drawableWidth);
        drawableTint = array.getColor(R.styleable.DrawableTextView_drawableTintColor, drawableTint);

        // Rounds to the nearest pixel, e.g. 23.6 becomes 24; an unset -1 stays -1.
        drawableWidth = Math.round(width);
        drawableHeight = Math.round(height);
        array.recycle();

        // Drawables the super constructor set from XML are passed again through the override, so
        // they get the size and tint read above.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);

        // Built for its effect on this view from attrs; the instance is not kept.
        new RippleBackground(this, attrs);
    }

    public final void setDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        setBounds(left);
        setBounds(top);
        setBounds(right);
        setBounds(bottom);
        // Calls super directly, so drawables given here are sized but not tinted.
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setBackground(Drawable background) {
        Context context = getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // Null and RippleDrawable backgrounds pass through unchanged; any other background becomes
        // the content of a ripple with no mask, colored by the theme's colorControlHighlight or
        // the given fallback.
        if (background != null && !(background instanceof RippleDrawable)) {
            int defaultColor = FragmentUtils.resolveColor(context, android.R.attr.colorControlHighlight, 536870912);
            // The four colors pair in order with rippleColorStates: the first three get the
            // highlight color and the last gets 0, fully transparent.
            ColorStateList colorStateList = new ColorStateList(RippleBackground.rippleColorStates, new int[]{defaultColor, defaultColor, defaultColor, 0});
            background = new RippleDrawable(colorStateList, background, null);
        }
        super.setBackground(background);
    }

    public void setBottomDrawable(Drawable bottom) {
        Drawable[] drawables = getCompoundDrawables();
        setDrawables(drawables[0], drawables[1], drawables[2], bottom);
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // tintDrawable may return a wrapper, so each side is reassigned before its bounds are set
        // and it is handed to super.
        left = tintDrawable(left);
        setBounds(left);
        top = tintDrawable(top);
        setBounds(top);
        right = tintDrawable(right);
        setBounds(right);
        bottom = tintDrawable(bottom);
        setBounds(bottom);
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public final Drawable tintDrawable(Drawable drawable) {
        // -1 marks an unset tint and 0 is the tint before the constructor has read it (the super
        // constructor already sets the XML drawables), so neither is applied; every other color,
        // opaque ones included, is used as tint.
        if (drawable != null && drawableTint != -1 && drawableTint != 0) {
            // The tint goes on the wrapped drawable, which callers must use in place of the
            // original.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, drawableTint);
        }
        return drawable;
    }

    public void setLeftDrawable(Drawable left) {
        Drawable[] drawables = getCompoundDrawables();
        setDrawables(left, drawables[1], drawables[2], drawables[3]);
    }


    public void setRightDrawable(Drawable right) {
        Drawable[] drawables = getCompoundDrawables();
        setDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    public void setTopDrawable(Drawable top) {
        Drawable[] drawables = getCompoundDrawables();
        setDrawables(drawables[0], top, drawables[2], drawables[3]);
    }

}
