/*
 * Turns each server model into a Gson-parsed list of ProvCityDist and passes it downstream, with
 * null standing for missing or unparseable data. When key is set, the list is taken from that
 * field of the data JSON object; otherwise the whole data string is parsed.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.common_eval_sdk.ext.logError
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.mine.data.ProvCityDist
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject

class CityDistCollector(private val downstream: FlowCollector<ArrayList<ProvCityDist>?>, private val key: String?) : FlowCollector<BaseModel?> {
    override suspend fun emit(value: BaseModel?) {
        var jsonString: String? = null
        if (value != null) {
            jsonString = value.data
            val k = key
            // The key lookup happens only when both data and key are non-null; optString turns a
            // non-string field, such as a JSON array, into its JSON text.
            if (jsonString != null && k != null) {
                jsonString = try {
                    val jsonObject = JSONObject(value.data)
                    jsonObject.optString(k)
                } catch (e: JSONException) {
                    // A malformed data object is logged under the tag "Http" and treated as no
                    // data.
                    e.logError("Http")
                    null
                }
            }
        }
        var result: ArrayList<ProvCityDist>? = null
        if (jsonString != null) {
            // The TypeToken supplies the full generic type, so Gson builds ProvCityDist elements
            // rather than untyped maps.
            val type = CityDistType().type
            result = try {
                Gson().fromJson<ArrayList<ProvCityDist>>(jsonString, type)
            } catch (e: Exception) {
                e.logError("Http")
                null
            }
        }
        // Exactly one value is emitted per input, even when parsing failed, so downstream sees
        // failures as null.
        downstream.emit(result)
    }
}
