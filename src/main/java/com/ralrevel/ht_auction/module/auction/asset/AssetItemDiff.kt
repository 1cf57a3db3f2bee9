/*
 * Fills one list row by reading the row's AssetListActivity.Tag model and showing its text; the
 * item view must be a TextView or the cast fails.
 */
package com.ralrevel.ht_auction.module.auction.asset

import android.widget.TextView
import com.drake.brv.BindingAdapter

object AssetItemDiff : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(it: BindingAdapter.BindingViewHolder) {
        val tag = it.getModel<AssetListActivity.Tag>()
        val view = it.itemView as TextView
        view.text = tag.text
    }

}
