/*
 * Gson model for a package detail response: the package, its auction and its vehicles.
 */
package com.ralrevel.ht_auction.module.auction.asset_package.data

import com.google.gson.annotations.SerializedName


data class AssetPackageDetailInfo(
    @SerializedName("asset_package")
    val assetPackage: AssetPackage? = null,
    val auction: Auction? = null,
    @SerializedName("vehicle_list")
    val vehicleList: List<VehicleInfo>? = null
) {
    /**
     * Returns at most one entry, the package image, and an empty list when the package or its
     * image is null.
     */
    fun getBanner(): List<String> {
        val list = mutableListOf<String>()
        assetPackage?.assetPackageImage?.let { list.add(it) }
        return list
    }
}
