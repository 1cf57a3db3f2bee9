/*
 * Posts a confirm-received request for one auction order and passes the reply through a chain of
 * collectors. The nullable model flow goes through withFlow and filterTrueDefault.
 * NonNullModelCollector then drops null results and hands the rest to
 * ConfirmReceiptResultCollector, which shows the message and runs onConfirmed.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.common_eval_sdk.ext.requestNullableModel
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrueDefault
import com.ralrevel.common_eval_sdk.http.withFlow

// Sends the confirm-received request for [orderId]; non-null results are passed
// to [ConfirmReceiptResultCollector].
internal class ConfirmReceiptCoroutine(
    private val orderId: String,
    private val fragment: MineAuctionFragment,
    private val onConfirmed: () -> Unit,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The Continuation argument is ignored; this only delegates to the primary constructor.
     */
    constructor(orderId: String, fragment: MineAuctionFragment, onConfirmed: () -> Unit, c: kotlin.coroutines.Continuation<*>?) : this(orderId, fragment, onConfirmed)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        createRequest(
            "api/app/v1/auction/confirmReceivedVehicle",
            "auction_order_id" to orderId,
        ).requestNullableModel()
            .withFlow()
            .filterTrueDefault()
            .collect(
                NonNullModelCollector(
                    ConfirmReceiptResultCollector(fragment, onConfirmed)
                )
            )
    }
}
