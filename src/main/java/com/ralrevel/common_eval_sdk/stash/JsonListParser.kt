/*
 * Turns each response model into one stash item list for the downstream collector. It parses with
 * Gson and, when a key is given, reads only that field of the data JSON. Every failure is logged
 * and sent on as null rather than thrown.
 */
package com.ralrevel.common_eval_sdk.stash

import com.ralrevel.common_eval_sdk.ext.logError
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.stash.data.StashItemInfo
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject

internal class JsonListParser(
    private val downstream: FlowCollector<ArrayList<StashItemInfo>?>,
    private val key: String?
) : FlowCollector<BaseModel?> {

    override suspend fun emit(value: BaseModel?) {
        var result: ArrayList<StashItemInfo>? = null
        if (value != null && value.data != null) {
            // Cleared when the data is not valid JSON, so the Gson step is skipped.
            var ok = true
            // With a key, only that field of the data object is parsed
            val data = if (key != null) {
                try {
                    JSONObject(value.data).optString(key)
                } catch (e: JSONException) {
                    e.logError("Http")
                    ok = false
                    null
                }
            } else value.data
            if (ok && data != null) {
                val type = StashItemListType().type
                try {
                    result = Gson().fromJson<ArrayList<StashItemInfo>>(data, type)
                } catch (e: Exception) {
                    e.logError("Http")
                }
            }
        }
        // Runs for every input, so a null value, null data or a parse error still produces exactly
        // one null emission.
        downstream.emit(result)
    }

}
