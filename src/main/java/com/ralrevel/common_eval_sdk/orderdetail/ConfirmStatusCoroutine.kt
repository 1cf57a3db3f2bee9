/*
 * Posts a receipt confirmation for an auction order, then shows the message of each non-null model
 * in the response flow on the order detail screen and runs the success callback. The class is a
 * suspending function of a coroutine scope whose invocation just runs confirm, and results pass
 * through NullFilterCollector before ConfirmResultCollector.
 */
package com.ralrevel.common_eval_sdk.orderdetail

import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrueDefault
import com.ralrevel.common_eval_sdk.http.withFlow
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.order.OrderDetailActivity
import com.ralrevel.ht_auction.utils.ScopeProvider
import kotlinx.coroutines.flow.FlowCollector

class ConfirmStatusCoroutine(
    private val auctionOrderId: String,
    private val activity: OrderDetailActivity,
    private val onSuccess: () -> Unit
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the continuation argument and builds the same object as the primary constructor.
     */
    constructor(auctionOrderId: String, activity: OrderDetailActivity, onSuccess: () -> Unit, c: kotlin.coroutines.Continuation<*>?) :
        this(auctionOrderId, activity, onSuccess)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = confirm()

    // Confirms that the vehicle of the order was received, then shows the returned message.
    suspend fun confirm() {
        val result = createRequest(
            "api/app/v1/auction/confirmReceivedVehicle",
            Pair("auction_order_id", auctionOrderId)
        ).post().withFlow().filterTrueDefault()
        // Null models are dropped here, so ConfirmResultCollector only receives non-null values.
        result.collect(NullFilterCollector(ConfirmResultCollector(activity, onSuccess)))
    }

    class ConfirmResultCollector(
        private val activity: OrderDetailActivity,
        private val onSuccess: () -> Unit
    ) : FlowCollector<BaseModel> {
        override suspend fun emit(value: BaseModel) {
            ScopeProvider.showMessage(activity, value.msg)
            // Runs after the message is shown, once for each model that reaches this collector.
            onSuccess()
        }
    }
}
