/*
 * Sends three loan-API GET requests through ApiClient's builder, parses each response body with
 * BaseModel and hands the result to caller lambdas. City/brand data is versioned: the cached
 * "data_ver" goes out as dataVersion, and a response with a different version overwrites three
 * cached JSON strings and then the version. A failure in that load shows a retry/exit dialog only
 * when no cached version exists, and retry calls loadCityBrandData again. The @JvmStatic functions
 * at the end unwrap Ref.BooleanRef and View callbacks, then run the same private steps.
 */
package com.ralrevel.common_eval_sdk.packages.auction

import android.app.Activity
import android.view.View
import kotlin.jvm.internal.Ref

import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.common_eval_sdk.model.BaseModel
import com.ralrevel.common_eval_sdk.ui.CommonDialog
import com.ralrevel.common_eval_sdk.util.CommonUtils

import java.util.HashMap

import org.json.JSONObject
import com.google.gson.reflect.TypeToken

object BaseInfoHelper {
    @JvmStatic
    fun createOrder(activity: Activity?, params: HashMap<String, String>, success: (JSONObject) -> Unit = {}, fail: (Int, String) -> Unit = { _, _ -> }) {
        // Transport errors always reach fail with -1 whatever the status code, while server-side
        // rejections reach fail through parseCreateOrderResponse with the model's own code.
        ApiClient.RequestBuilder("api/app/v1/loan/createOrder")
            .addParams(params)
            .withError { statusCode, errorMsg, throwable ->
                fail(-1, errorMsg)
            }
            .withSuccess { json ->
                parseCreateOrderResponse(activity, success, fail, json)
            }
            .enqueueGet()
    }

    @JvmStatic
    fun getCommercialVehicleType(activity: Activity?, success: (List<BusiTypeBean>) -> Unit = {}) {
        // Errors are swallowed, so on failure the success lambda is simply never called.
        ApiClient.RequestBuilder("api/app/v1/loan/getCommercialVehicleType")
            .withError { _, _, _ -> }
            .withSuccess { json ->
                parseCommercialVehicleTypes(activity, success, json)
            }
            .enqueueGet()
    }

    @JvmStatic
    fun loadCityBrandData(activity: Activity) {
        // Null here means nothing has been cached yet, and that null is still sent as dataVersion.
        val lastVersion = CommonUtils.getString(activity, "data_ver")
        // With cached data present, a failed refresh is not reported to the user
        var isResult = false
        if (lastVersion != null) {
            isResult = true
        }
        ApiClient.RequestBuilder("api/app/v1/loan/getCityBrandInfo")
            .addParam("dataVersion", lastVersion)
            .withError { statusCode, responseString, throwable ->
                onLoadCityBrandError(isResult, activity, statusCode, responseString, throwable)
            }
            .withSuccess {
                saveCityBrandData(activity, lastVersion, isResult, it)
            }
            .enqueueGet()
    }

    /**
     * The empty branch is the cached case: errors pass silently and the old cache stays in use.
     */
    private fun onLoadCityBrandError(isResult: Boolean, activity: Activity, statusCode: Int, responseString: String?, throwable: Throwable?) {
        if (isResult) {
        } else {
            showLoadError(activity)
        }
    }

    private fun saveCityBrandData(activity: Activity, lastVersion: String?, isResult: Boolean, body: String) {
        val model = BaseModel(body)
        if (model.isSuccess(activity)) {
            val data = FragmentUtils.toJsonObject(model.data)
            if (data != null) {
                val version = data.optString("dataVersion")
                // Equal versions leave the cache untouched. For example, stored "5" and response
                // "5" write nothing, while stored "5" and response "6" rewrite all four keys.
                if (lastVersion == version) {
                } else {
                    CommonUtils.putString(activity, "data_citys", data.optJSONObject("cities").toString())
                    CommonUtils.putString(activity, "data_brands", data.optJSONObject("cvBrands").toString())
                    CommonUtils.putString(activity, "data_cv_brands", data.optJSONObject("pcBrands").toString())
                    // The version is written after the three datasets, so a later call compares
                    // against the version whose data was just stored.
                    CommonUtils.putString(activity, "data_ver", data.optString("dataVersion"))
                }
            } else {
                // A success response without a readable data object counts as a load failure.
                if (isResult) {
                } else {
                    showLoadError(activity)
                }
            }
        } else {
            if (isResult) {
            } else {
                showLoadError(activity)
            }
        }
    }

    private fun showLoadError(activity: Activity) {
        // Each failure builds a new dialog. Retry rereads data_ver, so a retry after a partly
        // successful load still uses whatever is cached by then.
        CommonDialog.create(activity).run {
            titleView?.text   = "获取城市车型信息失败"
            messageView?.text = "请重新加载"
            noView?.text      = "退出"
            yesView?.text     = "重试"
            setNoListener { activity.finish() }
            setYesListener {
                loadCityBrandData(activity)
            }
            buildDialog()
        }.show()
    }

    @JvmStatic fun parseCommercialVehicleTypes(activity: Activity?, success: (List<BusiTypeBean>) -> Unit, body: String) {
        // With a null activity the method returns before parsing and no callback fires.
        activity ?: return
        val model = BaseModel(body)
        if (model.isSuccess(activity, false)) {
            // The data is checked before parseObject runs, so an empty or unparsable payload never
            // reaches success.
            if (FragmentUtils.parseDataOrNull(model.data) != null) {
                val dataList: List<BusiTypeBean> = FragmentUtils.parseObject(
                    model.data,
                    object : TypeToken<List<BusiTypeBean>>() {})

                success(dataList)
            }
        }
    }

    @JvmStatic fun parseCreateOrderResponse(activity: Activity?, success: (JSONObject) -> Unit, fail: (code: Int, msg: String) -> Unit, body: String) {
        // A null activity means neither success nor fail is invoked.
        activity ?: return
        val model = BaseModel(body)
        if (model.isSuccess(activity, false)) {
            val data = FragmentUtils.toJsonObject(model.data)
            success(data)
        } else {
            // The message is read from the raw body's "msg" field, and the fixed default text is
            // used when that field is absent.
            fail(model.code, FragmentUtils.readStringField(body, "msg") ?: "创建订单失败")
        }
    }

    // Entry points of the shared callbacks (callback3, callbacks, listener, loadmore, vincamera,
    // selectcar): the same steps as the lambdas above.

    /** createOrder failure: the caller's fail gets -1 and the message. */
    @JvmStatic fun handleFailure(fail: (Int, String) -> Unit, code: Int, msg: String?, throwable: Throwable?) = fail(-1, msg ?: "")

    /** getCommercialVehicleType failure: nothing to show. */
    @JvmStatic fun ignoreError(code: Int, msg: String?, throwable: Throwable?) {}

    /** City/brand data loaded: [isResult] tells whether a cached version exists. */
    @JvmStatic fun obtainAuctionId(activity: Activity, lastVersion: String?, isResult: Ref.BooleanRef, body: String) =
        saveCityBrandData(activity, lastVersion, isResult.element, body)

    /**
     * The BooleanRef is read at call time, so its current element decides whether the dialog
     * appears.
     */
    @JvmStatic fun onLoadCityBrandError(isResult: Ref.BooleanRef, activity: Activity, code: Int, msg: String?, throwable: Throwable?) =
        onLoadCityBrandError(isResult.element, activity, code, msg, throwable)

    /** "重试" of the load-error dialog. */
    @JvmStatic fun onViewClick(activity: Activity, view: View) = loadCityBrandData(activity)

    /** "退出" of the load-error dialog. */
    @JvmStatic fun finishActivity(activity: Activity, view: View) = activity.finish()
}
