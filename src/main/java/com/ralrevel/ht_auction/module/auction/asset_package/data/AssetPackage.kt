/*
 * Gson model of one asset package. Every parameter has a default, so a missing JSON key keeps its
 * default value, such as status 2.
 */
package com.ralrevel.ht_auction.module.auction.asset_package.data

import com.google.gson.annotations.SerializedName


/**
 * Some property names differ from their JSON keys: assetCount reads "target_count" and
 * assetPackageImage reads "url".
 */
data class AssetPackage(
    @SerializedName("target_count")
    val assetCount: Int = 0,
    @SerializedName("asset_package_name")
    val assetPackageName: String? = null,
    @SerializedName("asset_package_status")
    val assetPackageStatus: Int = 2,
    @SerializedName("url")
    val assetPackageImage: String? = null,
    @SerializedName("id")
    val id :Long = 0,
    @SerializedName("is_follow")
    val isFollow :Int = 0,
    @SerializedName("has_vehicle_certificate")
    val hasVehicleCertificate :Int = 0
)
