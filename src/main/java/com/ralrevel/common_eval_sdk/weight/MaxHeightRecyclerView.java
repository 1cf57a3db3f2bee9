/*
 * Shows a RecyclerView whose height can be capped by a maxHeight layout attribute: onMeasure swaps
 * the incoming height spec for an at-most spec of that size when it is positive.
 */
package com.ralrevel.common_eval_sdk.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.huitong.yunhuipai.R;

public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight = 0;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension gives pixels, or -1/-2 for match_parent/wrap_content; those, like a
        // missing attribute leaving 0, keep the height uncapped.
        this.maxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, this.maxHeight);
        array.recycle();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightRecyclerView);
        this.maxHeight = obtainStyledAttributes.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, this.maxHeight);
        obtainStyledAttributes.recycle();
    }

    /**
     * Instances made in code keep maxHeight 0 unless the public field is set.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.maxHeight > 0) {
            // The parent's spec is replaced, not combined: with maxHeight 300 the list is at most
            // 300 pixels even when the parent offers exactly 500.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
