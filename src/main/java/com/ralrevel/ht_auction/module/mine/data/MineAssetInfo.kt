package com.ralrevel.ht_auction.module.mine.data

import com.ralrevel.common_eval_sdk.json.JsonKey
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackage
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction
import com.ralrevel.ht_auction.module.auction.asset_package.data.VehicleInfo

/**
 * alternate accepts both the snake_case and camelCase keys. targetType becomes 1 when neither key
 * is present.
 */
data class MineAssetInfo(
    @JsonKey(value = "target_type", alternate = ["targetType"]) val targetType: Int =1,
    val vehicle: VehicleInfo? = null,
    val auction: Auction? = null,
    @JsonKey(value = "asset_package",alternate = ["assetPackage"]) var assetPackage: AssetPackage? = null,
)
