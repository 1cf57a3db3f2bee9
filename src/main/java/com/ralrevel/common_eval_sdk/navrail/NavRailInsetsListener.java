/*
 * Adds window insets to a navigation rail's padding whenever insets are dispatched. Top and bottom
 * padding grow only when that edge's padding flag on the rail is true, or, if the flag cannot be
 * read, when the rail fits system windows. The start edge always takes the side inset that matches
 * the layout direction, and the adjusted padding is then written back to the view.
 */
package com.ralrevel.common_eval_sdk.navrail;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

public final class NavRailInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final NavigationRailView railView;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding padding) {
        // A null flag, meaning the field could not be read, defers to the rail's fitsSystemWindows
        // setting; the bottom edge below follows the same rule.
        Boolean topOverride = systemWindowInsetsFlag("paddingTopSystemWindowInsets");
        boolean booleanValue;
        if (topOverride != null) {
            booleanValue = topOverride.booleanValue();
        } else {
            booleanValue = ViewCompat.getFitsSystemWindows(this.railView);
        }
        if (booleanValue) {
            // The inset is added to the padding value already held rather than replacing it.
            padding.top += windowInsets.getInsets(7).top;
        }
        Boolean bottomOverride = systemWindowInsetsFlag("paddingBottomSystemWindowInsets");
        boolean booleanValue2;
        if (bottomOverride != null) {
            booleanValue2 = bottomOverride.booleanValue();
        } else {
            booleanValue2 = ViewCompat.getFitsSystemWindows(this.railView);
        }
        if (booleanValue2) {
            padding.bottom += windowInsets.getInsets(7).bottom;
        }
        boolean rtl = ViewCompat.getLayoutDirection(view) == 1;
        int left = windowInsets.getSystemWindowInsetLeft();
        int right = windowInsets.getSystemWindowInsetRight();
        // Start maps to the right edge in right-to-left layouts: with left inset 0, right inset 48
        // and start 16, an RTL rail gets start 64 and an LTR one keeps 16.
        padding.start = (rtl ? right : left) + padding.start;
        padding.applyToView(view);
        // The insets are returned unchanged, so they still reach any later handling.
        return windowInsets;
    }

    /** The rail keeps its padding*SystemWindowInsets attributes in private fields, so they are read by name. */
    private Boolean systemWindowInsetsFlag(String field) {
        try {
            java.lang.reflect.Field f = NavigationRailView.class.getDeclaredField(field);
            f.setAccessible(true);
            // A reflective failure of any kind returns null; a primitive boolean field comes back
            // boxed, which satisfies the cast.
            return (Boolean) f.get(this.railView);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public NavRailInsetsListener(NavigationRailView navigationRailView) {
        this.railView = navigationRailView;
    }
}
