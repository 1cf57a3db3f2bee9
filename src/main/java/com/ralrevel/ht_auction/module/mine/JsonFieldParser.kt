/*
 * Turns a flow of BaseModel responses into a flow of SafeGuardItem lists. Each upstream value is
 * unwrapped to its data JSON string and, when key is set, narrowed to that one field. Gson then
 * deserializes it, and the result goes to the wrapped collector. JSON and Gson failures are logged
 * under the "Http" tag rather than thrown.
 */
package com.ralrevel.ht_auction.module.mine

import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.mine.data.SafeGuardItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

class JsonFieldParser(
    private val downstream: FlowCollector<ArrayList<SafeGuardItem>?>,
    private val key: String?
) : FlowCollector<BaseModel?> {
    // Parses the model's data (or its `key` field) into a list; emits null when anything is missing or fails to parse.
    override suspend fun emit(value: BaseModel?) {
        val parsed = run {
            val source = value ?: return@run null
            val payload = source.data ?: return@run null
            val resolved = if (key != null) {
                try {
                    // A missing key makes optString return an empty string, not null, so that
                    // value still goes on to Gson.
                    JSONObject(payload).optString(key) ?: return@run null
                } catch (error: JSONException) {
                    FragmentUtils.logError(error, "Http")
                    return@run null
                }
            } else {
                payload
            }

            // The TypeToken subclass keeps the full ArrayList<SafeGuardItem> type that erasure
            // would otherwise drop, so Gson builds SafeGuardItem elements.
            val type: Type = SafeGuardListType().type
            try {
                Gson().fromJson<ArrayList<SafeGuardItem>?>(resolved, type)
            } catch (error: Exception) {
                FragmentUtils.logError(error, "Http")
                null
            }
        }
        // Each upstream value produces exactly one downstream emission, null included.
        downstream.emit(parsed)
    }

    class SafeGuardListType : TypeToken<ArrayList<SafeGuardItem>>()
}
