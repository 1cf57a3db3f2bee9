/*
 * Fetches one page of asset packages for an auction room and hands the parsed list to the refresh
 * layout. The page number comes from the layout's index, and a failed status shows the error
 * state. Any parse problem is reported under the "Http" tag and leaves the list null.
 */
package com.ralrevel.ht_auction.module.auction.asset_package

import com.ralrevel.common_eval_sdk.http.addDataWithCondition
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.common_eval_sdk.util.fire
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackageInfo
import com.drake.brv.PageRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

/**
 * 加载标的列表
 *
 * @param auctionRoomId 拍卖场id
 * @param refreshLayout 刷新控制器
 */
suspend fun LoadPackageListCoroutine(auctionRoomId: Long, refreshLayout: PageRefreshLayout) {
    val formData = arrayOf(
        "auction_room_id" to auctionRoomId,
        "page_num" to refreshLayout.index,
    )
    val model = createRequest("api/app/v1/auction/getAssetPackageList", *formData).getModel<String>()
    if (!model.status) {
        // The second argument is true only on the first page, where index is 1.
        refreshLayout.showError(null, refreshLayout.index == 1)
        return
    }
    val data = model.data
    var packageList: List<AssetPackageInfo>? = null
    if (data != null) {
        val listString = try {
            JSONObject(data).optString("list")
        } catch (e: JSONException) {
            e.fire("Http")
            null
        }
        if (listString != null) {
            try {
                packageList = Gson().fromJson(listString, object : TypeToken<List<AssetPackageInfo>>() {
                }.type)
            } catch (e: Exception) {
                e.fire("Http")
            }
        }
    }

    // A null list is passed on as well, so addDataWithCondition handles empty and failed pages
    // too.
    refreshLayout.addDataWithCondition(packageList, null)
}
