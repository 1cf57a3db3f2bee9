/*
 * Binds one asset package row: the binding is looked up once per row view and cached in its tag,
 * AuctionViewHelper fills the row from the package and its auction, and two views that row type
 * does not use are then hidden.
 */
package com.ralrevel.ht_auction.module.auction.asset_package

import android.view.View
import com.drake.brv.BindingAdapter
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.binding.AuctionDetailBinding2
import com.ralrevel.common_eval_sdk.flow.AuctionViewHelper
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackageInfo

/** Binds an asset package row of a room (item_auction_asset_package); the binding is kept in the row's tag. */
object AssetPackageItemBindAction : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The tag keeps the binding with the recycled view, so a rebind skips the lookup; the
        // first bind of a view creates it and stores it under R.id.tag_view_holder_bing.
        val bind = holder.itemView.getTag(R.id.tag_view_holder_bing) as? AuctionDetailBinding2
            ?: AuctionDetailBinding2.bind(holder.itemView).also { holder.itemView.setTag(R.id.tag_view_holder_bing, it) }
        val item = holder.getModel<AssetPackageInfo>()
        AuctionViewHelper.bindAssetPackage(item.auction, item.assetPackage, bind)
        // Must come after bindAssetPackage so that these two views stay hidden whatever the helper
        // sets.
        bind.sureView.visibility = View.GONE
        bind.extraView.visibility = View.GONE
    }
}
