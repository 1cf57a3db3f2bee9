// Stand-in for BRV's DefaultDecoration (com.drake.brv, not served here), written from the project's
// callers: spaces (and paints, when a color is set) dividers between list or grid items.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /** [HORIZONTAL] lines between rows, [VERTICAL] lines between columns, [GRID] both. */
    @JvmField var orientation = HORIZONTAL
    /** Whether the first row/column and the last also get a divider on their outer edge. */
    @JvmField var startVisible = false
    @JvmField var endVisible = false
    @JvmField var color = Color.TRANSPARENT
    private var size = 1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Divider thickness in px, or in dp when [dp] is true. */
    fun setDivider(width: Int, dp: Boolean) {
        size = if (dp) Math.round(width * context.resources.displayMetrics.density) else width
    }

    private fun spanCount(parent: RecyclerView) = when (val lm = parent.layoutManager) {
        is GridLayoutManager -> lm.spanCount
        is StaggeredGridLayoutManager -> lm.spanCount
        else -> 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val span = if (orientation == GRID) spanCount(parent) else 1
        val column = position % span
        val row = position / span
        val lastRow = (count - 1) / span
        when (orientation) {
            VERTICAL -> {
                outRect.left = if (position == 0 && startVisible) size else 0
                outRect.right = if (position < count - 1 || endVisible) size else 0
            }
            GRID -> {
                if (startVisible || endVisible) {
                    outRect.left = size - column * size / span
                    outRect.right = (column + 1) * size / span
                } else {
                    outRect.left = column * size / span
                    outRect.right = size - (column + 1) * size / span
                }
                outRect.top = if (row > 0 || startVisible) size else 0
                outRect.bottom = if (row == lastRow && endVisible) size else 0
            }
            else -> {
                outRect.top = if (position == 0 && startVisible) size else 0
                outRect.bottom = if (position < count - 1 || endVisible) size else 0
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (Color.alpha(color) == 0) return
        paint.color = color
        val r = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            getItemOffsets(r, child, parent, state)
            val l = child.left.toFloat(); val t = child.top.toFloat()
            val rt = child.right.toFloat(); val b = child.bottom.toFloat()
            if (r.top > 0) canvas.drawRect(l - r.left, t - r.top, rt + r.right, t, paint)
            if (r.bottom > 0) canvas.drawRect(l - r.left, b, rt + r.right, b + r.bottom, paint)
            if (r.left > 0) canvas.drawRect(l - r.left, t, l, b, paint)
            if (r.right > 0) canvas.drawRect(rt, t, rt + r.right, b, paint)
        }
    }

    companion object {
        /**
         * Plain Int codes here, whereas BRV's orientation takes a DividerOrientation enum with
         * these three names.
         */
        const val HORIZONTAL = 1
        const val VERTICAL = 2
        const val GRID = 3
    }
}
