package com.ralrevel.common_eval_sdk.loading

import com.ralrevel.common_eval_sdk.http.awaitPost
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.ht_auction.ui.AuctionBottomBar
import com.ralrevel.ht_auction.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** 关注/取消关注（followAuction）: the follow button flips on success and is clickable again either way. */
class BottomBarActionTask(private val bar: AuctionBottomBar, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val follow = !bar.binding.textFirst.isSelected
        val model = awaitPost(
            createRequest("api/app/v1/auction/followAuction", "auction_order_id" to bar.auctionId, "is_follow" to if (follow) 1 else 0)
        )
        bar.binding.textFirst.isClickable = true
        if (model.trueStatus()) {
            bar.setFollowStatus(follow)
            showToast(bar.context, model.msg)
        }
    }
}
