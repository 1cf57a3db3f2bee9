// Stand-in for BRV's HoverStaggeredGridLayoutManager (com.drake.brv, not served here), written from
// the project's callers: a StaggeredGridLayoutManager that keeps a scroll request made before its
// first layout.
package com.drake.brv.layoutmanager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Unlike BRV's class, which pins hover items while scrolling, this stub is a plain
 * StaggeredGridLayoutManager.
 */
open class HoverStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {
    @JvmField var pendingScrollPosition = RecyclerView.NO_POSITION
    @JvmField var pendingScrollOffset = Int.MIN_VALUE

    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        if (childCount == 0) { pendingScrollPosition = position; pendingScrollOffset = offset }
        super.scrollToPositionWithOffset(position, offset)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        pendingScrollPosition = RecyclerView.NO_POSITION
        pendingScrollOffset = Int.MIN_VALUE
    }
}
