/*
 * Wraps the fragment's page loading in the suspend block form a PageRefreshLayout task takes:
 * invoking it ignores the scope and passes the layout to AssetListFragment.loadAssetListPage.
 */
package com.ralrevel.ht_auction.module.auction.asset

import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the page the refresh layout asks for (queryVehicleInfo with the fragment's filters). */
class AssetRefreshTask(private val layout: PageRefreshLayout, private val fragment: AssetListFragment, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadAssetListPage(layout)
}
