/*
 * Builds a bottom-anchored dialog that lists text rows above a cancel button. Callers chain
 * addItem and must call build before show, because show uses the dialog and content layout that
 * build creates. Each show rebuilds the rows from the stored items, and tapping a row runs its
 * action and then closes the dialog.
 */
package com.ralrevel.common_eval_sdk.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrevel.common_eval_sdk.model.ActionSheetItem
import com.ralrevel.common_eval_sdk.padding.toPx
import com.huitong.yunhuipai.R
import androidx.core.content.ContextCompat

class ActionSheet(private val context: Context) {
    private val items = ArrayList<ActionSheetItem>()
    /**
     * Assigned only in build, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    private val display: Display
    private lateinit var contentLayout: LinearLayout

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
    }

    fun build(): ActionSheet {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_action_sheet, null).run {
            // The minimum width is set to the display width in pixels so the sheet spans the whole
            // screen.
            minimumWidth = this@ActionSheet.display.width
            val topDivider: View = findViewById(R.id.v_divider)
            contentLayout = findViewById<LinearLayout>(R.id.ll_content)
            findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                dialog.dismiss()
            }

            this
        }

        // The window is set to full width, wrapped height and bottom-start gravity, with zero
        // offsets, so the sheet sits flush against the bottom edge.
        dialog = Dialog(context, R.style.ActionSheetDialogStyle).apply {
            setContentView(view)

            window?.run {
                setGravity(Gravity.BOTTOM or Gravity.START)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }

            window?.attributes?.run {
                x = 0
                y = 0

                // The changed attributes are assigned back, because edits to the attributes object
                // only take effect once they are set on the window.
                window?.attributes = this
            }
        }

        return this
    }

    /**
     * Returns this so calls can be chained; rows appear in the order they were added.
     */
    fun addItem(title: String, action: () -> Unit) = this.apply {
        items.add(ActionSheetItem(title, action))
    }

    fun show() {
        // Clearing first keeps repeated show calls from duplicating the rows.
        contentLayout.removeAllViews()
        for ((i, item) in items.withIndex()) {
            val itemView = TextView(context).apply {
                setTextColor(ContextCompat.getColor(context, R.color.text1))
                textSize = 16F
                text = item.title
                gravity = Gravity.CENTER
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48.toPx())
                // The item's action runs first, and only then is the dialog dismissed.
                setOnClickListener {
                    item.action.invoke()
                    dialog.dismiss()
                }
            }
            contentLayout.addView(itemView)

            val divider = View(context).apply {
                setBackgroundColor(Color.parseColor("#e5e5e5"))
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1.toPx())
            }
            // Dividers go only between rows: with three items, dividers follow rows 0 and 1, so no
            // divider follows the last row.
            if (i != items.size - 1) {
                contentLayout.addView(divider)
            }
        }

        dialog.show()
    }
}
