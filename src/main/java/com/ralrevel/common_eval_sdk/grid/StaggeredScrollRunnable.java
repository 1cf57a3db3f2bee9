/*
 * Runs once after a page is shown in a staggered grid. It turns the load module's autoLoad flag
 * back on when the list does not end within the screen, and never sets the flag to false.
 */
package com.ralrevel.common_eval_sdk.grid;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrevel.common_eval_sdk.loadmore.LoadMoreModule;

/**
 * After a page loads in a staggered grid: automatic loading of more comes back on only when the
 * last fully shown item is not the end of the list (the items fill the screen).
 */
public final class StaggeredScrollRunnable implements Runnable {
    private final RecyclerView.LayoutManager layoutManager;
    private final LoadMoreModule module;
    private final int mode;

    public StaggeredScrollRunnable(RecyclerView.LayoutManager layoutManager, LoadMoreModule module, int mode) {
        this.layoutManager = layoutManager;
        this.module = module;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The cast throws if the layout manager is not a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) layoutManager;
        // Gives one position per span, with -1 for a span that has no fully shown item.
        int[] positions = lm.findLastCompletelyVisibleItemPositions(new int[lm.getSpanCount()]);
        int last = -1;
        for (int p : positions) last = Math.max(last, p);
        // With 20 items and positions [10, 11], last + 1 is 12, not 20, so autoLoad is set; with
        // [18, 19] it is 20 and the flag is left alone.
        if (last + 1 != module.adapter.getItemCount()) module.autoLoad = true;
    }
}
