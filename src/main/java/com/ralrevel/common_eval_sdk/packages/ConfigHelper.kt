/*
 * Wraps three GET requests that load city and brand data, home index entries and the app
 * configuration. Each is built with ApiClient.RequestBuilder, with the caller's lifecycle passed
 * to both its failure and success handler. Every handler returns early when the activity is null;
 * otherwise each response path calls httpLoading. Config failures set a shared flag on
 * AuctionAfterLoanFragment and open a retry dialog that calls loadConfig again, so the cycle
 * repeats until a config parses.
 */
package com.ralrevel.common_eval_sdk.packages

import android.app.Activity
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import com.ralrevel.common_eval_sdk.Constants
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.common_eval_sdk.model.AppConfig
import com.ralrevel.common_eval_sdk.model.BaseModel
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog
import com.ralrevel.common_eval_sdk.packages.auction.AuctionAfterLoanFragment
import com.ralrevel.common_eval_sdk.ui.CommonDialog
import com.ralrevel.common_eval_sdk.util.CommonUtils
import com.google.gson.reflect.TypeToken

object ConfigHelper {

    @JvmStatic
    fun loadCityBrandData(lifecycle: Lifecycle, activity: Activity?, httpLoading: () -> Unit) {
        // Reads the cached data version from CommonUtils storage, which is null when there is no
        // activity, and sends it as the dataVersion parameter.
        val dateVer = activity?.run { CommonUtils.getString(this, "data_ver") }
        ApiClient.RequestBuilder("api/app/v1/loan/getCityBrandInfo")
            .apply { params["dataVersion"] = dateVer }
            .FailWithLife(lifecycle) { _, _, _ -> httpLoading.takeIf { activity != null }?.invoke() }
            .SuccessWithLife(lifecycle) { onCityBrandDataLoaded(activity, httpLoading, dateVer, it) }
            .enqueueGet()
    }

    /**
     * Offers only the yes button; tapping it reruns loadConfig with the same arguments, which
     * shows the loading dialog again and opens another of these dialogs if that attempt also
     * fails.
     */
    private fun showConfigError(
            activity: Activity,
            lifecycle: Lifecycle,
            loadingDialog: LoadingDialog?,
            httpLoading: () -> Unit
    ) {
        CommonDialog.create(activity).also {
            it.titleView?.text = "获取贷后评估配置失败"
            it.messageView?.text = "请重新加载"
            it.hideNoButton()
            it.yesView?.text = "重试"
            it.yesListener = View.OnClickListener { loadConfig(lifecycle, activity, loadingDialog, httpLoading) }
        }.buildDialog().show()
    }

    /**
     * Failure handler for getHomeInfo; code, message and error are ignored, and nothing runs once
     * the activity is null.
     */
    @JvmStatic fun onHomeInfoFailure(
            activity: Activity?,
            loadingDialog: LoadingDialog?,
            httpLoading: () -> Unit,
            code: Int,
            message: String?,
            error: Throwable?
    ) {
        if (activity == null) return
        loadingDialog?.dismiss()
        httpLoading()
    }

    /**
     * Saves the three JSON sections and the new version only when the server's dataVersion differs
     * from the one sent. Example: sent "3" and received "3" returns early; received "4" overwrites
     * the stored sections and saves "4".
     */
    @JvmStatic fun onCityBrandDataLoaded(activity: Activity?, httpLoading: () -> Unit, dateVer: String?, it: String) {
        if (activity == null) return
        httpLoading()
        val bm = BaseModel(it)
        if (!bm.isSuccess(activity)) return
        val data = FragmentUtils.parseJsonObject(bm.data) ?: return
        // A null stored version never equals the optString result, so a first run with nothing
        // cached always saves the data.
        if (dateVer == data.optString("dataVersion")) {
            //已拿到最新数据，不用重拿
            return
        }
        CommonUtils.putString(activity, "data_citys", data.optJSONObject("cities").toString())
        CommonUtils.putString(activity, "data_brands", data.optJSONObject("cvBrands").toString())
        CommonUtils.putString(activity, "data_cv_brands", data.optJSONObject("pcBrands").toString())
        CommonUtils.putString(activity, "data_ver", data.optString("dataVersion"))
    }

    @JvmStatic
    fun getHomeInfo(
            lifecycle: Lifecycle, activity: Activity?, loadingDialog: LoadingDialog?, success: (List<HomeInfo>)
            -> Unit = {}, httpLoading: () -> Unit
    ) {
        // The dialog shown here is dismissed in both handlers, but only when the activity is still
        // non-null.
        loadingDialog?.show()
        ApiClient.RequestBuilder("api/app/v1/loan/getIndexInfo")
                .FailWithLife(lifecycle) { code, message, error ->
                    onHomeInfoFailure(activity, loadingDialog, httpLoading, code, message, error)
                }
                .SuccessWithLife(lifecycle) {
                    activity ?: return@SuccessWithLife
                    loadingDialog?.dismiss()
                    httpLoading()
                    val bm = BaseModel(it)
                    if (!bm.isSuccess(activity, false)) {
                        return@SuccessWithLife
                    }
                    // Stops when the first parse of bm.data yields null, so success is not called
                    // with a list built from missing data.
                    FragmentUtils.parseValue(bm.data) ?: return@SuccessWithLife
                    success(FragmentUtils.parseList(bm.data, object : TypeToken<List<HomeInfo>>() {}))
                }
                .enqueueGet()
    }

    /**
     * Both a network failure and a body that is unsuccessful or not a JSON object set the flag to
     * false and open the retry dialog.
     */
    @JvmStatic
    fun loadConfig(lifecycle: Lifecycle, activity: Activity?, loadingDialog: LoadingDialog?, httpLoading: () -> Unit) {
        loadingDialog?.show()
        ApiClient.RequestBuilder("api/app/v1/loan/getAppConfig")
                .FailWithLife(lifecycle) { _, _, _ ->
                    activity ?: return@FailWithLife
                    AuctionAfterLoanFragment.setAppConfigOK(false)
                    httpLoading()
                    loadingDialog?.dismiss()
                    showConfigError(activity, lifecycle, loadingDialog, httpLoading)
                }
                .SuccessWithLife(lifecycle) {
                    activity ?: return@SuccessWithLife
                    httpLoading()
                    loadingDialog?.dismiss()
                    val bm = BaseModel(it)
                    if (!bm.isSuccess(activity, false)
                            || FragmentUtils.parseJsonObject(bm.data) == null) {
                        AuctionAfterLoanFragment.setAppConfigOK(false)
                        showConfigError(activity, lifecycle, loadingDialog, httpLoading)
                        return@SuccessWithLife
                    }
                    AuctionAfterLoanFragment.setAppConfigOK(true)
                    // The cast throws if parseModel returns null or a different type.
                    Constants.appConfig = FragmentUtils.parseModel(bm.data, AppConfig::class.java) as AppConfig
                }
                .enqueueGet()
    }

    @Keep
    data class HomeInfo(
            val name: String = "",
            val count: Int,
            val unReadCount: Int,
            val type: Int
    )
}
