/*
 * Two callbacks: one when a view is ready, one on release.
 */
package com.ralrevel.common_eval_sdk.view

import android.view.View

/** Told when a view is ready for use and when it is released. */
interface ViewLifecycle {
    fun onViewReady(view: View)
    fun onRelease()
}
