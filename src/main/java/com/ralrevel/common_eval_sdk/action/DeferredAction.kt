package com.ralrevel.common_eval_sdk.action

import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity

/**
 * Posted after an asset package page is filled: the nested lists take focus while they lay out and
 * scroll the page down, so it goes back to the top.
 */
class DeferredAction(private val activity: AssetPackageDetailActivity, private val kind: Int) : Runnable {
    override fun run() = activity.binding.contentView.scrollTo(0, 0)
}
