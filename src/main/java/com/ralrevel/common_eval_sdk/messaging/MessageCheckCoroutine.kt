package com.ralrevel.common_eval_sdk.messaging

import android.view.View
import com.ralrevel.common_eval_sdk.http.await
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.message.MessageGroupListType
import com.ralrevel.ht_auction.module.MainActivity
import com.ralrevel.ht_auction.module.message.data.MessageGroup
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Unread check of the message tab: the red point on the tab shows while any message category has
 * unread records. A failed request leaves the point as it is. It writes no new-message event: a push
 * does, and that starts this check.
 */
class MessageCheckCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: MainActivity, c: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val model = createRequest("api/app/v1/message/getMsgCategory").post().await()
        if (!model.trueStatus(false)) return
        val groups = try {
            Gson().fromJson<ArrayList<MessageGroup>>(JSONObject(model.data ?: "{}").optString("list"), MessageGroupListType().type)
        } catch (e: Exception) {
            null
        } ?: return
        val unread = groups.any { it.unreadNum > 0 }
        activity.binding.ivRedPoint.visibility = if (unread) View.VISIBLE else View.GONE
    }
}
