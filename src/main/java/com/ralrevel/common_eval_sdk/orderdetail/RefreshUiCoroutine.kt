/*
 * Loads the order shown by OrderDetailActivity and pipes the response into the renderer. refreshUi
 * posts the order id and source and shows loading while the call runs. Each raw string then passes
 * through StringToModelCollector into OrderInfoCollector.
 */
package com.ralrevel.common_eval_sdk.orderdetail

import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.ht_auction.module.order.OrderDetailActivity
import com.ralrevel.ht_auction.utils.AppUtils

internal suspend fun refreshUi(self: OrderDetailActivity) {
    // A missing source extra is sent as an empty string rather than left out.
    val source = self.getIntent().getStringExtra("source");
    val request =
        createRequest("api/app/v1/auction/getAuctionOrderInfo", *arrayOf<Pair<String, Any?>>(
            "auction_order_id" to self.auctionOrderId,
            "source" to (source ?: "")
        ));

    request.post().withFlowLoading(AppUtils.loadingHost(self))
        .collect(StringToModelCollector(OrderInfoCollector(self)));
}

/** Loads the order shown by the screen as a coroutine body (OrderDetailActivity.refresh). */
internal class RefreshUiCoroutine(private val activity: OrderDetailActivity, c: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshUi(activity)
}
