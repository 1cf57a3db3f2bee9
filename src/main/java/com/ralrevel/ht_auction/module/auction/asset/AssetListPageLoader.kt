/*
 * Loads one page of the asset list into the fragment's PageRefreshLayout. It posts the page index,
 * a fixed page size of 20 and the fragment's pendingArgs, then parses the "list" array in the
 * response into AssetsInfo objects.
 */
package com.ralrevel.ht_auction.module.auction.asset

import com.ralrevel.common_eval_sdk.http.addDataWithCondition
import com.ralrevel.common_eval_sdk.http.await
import com.ralrevel.common_eval_sdk.http.createRequest
import com.google.gson.Gson
import com.ralrevel.common_eval_sdk.ext.logException
import com.ralrevel.ht_auction.module.auction.asset.data.AssetsInfo
import com.drake.brv.PageRefreshLayout
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

suspend fun AssetListFragment.loadAssetListPage(page: PageRefreshLayout) {
    val request = createRequest(
        "api/app/v1/vehicle/queryVehicleInfo",
        "page_num" to page.index,
        "page_size" to 20
    )
    request.addParams(pendingArgs)
    val result = request.callPost().await()
    if (!result.status) {
        // Page 1 shows the error as a failed refresh, and later pages show it as a failed
        // load-more.
        page.showError(refresh = page.index == 1)
        return
    }
    // A parse failure at either step is logged under the "Http" tag and leaves the list null; it
    // does not throw.
    val list = result.data?.let { data ->
        val json = try {
            JSONObject(data).optString("list")
        } catch (e: JSONException) {
            logException(e, "Http")
            null
        }
        json?.let {
            try {
                // The TypeToken subclass keeps the element type, so Gson builds AssetsInfo objects
                // rather than untyped maps.
                Gson().fromJson<ArrayList<AssetsInfo>>(it, AssetListTypeToken().type)
            } catch (e: Exception) {
                logException(e, "Http")
                null
            }
        }
    }
    page.addDataWithCondition(list, null)
}
