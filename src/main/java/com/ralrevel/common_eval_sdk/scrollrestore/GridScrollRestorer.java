/*
 * One-shot layout callback that reapplies a pending scroll position and offset on a hover grid
 * layout manager after the next global layout. It reads and then clears the pending fields that
 * the manager holds, so a saved position is applied at most once.
 */
package com.ralrevel.common_eval_sdk.scrollrestore;

import android.view.ViewTreeObserver;

import com.drake.brv.layoutmanager.HoverGridLayoutManager;

public final class GridScrollRestorer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HoverGridLayoutManager layoutManager;
    public final ViewTreeObserver observer;

    public GridScrollRestorer(HoverGridLayoutManager HoverGridLayoutManager, ViewTreeObserver viewTreeObserver) {
        this.layoutManager = HoverGridLayoutManager;
        this.observer = viewTreeObserver;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first makes the callback run once, even though the scroll below requests
        // another layout.
        this.observer.removeOnGlobalLayoutListener(this);
        if (this.layoutManager.pendingScrollPosition != -1) {
            HoverGridLayoutManager HoverGridLayoutManager = this.layoutManager;
            HoverGridLayoutManager.scrollToPositionWithOffset(HoverGridLayoutManager.pendingScrollPosition, HoverGridLayoutManager.pendingScrollOffset);
            HoverGridLayoutManager HoverGridLayoutManager2 = this.layoutManager;
            // The pair -1 and Integer.MIN_VALUE marks nothing pending, so a later check skips the
            // scroll.
            HoverGridLayoutManager2.pendingScrollPosition = -1;
            HoverGridLayoutManager2.pendingScrollOffset = Integer.MIN_VALUE;
        }
    }
}
