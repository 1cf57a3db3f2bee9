/*
 * DrawerLayout subclass that replaces onMeasure and guards the touch handlers. Children without
 * gravity are measured as content at the full size, and all others as drawers by their own layout
 * size, with no count per edge. Touch handling stays DrawerLayout's, but an
 * IllegalArgumentException it throws is caught and the event reported as not handled.
 */
package com.ralrevel.common_eval_sdk.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout that allows more than one drawer on the same edge (the series panel and the model
 * panel both slide in from the end), and never crashes on a touch it cannot handle.
 */
public class LooseGravityLimitDrawerLayout extends DrawerLayout {
    public LooseGravityLimitDrawerLayout(Context context) {
        super(context);
    }

    public LooseGravityLimitDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures like DrawerLayout (content at the full size, drawers by their own size) without its
     * one-drawer-per-edge check.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever the mode, so an AT_MOST parent still gets its full
        // allowed size.
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.gravity == Gravity.NO_GRAVITY) {
                // Content fills the layout minus its margins, e.g. 1080 px wide with 16 px margins
                // on each side gives 1048 px.
                child.measure(MeasureSpec.makeMeasureSpec(width - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY));
            } else {
                // Drawers get the usual child spec from their margins, width and height, so a
                // fixed-width drawer keeps its width.
                child.measure(getChildMeasureSpec(widthMeasureSpec, lp.leftMargin + lp.rightMargin, lp.width),
                        getChildMeasureSpec(heightMeasureSpec, lp.topMargin + lp.bottomMargin, lp.height));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false lets the children keep the event.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
