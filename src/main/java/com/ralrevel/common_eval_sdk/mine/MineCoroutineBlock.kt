package com.ralrevel.common_eval_sdk.mine

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.ralrevel.common_eval_sdk.callbacks2.ViewBindings
import com.ralrevel.common_eval_sdk.http.await
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.padding.ViewExtKt
import com.ralrevel.common_eval_sdk.support.ContextHelper
import com.ralrevel.ht_auction.module.mine.AddressListActivity
import com.ralrevel.ht_auction.module.mine.data.MineUserInfo
import com.ralrevel.ht_auction.module.mine.data.MineUserPermission
import com.google.gson.Gson
import com.huitong.yunhuipai.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the user's profile and permissions (getUserInfo) and binds the mine tab: name, avatar,
 * margin, follows, and the entries the user may use (my bids by status, my orders, margin,
 * follows, addresses, manual, contact). The first load shows the loading dialog, a pull to refresh
 * only the refresh indicator.
 */
open class MineCoroutineBlock(private val fragment: MineFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: MineFragment, c: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        val refresh = fragment.binding.refreshLayout
        val loading = (fragment.viewModelLazy.value as ContextHelper).loading
        if (!refresh.isRefreshing) loading.show()
        val model = try {
            createRequest("api/app/v1/login/getUserInfo").post().await()
        } finally {
            loading.hide()
            refresh.isRefreshing = false
        }
        if (!model.trueStatus() || fragment.view == null) return
        val gson = Gson()
        val info = try { gson.fromJson(model.data, MineUserPermission::class.java) } catch (e: Exception) { null } ?: return
        try { ViewBindings.saveUserInfo(gson.fromJson(model.data, MineUserInfo::class.java)) } catch (e: Exception) { }
        bind(info)
    }

    private fun bind(info: MineUserPermission) {
        val b = fragment.binding
        b.tvName.text = info.userRealName
        Glide.with(fragment).load(info.avatar).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).circleCrop().into(b.ivHead)
        b.tvPrice.text = "${info.margin?.ifBlank { null } ?: "0"}元"
        b.tvFocus.text = info.follower?.ifBlank { null } ?: "0"
        b.groupPrice.visibility = visible(info.hasMargin)
        b.groupFocus.visibility = visible(info.hasFollow)
        b.vBtnBg.visibility = visible(info.hasMyBid)
        b.rlAddress.visibility = visible(info.hasCollectCart)
        b.rlOpt.visibility = visible(!info.operationManualUrl.isNullOrBlank())
        b.rlContact.visibility = visible(info.tel.isNotEmpty())
        click(b.tvAuctionStart) { OpenMineAuctionAction(fragment).invoke(it) }
        click(b.tvAuctionWait) { OpenMineAuctionTabOneAction(fragment).invoke(it) }
        click(b.tvAuctionEnd) { OpenMineAuctionTabTwoAction(fragment).invoke(it) }
        click(b.tvAuctionHas) { OpenOrderClick(fragment).invoke(it) }
        click(b.tvMore) { OpenMineAuctionDefaultAction(fragment).invoke(it) }
        click(b.vPrice) { OpenSafeGuardAction(fragment).invoke(it) }
        click(b.vFocus) { OpenMineFocusAction(fragment).invoke(it) }
        click(b.rlAddress) {
            fragment.startActivity(Intent(fragment.requireContext(), AddressListActivity::class.java).putExtra("from", "mine"))
        }
        click(b.rlOpt) { OperationManualClick(fragment, info).invoke(it) }
        click(b.rlContact) { ShowContactDialog(info, fragment).invoke(it) }
    }

    private fun visible(show: Boolean) = if (show) View.VISIBLE else View.GONE

    private fun click(view: View, block: (View) -> Unit) = ViewExtKt.setDebouncedClickListener(view) { block(it); Unit }
}

/** The same load, started by a pull to refresh of the mine tab. */
class MineRefreshTask(fragment: MineFragment) : MineCoroutineBlock(fragment) {
    constructor(fragment: MineFragment, c: Continuation<*>?) : this(fragment)
}
