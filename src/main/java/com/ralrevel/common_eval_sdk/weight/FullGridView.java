/*
 * Shows a GridView that measures all of its content height and reports no focus and refuses focus
 * requests.
 */
package com.ralrevel.common_eval_sdk.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class FullGridView extends GridView {
    public FullGridView(Context context) {
        super(context);
    }

    public FullGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean isFocused() {
        return false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An at-most height of 536870911 is large enough that the grid measures every row instead
        // of fitting the parent's height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
    }

    @Override
    public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return false;
    }
}
