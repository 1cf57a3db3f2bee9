package com.ralrevel.ht_auction.module.auction.asset

import android.widget.TextView
import com.ralrevel.common_eval_sdk.list.ModelAdapter

/**
 * Shows an AssetTag's text. The item view must be a TextView, or the cast throws.
 */
object AssetItemDiff : Function1<ModelAdapter.BindingHolder, Unit> {
    override fun invoke(it: ModelAdapter.BindingHolder) {
        val tag = it.getModel<AssetListActivity.AssetTag>()
        val view = it.itemView as TextView
        view.text = tag.text
    }

}
