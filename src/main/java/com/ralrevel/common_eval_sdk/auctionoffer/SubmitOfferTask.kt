/*
 * Posts one offer for the dialog's auction and applies the server's reply to the sheet.
 */
package com.ralrevel.common_eval_sdk.auctionoffer

import com.ralrevel.common_eval_sdk.http.awaitPost
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.ht_auction.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 出价（offerPrice）. Accepted: the sheet closes and its callback refreshes the page. Refused: the
 * server's reason shows in the sheet and the offer button works again.
 */
class SubmitOfferTask(private val dialog: AuctionOfferDialog, private val offer: Double, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = awaitPost(
            createRequest(
                "api/app/v1/auction/offerPrice",
                "auction_order_id" to dialog.auctionId,
                "price" to offer.toBigDecimal().stripTrailingZeros().toPlainString()
            )
        )
        if (model.status) {
            showToast(dialog.context, model.msg.takeUnless { it.isNullOrEmpty() } ?: "出价成功")
            // The new offer reaches the callback before the sheet is dismissed.
            dialog.dialogState?.onPriceChanged(offer)
            dialog.dismissAllowingStateLoss()
        } else {
            // An empty message is passed on as null.
            dialog.delegate.showError(model.msg.takeUnless { it.isNullOrEmpty() })
            dialog.delegate.setOfferClickable(true)
        }
    }
}
