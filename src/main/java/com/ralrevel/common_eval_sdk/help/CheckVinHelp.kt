/*
 * Sends a VIN as a GET parameter to the identifyVin endpoint. Answers go to VinCheckCallback along
 * with the activity and both callbacks, and a failed request calls fail with its message or, when
 * that is null, a fixed prompt.
 */
package com.ralrevel.common_eval_sdk.help

import android.app.Activity
import androidx.annotation.Keep
import com.privetor.retrofit.interfaces.Failure
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.vin.VinCheckCallback

/**
 * Looks up brand and series of a 17-character VIN (loan/identifyVin).
 */
object CheckVinHelp {
    @JvmStatic
    fun identifyVin(activity: Activity, vin: String, success: (VinData) -> Unit, fail: (CharSequence) -> Unit) {
        val request = ApiClient.RequestBuilder("api/app/v1/loan/identifyVin").addParam("vin", vin)
        request.successCallback = VinCheckCallback(activity, success, fail)
        request.failureCallback = Failure { _, msg, _ -> fail(msg ?: "请输入正确的车架号") }
        request.enqueueGet()
    }

    @Keep
    data class VinData(
        val brandId: Int? = 0,
        val brandName: String? = "",
        val seriesId: Int? = 0,
        val seriesName: String? = ""
    )
}
