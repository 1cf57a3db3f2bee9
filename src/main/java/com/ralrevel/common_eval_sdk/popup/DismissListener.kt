/*
 * Each dismiss calls the action again, whatever closed the popup.
 */
package com.ralrevel.common_eval_sdk.popup

import android.widget.PopupWindow

/** Runs [action] whenever the popup closes (kind 1: the asset filter popup). */
class DismissListener(private val action: () -> Unit, private val kind: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() = action()
}
