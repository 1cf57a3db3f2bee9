package com.ralrevel.common_eval_sdk.debug

import android.view.View

/** Names of views for log messages. */
object ViewNames {
    /** The id name of [view] ("UNKNOWN" when it has none). */
    @JvmStatic
    fun nameOf(view: View): String = try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "UNKNOWN" }
}
