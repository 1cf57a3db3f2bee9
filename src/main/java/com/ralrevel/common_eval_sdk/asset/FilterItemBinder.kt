/*
 * Binds one filter option row, showing the item's name in the row's TextView.
 */
package com.ralrevel.common_eval_sdk.asset

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.ralrevel.ht_auction.module.auction.asset.data.AssetFilters
import kotlin.jvm.internal.Ref

internal class FilterItemBinder(private val selected: Ref.IntRef) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val textView = holder.itemView as TextView
        val item = holder.getModel<AssetFilters.Item>()
        textView.text = item.name
        // Selection is read from the shared reference at bind time, so rows must be rebound after
        // its owner changes the index.
        textView.isSelected = holder.modelPosition == selected.element
    }
}
