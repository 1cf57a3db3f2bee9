/*
 * Creates its LoadingDialog eagerly, tied to the given context for as long as the holder lives.
 */
package com.ralrevel.common_eval_sdk.support

import android.content.Context
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog

/** What the mine tab keeps per context: the loading dialog of its first load. */
class ContextHelper(context: Context) {
    @JvmField val loading = LoadingDialog(context)
}
