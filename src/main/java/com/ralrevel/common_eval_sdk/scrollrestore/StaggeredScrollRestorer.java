/*
 * Waits for one global layout pass and then applies a hover staggered grid layout manager's saved
 * scroll position and offset, if any. The position and offset live on the manager and are reset
 * here, so the restore happens only once per saved value.
 */
package com.ralrevel.common_eval_sdk.scrollrestore;

import android.view.ViewTreeObserver;

import com.drake.brv.layoutmanager.HoverStaggeredGridLayoutManager;

public final class StaggeredScrollRestorer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HoverStaggeredGridLayoutManager layoutManager;
    public final ViewTreeObserver observer;

    public StaggeredScrollRestorer(HoverStaggeredGridLayoutManager HoverStaggeredGridLayoutManager, ViewTreeObserver viewTreeObserver) {
        this.layoutManager = HoverStaggeredGridLayoutManager;
        this.observer = viewTreeObserver;
    }

    @Override
    public final void onGlobalLayout() {
        // Detaching first keeps this a single-use callback, because scrolling causes further
        // layout passes.
        this.observer.removeOnGlobalLayoutListener(this);
        if (this.layoutManager.pendingScrollPosition != -1) {
            HoverStaggeredGridLayoutManager HoverStaggeredGridLayoutManager = this.layoutManager;
            HoverStaggeredGridLayoutManager.scrollToPositionWithOffset(HoverStaggeredGridLayoutManager.pendingScrollPosition, HoverStaggeredGridLayoutManager.pendingScrollOffset);
            HoverStaggeredGridLayoutManager HoverStaggeredGridLayoutManager2 = this.layoutManager;
            // Resetting to -1 and Integer.MIN_VALUE clears the saved state, so a later restorer on
            // the same manager does nothing until a new position is saved.
            HoverStaggeredGridLayoutManager2.pendingScrollPosition = -1;
            HoverStaggeredGridLayoutManager2.pendingScrollOffset = Integer.MIN_VALUE;
        }
    }
}
