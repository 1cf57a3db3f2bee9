/*
 * Pairs vehicle details with auction data, and either part may be null when it is not supplied.
 */
package com.ralrevel.ht_auction.module.auction.asset.data

import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction
import com.ralrevel.ht_auction.module.auction.asset_package.data.VehicleInfo

data class AssetsInfo(
    val vehicle: VehicleInfo? = null,
    val auction: Auction? = null
)
