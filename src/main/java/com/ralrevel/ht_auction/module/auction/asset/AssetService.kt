/*
 * Fetches an auction room's filter options as a cold flow, so each collection sends its own
 * getFilterItem request. The answer's data is parsed into AssetFilters and wrapped in Filters.
 * Callers then read the lists through the extension properties below, which rename numberPlates,
 * parkCity and leaseType to the parameter names they filter by.
 */
package com.ralrevel.ht_auction.module.auction.asset

import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.fromJson
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.ht_auction.module.auction.asset.data.AssetFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Requests of the asset list screen. */
object AssetService {
    /** 筛选项（getFilterItem）：emits once when the answer succeeds and parses, nothing otherwise. */
    fun loadFilters(auctionRoomId: Long): Flow<Filters> = flow {
        val model = createRequest("api/app/v1/vehicle/getFilterItem", "auction_room_id" to auctionRoomId).getModel()
        // Both a failed status and null data give null here, which leaves the flow to complete
        // empty; a collector waiting for one value gets none.
        val filters = if (model.trueStatus()) model.data?.fromJson<AssetFilters>() else null
        if (filters != null) emit(Filters(filters))
    }

    class Filters(val data: AssetFilters)
}

/** The filter lists under the request parameter names they filter by. */
val AssetFilters.plateAbbr get() = numberPlates
val AssetFilters.cityId get() = parkCity
val AssetFilters.lease get() = leaseType
