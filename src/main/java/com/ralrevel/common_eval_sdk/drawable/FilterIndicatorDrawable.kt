/*
 * Draws a filled triangle that follows the view's enabled and selected states. onStateChange
 * copies the two flags and asks for a redraw only when one of them changed. draw then picks the
 * colour and the direction of the point from those flags. The size is fixed in the constructor and
 * reported back as the intrinsic size.
 */
package com.ralrevel.common_eval_sdk.drawable

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The small triangle after a filter tab's text: grey while the tab has no options, dark when it
 * can be opened, orange and pointing up while its popup is open (selected).
 */
class FilterIndicatorDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    /**
     * Starts enabled and unselected until the first state arrives.
     */
    private var enabled = true
    private var selected = false

    init {
        val density = Resources.getSystem().displayMetrics.density
        // 8 by 5 dp converted to pixels with the system density, truncated: at density 2.75 that
        // gives 22 by 13.
        setBounds(0, 0, (8 * density).toInt(), (5 * density).toInt())
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Disabled is checked first, so a tab that is disabled and also selected stays grey.
        paint.color = when {
            !enabled -> 0xFFCCCCCC.toInt()
            selected -> 0xFFFF6600.toInt()
            else -> 0xFF333333.toInt()
        }
        path.reset()
        // Selected puts the base along the bottom edge with the tip at top centre; otherwise the
        // base runs along the top and the tip sits at bottom centre.
        if (selected) {
            path.moveTo(b.left.toFloat(), b.bottom.toFloat()); path.lineTo(b.right.toFloat(), b.bottom.toFloat())
            path.lineTo(b.exactCenterX(), b.top.toFloat())
        } else {
            path.moveTo(b.left.toFloat(), b.top.toFloat()); path.lineTo(b.right.toFloat(), b.top.toFloat())
            path.lineTo(b.exactCenterX(), b.bottom.toFloat())
        }
        path.close()
        canvas.drawPath(path, paint)
    }

    /**
     * Must be true, or the view never passes its state to onStateChange.
     */
    override fun isStateful() = true

    override fun onStateChange(state: IntArray): Boolean {
        val e = android.R.attr.state_enabled in state
        val s = android.R.attr.state_selected in state
        // Returning false when nothing changed tells the view that no redraw is needed.
        if (e == enabled && s == selected) return false
        enabled = e
        selected = s
        invalidateSelf()
        return true
    }

    /**
     * The intrinsic size follows the bounds, so a later setBounds also changes what the view
     * measures.
     */
    override fun getIntrinsicWidth() = bounds.width()
    override fun getIntrinsicHeight() = bounds.height()
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
