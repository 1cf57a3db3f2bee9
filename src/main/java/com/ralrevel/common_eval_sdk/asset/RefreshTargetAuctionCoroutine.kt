/*
 * Refreshes the live auction fields of a detail screen from freshTargetInfo. A failed status or
 * missing or unparsable data returns silently and leaves the screen as it was. It uses the mode
 * that loadAssetDetail stored for the price views.
 */
package com.ralrevel.common_eval_sdk.asset

import android.content.Intent
import com.ralrevel.common_eval_sdk.extensions.withNewTask
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.common_eval_sdk.ext.logError
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.MainActivity
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity
import com.ralrevel.ht_auction.module.auction.asset.data.TargetAuctionInfo
import com.ralrevel.ht_auction.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

suspend fun refreshTargetAuctionInfo(activity: AssetDetailActivity) {
    val result = createRequest(
        "api/app/v1/auction/freshTargetInfo",
        "auction_order_id" to activity.auctionId
    ).getModel<BaseModel>()

    if(!result.trueStatus()) {
        return
    }

    val data = result.data?.let { json ->
        val type = object : TypeToken<TargetAuctionInfo>() {}.type
        try {
            Gson().fromJson<TargetAuctionInfo>(json, type)
        } catch (e: Exception) {
            e.logError("Http")
            null
        }
    }

    if(data==null) {
        return
    }

    // Room status 1 leaves this screen's views untouched and opens MainActivity instead.
    if(data.auctionRoomStatus==1) {
        val intent = Intent(AppUtils.context(), MainActivity::class.java).withNewTask()
        AppUtils.context().startActivity(intent)
        return
    }

    activity.binding.auctionStatusView.setTargetInfo(data)

    // Uses the stored mode, since this response's room type is not read here.
    activity.updatePriceViews(activity.mode, data.startingPrice, data.myPrice, data.currentPrice)
    activity.binding.auctionInfoView.setTargetInfo(data)
}
