package com.ralrevel.common_eval_sdk.orderdetail

import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.ht_auction.module.order.OrderDetailActivity
import com.ralrevel.ht_auction.utils.AppUtils

internal suspend fun refreshUi(self: OrderDetailActivity) {
    // A missing "source" extra is sent as an empty string, so the request always carries both
    // parameters.
    val source = self.getIntent().getStringExtra("source");
    val request =
        createRequest("api/app/v1/auction/getAuctionOrderInfo", *arrayOf<Pair<String?, String?>?>(
            "auction_order_id" to self.auctionOrderId,
            "source" to (source ?: "")
        ));

    // Each raw response string is wrapped into a BaseModel before OrderInfoCollector sees it, and
    // a loading indicator shows while the flow runs.
    com.ralrevel.common_eval_sdk.b0.m.m(request).withFlowLoading(AppUtils.loadingHost(self))
        .collect(StringToModelCollector(OrderInfoCollector(self)));
}
