/*
 * Returns the photo folder path for an order id by delegating to FileSizeFormatter. @JvmStatic
 * lets Java call it as SdkCache.picDir.
 */
package com.ralrevel.common_eval_sdk.cache

import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter

/** Where the evaluation module keeps an order's photos. */
object SdkCache {
    @JvmStatic
    fun picDir(orderId: String): String = FileSizeFormatter.instance.getOrderDir(orderId)
}
