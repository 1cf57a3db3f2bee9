/*
 * Gson model pairing an asset package with its auction; each stays null when its key is absent.
 */
package com.ralrevel.ht_auction.module.auction.asset_package.data

import com.google.gson.annotations.SerializedName


data class AssetPackageInfo(
    @SerializedName("asset_package")
    val assetPackage: AssetPackage? = null,
    @SerializedName("auction")
    val auction: Auction? = null
)
