/*
 * Fetches message categories over HTTP and hands the parsed groups to a paging refresh layout. A
 * failed status shows the layout's error state. Otherwise the data's "list" field is decoded with
 * Gson, and the result, possibly null, goes to addDataWithCondition.
 */
package com.ralrevel.common_eval_sdk.message

import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.common_eval_sdk.http.addDataWithCondition
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.ht_auction.module.message.data.MessageGroup
import com.drake.brv.PageRefreshLayout
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson

class MessageGroupLoader(private val layout: PageRefreshLayout) {

    suspend fun load() {
        val model =
            createRequest("api/app/v1/message/getMsgCategory").getModel()
        // The error view's flag is true only when layout.index is 1, the first page.
        if (!model.trueStatus()) {
            layout.showError(null, layout.index == 1)
            return
        }
        var list: ArrayList<MessageGroup>? = null
        // A null data body or malformed JSON leaves groupJson null, so list stays null.
        val groupJson = model.data?.let {
            try {
                JSONObject(it).optString("list")
            } catch (e: JSONException) {
                FragmentUtils.logError(e, "Http")
                null
            }
        }
        if (groupJson != null) {
            list = try {
                Gson().fromJson<ArrayList<MessageGroup>?>(groupJson, MessageGroupListType().type)
            } catch (e: Exception) {
                FragmentUtils.logError(e, "Http")
                null
            }
        }
        layout.addDataWithCondition(list, false)
    }


}
