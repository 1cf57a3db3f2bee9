/*
 * Gives a view a background that ripples on touch, using the view's XML attributes at
 * construction. A drawable found at index 4 of the app's View attributes is wrapped first. A
 * present android:background then replaces it, also wrapped. With neither, the theme's
 * selectableItemBackground is used unwrapped.
 */
package com.ralrevel.common_eval_sdk.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.huitong.yunhuipai.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.google.android.material.resources.MaterialAttributes;

public final class RippleBackground {
    public RippleBackground(View view, AttributeSet attrs) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        boolean hasCustomBackground = false;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.View);
            Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr…(attrs, R.styleable.View)");

            // A drawable here marks the background as custom, which makes the constructor skip the
            // theme fallback below.
            Drawable drawable = array.getDrawable(4);
            if (drawable != null) {
                view.setBackground(rippleFactory.wrapRipple(context,drawable));
                hasCustomBackground = true;
            }
            array.recycle();
        }

        // This lookup runs even when attrs is null; the value can then come only from the theme.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
        Intrinsics.checkNotNullExpressionValue(array,"context.obtainStyledAttr\u2026droid.R.attr.background))");
        // When both attributes are set, this later call overwrites the background taken from index
        // 4.
        if (array.hasValue(0)) {
            Drawable drawable = array.getDrawable(0);
            if (drawable != null) {
                view.setBackground(rippleFactory.wrapRipple(context,drawable));
            }
        } else if (!hasCustomBackground) {
            // resolve returns null when the theme lacks the attribute, and the view's background
            // is then set to null.
            TypedValue typedValue = MaterialAttributes.resolve(context, android.R.attr.selectableItemBackground);
            Drawable drawable = null;
            if (typedValue != null) {
                final int resourceId = typedValue.resourceId;
                drawable = ContextCompat.getDrawable(context, resourceId);
            }
            view.setBackground(drawable);
        }
        array.recycle();
    }
    public static final RippleFactory rippleFactory = new RippleFactory();

    public static final class RippleFactory {
        public final Drawable wrapRipple(Context context, Drawable drawable) {
            if (drawable instanceof RippleDrawable) {
                return drawable;
            }
            RippleDrawable rippleDrawable = null;
            int highLightColor = FragmentUtils.getThemeColor(context,android.R.attr.colorControlHighlight,0x20000000);
            int disabledColor = 0;
            int pressedColor = highLightColor;
            int focusColor = highLightColor;
            int hoverColor = highLightColor;
            // Colors pair with rippleColorStates by index. Pressed, focused and hovered get the
            // highlight color, and the final empty state set gets 0.
            int[] configColors = {pressedColor,focusColor,hoverColor,disabledColor};
            ColorStateList colorStateList = new ColorStateList(rippleColorStates,configColors);
            // The original drawable becomes the ripple's content. With a null mask, the ripple is
            // bounded by that content layer.
            rippleDrawable = new RippleDrawable(colorStateList,drawable, null);
            return rippleDrawable;
        }
    }

    /**
     * ColorStateList uses the first state set that matches. The empty set matches every state, so
     * it must stay last or it would hide the three before it.
     */
    public static final int[][] rippleColorStates = new int[][]{
            new int[]{ // pressed.
                    android.R.attr.state_pressed,
            },
            new int[]{ // focused.
                    android.R.attr.state_focused
            },
            new int[]{ // hovered.
                    android.R.attr.state_hovered
            },
            new int[]{},
    };
}
