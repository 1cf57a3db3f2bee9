/*
 * Refreshes the auction target info on the asset detail screen. refreshTarget requests fresh
 * target data and stops silently on failure. It opens MainActivity when the room status is 1, and
 * otherwise hands the info to the auction status view. RefreshTargetCoroutine wraps this call as a
 * suspend function taking a CoroutineScope.
 */
package com.ralrevel.common_eval_sdk.assetdetail

import android.content.Intent
import com.ralrevel.common_eval_sdk.ext.wrapIntent
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.fromJson
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.MainActivity
import com.ralrevel.ht_auction.module.auction.asset.data.TargetAuctionInfo
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageAssetDetailActivity
import com.ralrevel.ht_auction.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun AssetPackageAssetDetailActivity.refreshTarget() {
    val str = "api/app/v1/auction/freshTargetInfo".createRequest(
        "auction_order_id" to auctionId
    ).getModel<BaseModel>()
    // Both a false status and null or unparsed data return without touching the view.
    val info = if (!str.trueStatus()) {
        return
    } else str.data?.fromJson<TargetAuctionInfo>() ?: return

    if (info.auctionRoomStatus == 1) {
        // The intent is started from the context returned by AppUtils rather than the activity,
        // and the status view is not updated on this path.
        val intent = Intent(AppUtils.getContext(), MainActivity::class.java).wrapIntent()
        AppUtils.getContext().startActivity(intent)
        return
    }
    binding.auctionStatusView.setTargetInfo(info)
}

/** Java's form of [refreshTarget], for launching with a loading dialog. */
class RefreshTargetCoroutine(private val activity: AssetPackageAssetDetailActivity, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, so the call runs in whatever context the caller launches it in.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.refreshTarget()
}
