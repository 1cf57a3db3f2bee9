/*
 * Gives Gson the reflective Type of OrderDetailInfo for parsing order responses.
 */
package com.ralrevel.common_eval_sdk.orderdetail

import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo
import com.google.gson.reflect.TypeToken

internal class OrderInfoTypeToken() : TypeToken<OrderDetailInfo?>() {
}
