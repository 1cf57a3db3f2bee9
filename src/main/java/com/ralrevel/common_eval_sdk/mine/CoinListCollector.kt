/*
 * Renders the margin-level screen from one server model. It parses margin_level_list into
 * SafeGuardLevel items, reads margin_desc, and drives the activity's view binding. An empty or
 * unparseable list shows the noData view instead of the grid, and a non-blank description appears
 * as a tip. The first level's id becomes the activity's selectedPosition, the grid gets three
 * columns with an adapter from SafeGuardListSetup, and a debounced submit click passes the same
 * list to OpenSafeGuardDetail.
 */
package com.ralrevel.common_eval_sdk.mine

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.ralrevel.common_eval_sdk.ext.addDivider
import com.ralrevel.common_eval_sdk.ext.setGridLayoutManager
import com.ralrevel.common_eval_sdk.extensions.setupList
import com.ralrevel.common_eval_sdk.http.SpannableBuilder
import com.ralrevel.common_eval_sdk.json.optString
import com.ralrevel.common_eval_sdk.padding.JsonUtils
import com.ralrevel.common_eval_sdk.padding.setDebouncedClickListener
import com.ralrevel.common_eval_sdk.ext.setVisible
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.mine.SafeGuardActivity
import com.ralrevel.ht_auction.module.mine.data.SafeGuardLevel
import com.google.gson.internal.bind.JsonTreeReader
import kotlinx.coroutines.flow.FlowCollector

class CoinListCollector(private val activity: SafeGuardActivity) : FlowCollector<BaseModel> {
    override suspend fun emit(value: BaseModel) {
        val data = value.data
        val listType = CoinListType().type
        // Only non-blank data is parsed; any exception while reading margin_level_list yields null
        // instead of failing the emit.
        val array = if (JsonUtils.INSTANCE.isNotBlank(data) && JsonUtils.INSTANCE.isNotBlank("margin_level_list")) {
                try {
                    // The element is read straight from the parsed tree through JsonTreeReader,
                    // without turning it back into text.
                    JsonUtils.parseJson(data)?.get("margin_level_list")?.let {
                        JsonUtils.INSTANCE.gson.fromJson<Collection<SafeGuardLevel>>(JsonTreeReader(it), listType)
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        // Gson builds a Collection target as an ArrayList, so a successful parse passes this cast;
        // null or any other type becomes an empty list.
        val list = array as? ArrayList<SafeGuardLevel> ?: arrayListOf()
        // The description is read from the raw data string, independently of whether the list
        // parsed.
        val desc = optString(value.data, "margin_desc")

        // binding setup
        val noData = activity.getBinding().noData
        val rvCoin = activity.getBinding().rvCoin
        val tvDesc = activity.getBinding().tvDesc
        // Exactly one of noData and rvCoin is visible.
        noData.setVisible(list.isEmpty())
        rvCoin.setVisible(list.isNotEmpty())
        if (desc.isNullOrBlank()) {
            tvDesc.visibility = View.GONE
        } else {
            tvDesc.visibility = View.VISIBLE
            val builder = SpannableBuilder()
            // A bold #333333 label comes first, followed by the description in the default style.
            builder.appendSpans("温馨提示：", ForegroundColorSpan(Color.parseColor("#333333")), StyleSpan(Typeface.BOLD))
            builder.appendText(desc)
            tvDesc.text = builder
        }

        // selectedPosition
        if (list.isNotEmpty()) {
            // An empty list leaves selectedPosition unchanged.
            activity.selectedPosition = list[0].id
        }

        // rvCoin setup
        activity.getBinding().rvCoin.apply {
            // The grid has three columns, and DividerConfigurator sets the divider's style.
            setGridLayoutManager(3)
            addDivider { DividerConfigurator.instance.invoke(this) }

            // The adapter receives the list even when it is empty.
            val adapter = setupList(SafeGuardListSetup(activity))
            adapter.setItems(list)
        }

        // tvSubmit setup
        activity.getBinding().tvSubmit.setDebouncedClickListener { OpenSafeGuardDetail(list, activity).invoke(it) }
    }
}
