/*
 * A click handler for the auction bottom bar that builds and shows the offer sheet with the bar's
 * auction id, the price and the room type.
 */
package com.ralrevel.common_eval_sdk.adapter

import android.view.View
import androidx.core.os.bundleOf
import com.ralrevel.common_eval_sdk.auctionoffer.AuctionOfferDialog
import com.ralrevel.ht_auction.ui.AuctionBottomBar

/**
 * “去出价”/“修改” on the bottom bar while bidding is open ([status] 3): opens the offer sheet for the
 * bar's auction with the prices of [status]; the sheet reports an accepted offer to the bar's callback.
 */
class StatusClickListener(
    private val bar: AuctionBottomBar,
    private val status: AuctionBottomBar.BottomBarStatus,
    private val auctionStatus: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A bar with no activity ignores the click.
        val activity = bar.activity ?: return
        // Any other auction status ends the click. So does a sheet already added under the same
        // tag, so repeated taps open only one sheet.
        if (auctionStatus != 3 || activity.supportFragmentManager.findFragmentByTag("AuctionOfferPriceDialog") != null) return
        AuctionOfferDialog().apply {
            arguments = bundleOf(
                "auction_type" to if (status.roomType == 2) 2 else 1,
                "auction_id" to bar.auctionId,
                "auction_price" to status.price
            )
            dialogState = bar.statusCallback
        }.show(activity.supportFragmentManager, "AuctionOfferPriceDialog")
    }
}
