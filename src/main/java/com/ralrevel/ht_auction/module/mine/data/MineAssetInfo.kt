/*
 * Wraps one asset entry whose JSON keys may be in snake_case or camelCase. targetType defaults to
 * 1, and the vehicle, auction and asset package parts are each optional.
 */
package com.ralrevel.ht_auction.module.mine.data

import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackage
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction
import com.ralrevel.ht_auction.module.auction.asset_package.data.VehicleInfo
import com.google.gson.annotations.SerializedName

data class MineAssetInfo(
    @SerializedName(value = "target_type", alternate = ["targetType"]) val targetType: Int =1,
    val vehicle: VehicleInfo? = null,
    val auction: Auction? = null,
    @SerializedName(value = "asset_package",alternate = ["assetPackage"]) var assetPackage: AssetPackage? = null,
)
