/*
 * Handles the reply to the pickup-details save. On a true status, an order whose auction
 * orderStatus is 1 gets a pay request posted for the same auction order ID, and that reply is
 * collected by the SDK's OrderStatusCollector. Any other successful order reloads the screen, and
 * a false status does nothing.
 */
package com.ralrevel.ht_auction.module.order

import com.ralrevel.common_eval_sdk.common.AppExt
import com.ralrevel.common_eval_sdk.http.HttpKt
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo
import com.ralrevel.ht_auction.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

internal class OrderStatusCollector(
    private val info: OrderDetailInfo,
    private val activity: OrderDetailActivity
) : FlowCollector<Any?> {

    override suspend fun emit(baseModel: Any?) {
        // The value must be a BaseModel; null or any other type fails the cast.
        if ((baseModel as BaseModel).status) {
            // A null auction or any status other than 1 takes the refresh path.
            if (info.auction?.orderStatus == 1) {
                val getRequest = HttpKt.postWithParams("api/app/v1/auction/pay", "auction_order_id" to activity.auctionOrderId)
                val loadingFlow = HttpKt.withLoading(AppExt.toModelFlow(getRequest), AppUtils.loadingDialog(activity))
                val resultFlow = HttpKt.withErrorHandling(loadingFlow)

                // The fully qualified name picks the SDK collector of the same simple name, not
                // this class.
                resultFlow.collect(com.ralrevel.common_eval_sdk.orderdetail.OrderStatusCollector(activity))

            } else {
                activity.refresh()
            }
        }
    }
}
