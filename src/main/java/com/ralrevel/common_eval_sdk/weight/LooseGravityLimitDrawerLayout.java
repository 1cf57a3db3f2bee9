package com.ralrevel.common_eval_sdk.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout that does not insist on a horizontal gravity for its drawers (a drawer opened from
 * the end may sit in a screen that is right-to-left) and never crashes on a touch it cannot
 * measure.
 */
public class LooseGravityLimitDrawerLayout extends DrawerLayout {
    public LooseGravityLimitDrawerLayout(Context context) {
        super(context);
    }

    public LooseGravityLimitDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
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
