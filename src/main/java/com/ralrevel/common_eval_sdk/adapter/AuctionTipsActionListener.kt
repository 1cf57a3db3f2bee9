/*
 * A click handler that sends the user from an asset package screen to the licence photo page of
 * the package's auction.
 */
package com.ralrevel.common_eval_sdk.adapter

import android.view.View
import com.ralrevel.ht_auction.module.auction.VehicleLicensePhotoActivity
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackageDetailInfo

/** The vehicle-certificate tip of a paid asset package: opens the certificate photos of its auction. */
class AuctionTipsActionListener(
    private val activity: AssetPackageDetailActivity,
    private val info: AssetPackageDetailInfo,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * A package with no auction passes a null id; activity is the start context.
     */
    override fun onClick(v: View?) = VehicleLicensePhotoActivity.start(activity, info.auction?.auctionId)
}
