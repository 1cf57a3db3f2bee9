/*
 * Checks with the server whether the user may enter the auction room held in
 * pendingArgs["auction_id"]. On success it opens AssetDetailActivity, and otherwise it passes the
 * failed result to showMarginDialog.
 */
package com.ralrevel.ht_auction.module.auction.asset

import android.content.Intent
import com.ralrevel.common_eval_sdk.auctionoffer.MarginGuardDialog.showMarginDialog
import com.ralrevel.common_eval_sdk.http.awaitPost
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.ht_auction.module.auction.asset.data.AssetsInfo

suspend fun AssetListFragment.checkAuctionAccess(asset: AssetsInfo) {
    val result = awaitPost(
        createRequest(
            "api/app/v1/auction/isAccessAuctionRoom",
            "auction_room_id" to pendingArgs["auction_id"]
        )
    )
    if (result.status) {
        val context = requireContext()
        val auction = asset.auction
        // The detail page gets its id from the asset's own auction, not from the room id that was
        // checked.
        context.startActivity(
            Intent(context, AssetDetailActivity::class.java)
                .putExtra("auction_id", (auction?.auctionId).toString())
        )
        return
    }
    showMarginDialog(requireContext(), result)
}
