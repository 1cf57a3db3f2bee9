/*
 * Fetches the user profile from the getUserInfo endpoint, then caches it, re-initialises the
 * auction SDK and sets up the main tab bar. GetUserInfoCoroutine wraps the suspend extension so
 * the activity can pass it as a coroutine body. The extension's flow wraps each response in
 * BaseModel, drops responses whose status is false, parses data into MineUserInfo and hands the
 * result to the collector. The collector calls saveUserInfo before building SDK parameters from
 * cached preferences and before reading the ViewBindings tab flags.
 */
package com.ralrevel.common_eval_sdk.messaging

import android.util.Log
import android.view.View
import com.ralrevel.common_eval_sdk.views.ViewBindings
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.withFlow
import com.ralrevel.common_eval_sdk.init.AuctionParams
import com.ralrevel.common_eval_sdk.init.AuctionSdk
import com.ralrevel.common_eval_sdk.log.LogConfig
import com.ralrevel.common_eval_sdk.ktx.getBoolean
import com.ralrevel.common_eval_sdk.ktx.getString
import com.ralrevel.common_eval_sdk.ext.logError
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.data.Constants
import com.ralrevel.ht_auction.module.MainActivity
import com.ralrevel.ht_auction.module.mine.data.MineUserInfo
import com.ralrevel.ht_auction.utils.context
import com.ralrevel.ht_auction.utils.showToast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huitong.yunhuipai.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** Java entry (MainActivity launches it as a coroutine body): runs [getUserInfo]. */
class GetUserInfoCoroutine(private val activity: MainActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored, so this instance behaves the same as one built from
     * the activity alone.
     */
    constructor(activity: MainActivity, c: kotlin.coroutines.Continuation<*>?) : this(activity)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.getUserInfo()
}

suspend fun MainActivity.getUserInfo() {
    ViewBindings.prepareRequest(createRequest("api/app/v1/login/getUserInfo"))
        .withFlow()
        .map { BaseModel(it) }
        .filter { it.status }
        .map {
            var info: MineUserInfo? = null
            it.data?.let { data ->
                try {
                    // A parse failure is logged and leaves info null, so the collector can receive
                    // null instead of the flow failing.
                    info = Gson().fromJson(data, object : TypeToken<MineUserInfo>() {}.type)
                } catch (e: Exception) {
                    e.logError("Http")
                }
            }
            info
        }
        .catch {
            // catch only sees exceptions from the steps above it (request, BaseModel, filter and
            // map); an exception thrown inside collect is not handled here.
            context().showToast("解析异常")
        }
        .collect {
            // it is null when data was absent or failed to parse.
            ViewBindings.saveUserInfo(it)

            // Re-initialise the auction SDK with the cached user data
            val builder = AuctionParams.Builder()
                .setUserTel(getString(context(), "tel", null) ?: "")
                .setUserId(getString(context(), "user_id", null) ?: "")
                .setUserName(getString(context(), "user_name", null) ?: "")
                .setUserAvatar(getString(context(), "user_avatar", null) ?: "")
                .setAccessToken(getString(context(), "access_token", null) ?: "")
            // Dev mode is on only for an internal build whose stored dev_is_fortest flag is true,
            // and the flag defaults to true when unset. For example, a fresh internal install runs
            // in dev mode, while a non-internal build never does.
            val isFortest = Constants.isInternalApk() && getBoolean(
                context(),
                "dev_is_fortest",
                true
            )
            if (LogConfig.enabled) {
                Log.d("SpCache", "isFortest: $isFortest")
            }
            AuctionSdk.getInstance().init(builder.isDev(isFortest).build())

            // When no tab flag is set, the mine tab is shown and checked, but no tab's visibility
            // is changed.
            if (!ViewBindings.hasHome() && !ViewBindings.hasAfterLoan() && !ViewBindings.hasMessage() && !ViewBindings.hasMine()) {
                showFragment(R.id.tab_mine)
                binding.tabMine.isChecked = true
            } else {
                // Each tab button is shown or removed according to its own flag, independently of
                // the others.
                binding.tabHome.visibility = if (ViewBindings.hasHome()) View.VISIBLE else View.GONE
                binding.tabAfterLoan.visibility =
                    if (ViewBindings.hasAfterLoan()) View.VISIBLE else View.GONE
                binding.flMessage.visibility =
                    if (ViewBindings.hasMessage()) View.VISIBLE else View.GONE
                binding.tabMine.visibility = if (ViewBindings.hasMine()) View.VISIBLE else View.GONE
                // Order sets the default tab: home, then after-loan, then message, then mine; the
                // first one present wins. A tab that the intent names (a shortcut, a link) stays.
                when {
                    intent.getStringExtra("index") != null -> Unit
                    ViewBindings.hasHome() -> {
                        showFragment(R.id.tab_home)
                        binding.tabHome.isChecked = true
                    }
                    ViewBindings.hasAfterLoan() -> {
                        showFragment(R.id.tab_after_loan)
                        binding.tabAfterLoan.isChecked = true
                    }
                    ViewBindings.hasMessage() -> {
                        showFragment(R.id.tab_message)
                        binding.tabMessage.isChecked = true
                    }
                    ViewBindings.hasMine() -> {
                        showFragment(R.id.tab_mine)
                        binding.tabMine.isChecked = true
                    }
                }
            }

        }
}
