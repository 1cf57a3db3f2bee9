/*
 * Keeps a radio button's compound drawables at a size fixed in XML by overriding
 * setCompoundDrawables. The constructor applies the drawables again once the size is known.
 */
package com.ralrevel.ht_auction.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.huitong.yunhuipai.R;

/** A radio button (bottom tab) whose compound drawables are drawn at drawableWidth x drawableHeight. */
public class SizeOfRadioButton extends AppCompatRadioButton {
    /**
     * In pixels, from the dimension attributes; e.g. 24dp at density 3 gives 72. Zero means no
     * size was given.
     */
    private final int drawableWidth;
    private final int drawableHeight;

    public SizeOfRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SizeOfRadioButton);
        drawableWidth = a.getDimensionPixelSize(R.styleable.SizeOfRadioButton_drawableWidth, 0);
        drawableHeight = a.getDimensionPixelSize(R.styleable.SizeOfRadioButton_drawableHeight, 0);
        a.recycle();
        // The super constructor sets the XML drawables before these fields are assigned, so at
        // that point both sizes read 0 and nothing was resized; setting them again here applies
        // the size.
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], d[2], d[3]);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        for (Drawable d : new Drawable[]{left, top, right, bottom}) {
            // Resizing needs both sizes; if either is 0, the drawables keep the bounds they came
            // with.
            if (d != null && drawableWidth > 0 && drawableHeight > 0) d.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
