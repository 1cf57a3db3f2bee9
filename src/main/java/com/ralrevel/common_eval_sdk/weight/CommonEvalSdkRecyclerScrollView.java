/*
 * RecyclerView meant to sit inside an outer scroller: nested scrolling is off in both
 * constructors, and the parent's height limit is replaced.
 */
package com.ralrevel.common_eval_sdk.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for inside another scrolling list: it is as tall as all its rows and does not
 * scroll by itself.
 */
public class CommonEvalSdkRecyclerScrollView extends RecyclerView {
    public CommonEvalSdkRecyclerScrollView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public CommonEvalSdkRecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, so with AT_MOST the
        // height follows the rows instead of the parent.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
