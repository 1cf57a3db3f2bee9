package com.ralrevel.common_eval_sdk.navrail;

import android.view.View;

import com.ralrevel.common_eval_sdk.compat.PropertyAnimator;
import com.ralrevel.common_eval_sdk.compat.ViewHelper;
import com.ralrevel.common_eval_sdk.compat.WindowInsetsData;
import com.ralrevel.common_eval_sdk.insets.InsetsHelper;
import com.google.android.material.navigationrail.NavigationRailView;

import java.util.WeakHashMap;

public final class NavRailInsetsListener implements InsetsHelper.OnApplyInsetsListener {
    public final NavigationRailView railView;

    @Override
    public final WindowInsetsData onApplyInsets(View view, WindowInsetsData windowInsets, InsetsHelper.RelativePadding padding) {
        Boolean topOverride = this.railView.j;
        boolean booleanValue;
        if (topOverride != null) {
            booleanValue = topOverride.booleanValue();
        } else {
            WeakHashMap<View, PropertyAnimator> animators = ViewHelper.animators;
            booleanValue = ViewHelper.SystemWindows.getFitsSystemWindows(this.railView);
        }
        if (booleanValue) {
            padding.top += windowInsets.getInsets(7).top;
        }
        Boolean bottomOverride = this.railView.k;
        boolean booleanValue2;
        if (bottomOverride != null) {
            booleanValue2 = bottomOverride.booleanValue();
        } else {
            WeakHashMap<View, PropertyAnimator> animators = ViewHelper.animators;
            booleanValue2 = ViewHelper.SystemWindows.getFitsSystemWindows(this.railView);
        }
        if (booleanValue2) {
            padding.bottom += windowInsets.getInsets(7).bottom;
        }
        WeakHashMap<View, PropertyAnimator> animators = ViewHelper.animators;
        boolean rtl = ViewHelper.Direction.getLayoutDirection(view) == 1;
        int left = windowInsets.getInsetLeft();
        int right = windowInsets.getInsetRight();
        padding.start = (rtl ? right : left) + padding.start;
        padding.applyToView(view);
        return windowInsets;
    }

    public NavRailInsetsListener(NavigationRailView navigationRailView) {
        this.railView = navigationRailView;
    }
}
