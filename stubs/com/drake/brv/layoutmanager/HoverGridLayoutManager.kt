// Stand-in for BRV's HoverGridLayoutManager (com.drake.brv, not served here), written from the
// project's callers: a GridLayoutManager that keeps a scroll request made before its first layout.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Unlike BRV's class, which pins hover items to the top while scrolling, this stub lays out as a
 * plain GridLayoutManager.
 */
open class HoverGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    @JvmField var animateLayoutChanges = false
    @JvmField var pendingScrollPosition = RecyclerView.NO_POSITION
    @JvmField var pendingScrollOffset = Int.MIN_VALUE

    override fun supportsPredictiveItemAnimations() = animateLayoutChanges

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
