package com.ralrevel.common_eval_sdk.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.setup
import com.ralrevel.common_eval_sdk.http.addItemClickListener
import com.ralrevel.ht_auction.HTAuction
import com.ralrevel.ht_auction.module.message.MessageListActivity
import com.ralrevel.ht_auction.module.message.data.MessageGroup
import com.huitong.yunhuipai.R
import kotlinx.coroutines.launch

/**
 * Message tab: the message categories with their latest record and unread count; a tap opens the
 * category's records. Reloads each time the tab is shown and when a push announces a new message.
 */
class MessageListFragment : Fragment(R.layout.fragment_message) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = view.findViewById<PageRefreshLayout>(R.id.page_refresh_layout)
        layout.setEnableLoadMore(false)
        layout.onRefresh { viewLifecycleOwner.lifecycleScope.launch { MessageGroupLoader(this@onRefresh).load() } }
        view.findViewById<RecyclerView>(R.id.recycler_view).setup {
            addType<MessageGroup>(R.layout.item_home_message_group)
            onBind {
                val group = getModel<MessageGroup>()
                findView<TextView>(R.id.tv_title).text = group.name
                findView<TextView>(R.id.tv_content).text = group.info?.ifBlank { null } ?: "暂无消息"
                findView<TextView>(R.id.tv_time).text = group.time
                findView<TextView>(R.id.tv_tips).apply {
                    visibility = if (group.unreadNum > 0) View.VISIBLE else View.GONE
                    text = if (group.unreadNum > 99) "99+" else group.unreadNum.toString()
                }
                Glide.with(itemView).load(group.pic).placeholder(R.drawable.ic_msg_system).error(R.drawable.ic_msg_system)
                    .into(findView<ImageView>(R.id.iv_icon))
            }
        }.addItemClickListener<MessageGroup> { _, group ->
            startActivity(Intent(requireContext(), MessageListActivity::class.java)
                .putExtra("message_type", group.alias).putExtra("title", group.name))
        }
        HTAuction.instance.hasNewMessage.observe(viewLifecycleOwner) { if (it == true && isResumed) layout.refresh() }
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<PageRefreshLayout>(R.id.page_refresh_layout)?.refresh()
    }
}
