/*
 * A suspend function object that calls fragment.checkAuctionAccess for the item captured at
 * construction each time it is invoked.
 */
package com.ralrevel.ht_auction.module.auction.asset

import com.ralrevel.ht_auction.module.auction.asset.data.AssetsInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A tapped asset: checks room access (isAccessAuctionRoom), then opens its detail or the margin dialog. */
class AssetClickTask(private val fragment: AssetListFragment, private val item: AssetsInfo, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Runs inside the caller's coroutine and finishes when checkAuctionAccess does.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.checkAuctionAccess(item)
}
