/*
 * Fetches the filter options for one auction room and fills four filter views on the asset list
 * screen, one per option group, each through setupFilterView.
 */
package com.ralrevel.common_eval_sdk.asset

import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.fromJson
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.auction.asset.AssetListActivity
import com.ralrevel.ht_auction.module.auction.asset.data.AssetFilters

internal suspend fun AssetListActivity.loadFilters(auctionRoomId: Long) {
    val response = "api/app/v1/vehicle/getFilterItem"
        .createRequest(
            "auction_room_id" to auctionRoomId
        ).getModel<BaseModel>()
    // A false status, null data or a null parse result returns silently and leaves every filter
    // view as it was.
    if (response.status) {
        val filters = response.data?.fromJson<AssetFilters>()
        filters ?: return
        setupFilterView(binding.tvCarPlate, filters.numberPlates)
        setupFilterView(binding.tvCarLocation, filters.parkCity)
        setupFilterView(binding.tvLeaseMode, filters.leaseType)
        setupFilterView(binding.tvCarType, filters.usingProperty)
    }
}
