/*
 * Ignores its view; serves as a do-nothing click listener.
 */
package com.ralrevel.ht_auction.module.order

import android.view.View

internal object EmptyViewAction : (View) -> Unit {
    override fun invoke(it: View) {}
}
