package com.ralrevel.common_eval_sdk.toast

import android.content.Context
import android.view.View

/** The toasts' own look: what view a toast shows. */
object ToastController {
    fun interface ViewFactory {
        fun createView(context: Context, toast: ToastRequest): View
    }
}

/** A toast to show: its text. */
class ToastRequest(val message: CharSequence?)
