/*
 * Layout-change listener that links a RecyclerView's BindingAdapter to a PageRefreshLayout. On
 * each layout pass it adds the refresh layout's bind listener to the adapter's onBindViewHolders.
 */
package com.ralrevel.common_eval_sdk.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.drake.brv.PageRefreshLayout;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final View view;
    public final PageRefreshLayout refreshLayout;

    public LayoutChangeListener(View view, PageRefreshLayout refreshLayout) {
        this.view = view;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Uses the stored view rather than the callback argument; it must be a RecyclerView or the
        // cast below throws.
        View target = this.view;
        PageRefreshLayout layout = this.refreshLayout;

        int value = PageRefreshLayout.preloadIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "this$0");
        RecyclerView.Adapter adapter = ((RecyclerView) target).getAdapter();
        // A null or non-BindingAdapter adapter fails this check, so nothing is registered; the add
        // runs on every layout pass.
        if (adapter instanceof BindingAdapter) {
            ((BindingAdapter) adapter).onBindViewHolders.add(layout.onBindViewHolderListener);
        }
    }
}
