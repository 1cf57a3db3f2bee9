/*
 * Fetches the server time and checks the device location setting. loadServerTime hands a GET to
 * CommonUtils.runOnThread. A successful body is stored in Constants.serverTime and passed to ok.
 * When the response is unsuccessful or the request fails, ok receives System.currentTimeMillis()
 * instead.
 */
package com.ralrevel.common_eval_sdk.packages

import android.content.Context
import android.provider.Settings
import com.privetor.retrofit.interfaces.Failure
import com.privetor.retrofit.interfaces.Success
import com.ralrevel.common_eval_sdk.Constants
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.init.AuctionSdk
import com.ralrevel.common_eval_sdk.model.BaseModel
import com.ralrevel.common_eval_sdk.util.CommonUtils

object PublicLogic {

    @JvmStatic
    fun loadServerTime(context: Context, ok: ((Long) -> Unit)? = null) {
        CommonUtils.runOnThread {
            ApiClient.RequestBuilder("api/app/v1/loan/getLocalTime").apply {
                successCallback = Success { onServerTimeResponse(context, ok, it) }
                failureCallback = Failure { code, message, error ->
                    onServerTimeError(
                            ok, code, message, error
                    )
                }
            }.enqueueGet()
        }
    }

    private fun onServerTimeResponse(
            context: Context,
            ok: ((Long) -> Unit)?, it: String
    ) {
        val bm = BaseModel(it)
        if (bm.isSuccess(context, false)) {
            // toLong throws NumberFormatException if data is not a plain integer, and then ok is
            // never called.
            Constants.serverTime = bm.data.toLong()
            ok?.invoke(Constants.serverTime)
        } else {
            ok?.invoke(System.currentTimeMillis())
        }
    }

    private fun onServerTimeError(
            ok: ((Long) -> Unit)?,
            code: Int,
            message: String?,
            error: Throwable?
    ) {
        ok?.invoke(System.currentTimeMillis())
    }

    fun isLocationEnabled(context: Context): Boolean {
        // Starts at 0, the value of LOCATION_MODE_OFF, so a missing setting is reported as
        // disabled.
        var locationMode = 0
        try {
            locationMode =
                    Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }

    fun updateServerTime() {
        // On failure this callback writes the local clock into Constants.serverTime; on success it
        // rewrites the value onServerTimeResponse just stored.
        loadServerTime(AuctionSdk.getInstance().context) {
            Constants.serverTime = it
        }
    }
}
