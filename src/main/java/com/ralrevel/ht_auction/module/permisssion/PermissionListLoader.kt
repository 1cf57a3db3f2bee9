/*
 * Fetches the permission list from the server and feeds it into a paging refresh layout. load
 * posts the device type with the activity's auth token and passes filterTrue a block that shows
 * the layout's error view. It parses the "list" field of the response data into Permission objects
 * with Gson, puts the "title" field into the activity's text view, then appends the items or shows
 * the empty state. The class is itself a suspend function of a CoroutineScope, so it can be handed
 * over as such a lambda.
 */
package com.ralrevel.ht_auction.module.permisssion

import com.ralrevel.common_eval_sdk.http.addDataWithCondition
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrue
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.common_eval_sdk.util.CommonUtils
import com.ralrevel.ht_auction.module.permisssion.data.Permission
import com.ralrevel.ht_auction.utils.AppUtils
import com.drake.brv.PageRefreshLayout
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class PermissionListLoader(
    private val activity: PermissionActivity,
    private val layout: PageRefreshLayout,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(activity: PermissionActivity, layout: PageRefreshLayout, c: kotlin.coroutines.Continuation<*>?) : this(activity, layout)
    /**
     * Ignores the scope and simply runs load.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()
    companion object {
        private const val DEVICE_TYPE_ANDROID = "1"
        private const val API_PERMISSION_LIST = "api/app/v1/common/getSystemAuthorityList"
    }

    /**
     * Sends any value, exceptions included, to the shared logger under the "Http" tag.
     */
    private fun log(message: Any?) {
        FragmentUtils.logMessage(message.toString(), "Http")
    }

    suspend fun load() {
        createRequest(
            API_PERMISSION_LIST,
            "device_type" to DEVICE_TYPE_ANDROID
        ).post().withFlowLoading(
            AppUtils.getAuthToken(activity)
        ).filterTrue {
            layout.showError()
        }.collect { response ->
            val permissionList = response.data?.let { data ->
                try {
                    // Null data, malformed JSON or a list Gson cannot map are logged and turned
                    // into null, which the elvis below replaces with an empty list.
                    JSONObject(data).optString("list")?.let { json ->
                        Gson().fromJson(json, PermissionListType().type) as List<Permission>?
                    }
                } catch (e: JSONException) {
                    log(e)
                    null
                } catch (e: Exception) {
                    log(e)
                    null
                }
            } ?: emptyList()
            // 获取title
            val title = CommonUtils.getJsonField(response.data, "title")
            // Falls back to an empty string, so the view is cleared rather than showing "null".
            activity.getBinding().run {
                textView.setText(title ?: "")
            }
            // An empty list shows the layout's empty state.
            if (permissionList.isNotEmpty()) {
                layout.addDataWithCondition(permissionList, false)
            } else {
                layout.showEmpty()
            }
        }
    }
}
