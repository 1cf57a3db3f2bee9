/*
 * Fetches one page of message records for a business key and adds them to a paging layout. The
 * layout's current index is sent as the page number. A failed status shows the layout's error
 * state; otherwise the parsed list goes to the layout.
 */
package com.ralrevel.ht_auction.module.message

import com.ralrevel.common_eval_sdk.ext.logException
import com.ralrevel.common_eval_sdk.http.addDataWithCondition
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.ht_auction.module.message.data.MessageInfo
import com.drake.brv.PageRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MessageRecordLoader(
    private val businessKey: String,
    private val pageRefreshLayout: PageRefreshLayout
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(businessKey: String, pageRefreshLayout: PageRefreshLayout, c: kotlin.coroutines.Continuation<*>?) : this(businessKey, pageRefreshLayout)
    /**
     * Lets an instance be passed as a suspend block taking a CoroutineScope; the scope itself is
     * ignored.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()
    /**
     * The TypeToken subclass keeps the generic element type, so Gson builds MessageInfo items.
     */
    class MessageInfoListType : TypeToken<java.util.ArrayList<MessageInfo>>()

    suspend fun load() {
        val resp = createRequest(
                "api/app/v1/message/getMsgRecord",
                "business_key" to businessKey,
                "page_num" to pageRefreshLayout.index
            ).getModel()
        if (!resp.trueStatus()) {
            // The second argument is true only when the failed request was for page 1.
            pageRefreshLayout.showError(null, pageRefreshLayout.index == 1)
            return
        }
        // a malformed body is logged and treated as no data
        val list = resp.data?.let {
            try {
                Gson().fromJson<Any>(it, MessageInfoListType().type)
            } catch (e: Exception) {
                logException(e, "Http")
                null
            }
        } as ArrayList<MessageInfo>?
        pageRefreshLayout.addDataWithCondition(list, null)
    }
}
