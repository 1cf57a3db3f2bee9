/*
 * A suspend function of a CoroutineScope, usable wherever such a block is expected. Each call
 * builds a new AuctionRoomLoader for the layout and suspends until its load() ends.
 */
package com.ralrevel.common_eval_sdk.home

import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** One refresh of the home list: loads the page of auction rooms the layout asks for. */
class RefreshBlock(private val layout: PageRefreshLayout, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AuctionRoomLoader(layout).load()
}
