/*
 * Shows a grid of workshop menu entries after the user's profile has been fetched. Each time the
 * fragment starts with a stored access token, it requests the user info, wraps the response, keeps
 * only successful results, and parses the payload into MineUserInfo with Gson. It then saves that
 * result and fills a four-column RecyclerView from menu JSON cached under the workShop key. Gson
 * failures inside the mapping step become null rather than errors, while other upstream failures
 * end in a toast.
 */
package com.ralrevel.common_eval_sdk.workshop

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrevel.common_eval_sdk.binding.FragmentWorkshopBinding
import com.ralrevel.common_eval_sdk.ktx.getString
import com.ralrevel.common_eval_sdk.ext.launchInLifecycle
import com.ralrevel.common_eval_sdk.ext.logError
import com.ralrevel.common_eval_sdk.ext.setGridLayoutManager
import com.ralrevel.common_eval_sdk.ext.toFlow
import com.ralrevel.common_eval_sdk.ext.userInfoStore
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.common_eval_sdk.padding.parseJsonList
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.mine.data.MineUserInfo
import com.ralrevel.ht_auction.module.workshop.data.WorkShopInfo
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.ralrevel.ht_auction.utils.getAppContext
import com.ralrevel.ht_auction.utils.scopeProvider
import com.ralrevel.ht_auction.utils.toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huitong.yunhuipai.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The suppression covers the cast of WorkshopListSetup to the adapter setup lambda type below.
 */
@Suppress("UNCHECKED_CAST")
class WorkShopFragment : Fragment(R.layout.fragment_workshop) {

    private val binding by viewBinding(FragmentWorkshopBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Without a stored access token, no request is made and the list is not set up for this
        // start.
        val token = getAppContext().getString("access_token", null)
        if (TextUtils.isEmpty(token)) {
            return
        }

        // This runs on every onStart, so returning to the fragment fetches the user info again.
        launchInLifecycle {
            createRequest("api/app/v1/login/getUserInfo")
                .toFlow()
                .withFlowLoading(scopeProvider(this@WorkShopFragment))
                .map {
                    BaseModel(it)
                }.filter {
                    // Responses with a false status are dropped, so collect and the list setup
                    // never run for them.
                    it.status
                }.map {
                    val type = MineUserInfoTypeToken().type
                    val data = it.data
                    if (data != null) {
                        try {
                            Gson().fromJson<MineUserInfo>(data, type)
                        } catch (e: Exception) {
                            logError(e, "Http")
                            null
                        }
                    } else {
                        null
                    }
                }.catch {
                    // This only sees exceptions thrown upstream of it; errors raised inside
                    // collect are not handled here.
                    getAppContext().toast("解析异常")
                }.collect {
                    userInfoStore.save(it)
                    val rvOpt = binding.rvOpt
                    rvOpt.setGridLayoutManager(4)
                    // A new adapter setup is applied on every successful collect.
                    val fSetupAdapter = rvOpt.setup(WorkshopListSetup(this@WorkShopFragment) as BindingAdapter.(RecyclerView) -> Unit)
                    // Menu entries are cached as JSON; an unparsable value yields an empty list.
                    val menus = getAppContext().getString("workShop", "{}")
                    val menuItems = menus.parseJsonList<WorkShopInfo>() ?: mutableListOf()
                    fSetupAdapter.models = menuItems
                }
        }
    }
}

/**
 * Subclassing TypeToken keeps the MineUserInfo type argument available to Gson at runtime.
 */
private class MineUserInfoTypeToken : TypeToken<MineUserInfo>()
