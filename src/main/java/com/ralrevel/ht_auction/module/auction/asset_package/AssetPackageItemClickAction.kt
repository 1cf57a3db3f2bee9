/*
 * Handles a tap on an asset package row by starting the room access check in the activity's
 * lifecycleScope, so the check is cancelled if the activity is destroyed.
 */
package com.ralrevel.ht_auction.module.auction.asset_package

import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackageInfo
import kotlinx.coroutines.launch

/** A tapped package: checks room access (isAccessAuctionRoom) before its detail opens. */
class AssetPackageItemClickAction(private val activity: AssetPackageListActivity, private val auctionRoomId: Long) :
    (BindingAdapter.BindingViewHolder, AssetPackageInfo) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, item: AssetPackageInfo) {
        // AccessCheckCoroutine receives the room id, the activity and the tapped package; the
        // holder is not needed.
        activity.lifecycleScope.launch { AccessCheckCoroutine(auctionRoomId, activity, item) }
    }
}
