/*
 * Loads one page of auction rooms into a paging refresh layout by requesting the room list with
 * the layout's current page index. A failed status shows the layout's error state; otherwise the
 * data's "list" field is parsed with Gson into rooms and handed to addDataWithCondition.
 */
package com.ralrevel.common_eval_sdk.home

import com.ralrevel.common_eval_sdk.http.addDataWithCondition
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.home.data.AuctionRoom
import com.drake.brv.PageRefreshLayout
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class AuctionRoomLoader(private val layout: PageRefreshLayout) {

    suspend fun load() {
        val request = createRequest("api/app/v1/auction/getAuctionRoomList", Pair("page_num", layout.index))
        val model = request.getModel()
        if (!model.trueStatus()) {
            // The second argument is true only when the failing page is the first one.
            layout.showError(null, layout.index == 1)
        } else {
            // Malformed data JSON is logged and becomes null, so Gson parsing is skipped.
            val listStr = model.data?.let {
                try {
                    JSONObject(it).optString("list")
                } catch (e: JSONException) {
                    FragmentUtils.logThrowable(e, "Http")
                    null
                }
            }
            val list = listStr?.let {
                try {
                    Gson().fromJson<List<AuctionRoom>>(it, RoomListTypeToken().type)
                } catch (e: Exception) {
                    FragmentUtils.logThrowable(e, "Http")
                    null
                }
            }
            // If any parsing step failed, this receives a null list.
            addDataWithCondition(layout, list, null)
        }
    }

}
