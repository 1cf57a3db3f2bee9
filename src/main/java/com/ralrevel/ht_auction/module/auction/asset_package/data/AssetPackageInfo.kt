package com.ralrevel.ht_auction.module.auction.asset_package.data

import com.ralrevel.common_eval_sdk.json.JsonKey

/**
 * Summary pairing of one package with its auction. Either side may be null.
 */
data class AssetPackageInfo(
    @JsonKey("asset_package")
    val assetPackage: AssetPackage? = null,
    @JsonKey("auction")
    val auction: Auction? = null
)
