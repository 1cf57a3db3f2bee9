package com.ralrevel.ht_auction.module.auction.asset_package.data

import com.ralrevel.common_eval_sdk.json.JsonKey

/**
 * Fields map to JSON keys through JsonKey, and the defaults fill in for absent keys. The Int flags
 * such as isFollow hold the raw server numbers, not booleans.
 */
data class AssetPackage(
    @JsonKey("target_count")
    val assetCount: Int = 0,
    @JsonKey("asset_package_name")
    val assetPackageName: String? = null,
    @JsonKey("asset_package_status")
    val assetPackageStatus: Int = 2,
    @JsonKey("url")
    val assetPackageImage: String? = null,
    @JsonKey("id")
    val id :Long = 0,
    @JsonKey("is_follow")
    val isFollow :Int = 0,
    @JsonKey("has_vehicle_certificate")
    val hasVehicleCertificate :Int = 0
)
