/*
 * Rail item view that supplies the rail's own item layout and icon margin, and for one height mode
 * keeps the item at least as tall as the spec size.
 */
package com.ralrevel.common_eval_sdk.navrail;

import android.content.Context;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class NavRailItemView extends NavigationBarItemView {
    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    public NavRailItemView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        // In height mode 0 the larger of the measured height and the spec size wins: measured 40
        // against spec size 56 gives 56, measured 72 stays 72; the width is kept.
        if (mode == 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int max = Math.max(getMeasuredHeight(), size);
            setMeasuredDimension(getMeasuredWidthAndState(), View.resolveSizeAndState(max, heightMeasureSpec, 0));
        }
    }
}
