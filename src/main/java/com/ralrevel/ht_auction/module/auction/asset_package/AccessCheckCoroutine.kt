/*
 * Asks the server whether the user may enter the given auction room. If so, it opens the detail
 * screen for the chosen package; if not, it shows the margin dialog with the server's reply.
 */
package com.ralrevel.ht_auction.module.auction.asset_package

import android.content.Intent
import com.ralrevel.common_eval_sdk.auctionoffer.MarginGuardDialog.showMarginDialog
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackageInfo

/**
 * 入场判断
 *
 * @param auctionRoomId 拍卖场id
 * @param activity 用于启动AssetPackageDetailActivity
 */
suspend fun AccessCheckCoroutine(auctionRoomId: Long, activity: AssetPackageListActivity, packageInfo: AssetPackageInfo) {
    val formData = arrayOf(
        "auction_room_id" to auctionRoomId,
    )
    // Only the room id is sent, and only the reply's status flag is checked before branching.
    val model = createRequest("api/app/v1/auction/isAccessAuctionRoom", *formData).getModel<String>()
    if (model.status) {
        val auction = packageInfo.auction
        val assetPackage = packageInfo.assetPackage
        Intent(activity, AssetPackageDetailActivity::class.java)
            .putExtra("auction_id", auction?.auctionId.toString())
            .putExtra("asset_package_id", assetPackage?.id.toString())
            .let { activity.startActivity(it) }
        return
    }

    // Reached only when the status is false; the whole reply model goes to the dialog.
    showMarginDialog(activity, model)
}
