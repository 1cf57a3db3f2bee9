package com.ralrevel.ht_auction.module.auction.asset.data

import com.ralrevel.common_eval_sdk.f9.b

/**
 * All parameters have defaults, which gives a no-argument constructor. The has*, lease, inspection
 * and violation Int fields default to -1, so an unset value stays distinct from an explicit 0.
 * isFollow and auctionAttributes default to 0.
 */
data class VehicleDetail(
    val id: Long = 0L,
    @b("auction_attributes")
    val auctionAttributes: Int = 0,
    @b(value = "city", alternate = ["city_name"])
    val city: String? = null,
    @b("engine_code")
    val engineCode: String? = null,
    @b("has_birth_certificate")
    val hasBirthCertificate: Int = -1,
    @b("has_driving_license")
    val hasDrivingLicense: Int = -1,
    @b("has_spare_tire")
    val hasSpareTire: Int = -1,
    @b("has_vehicle_key")
    val hasVehicleKey: Int = -1,
    @b("lease")
    val leaseMode: Int = -1,
    @b(value = "model", alternate = ["vehicle_model"])
    val model: String? = null,
    @b("plate_number")
    val plateNumber: String? = null,
    @b("user_name")
    val userName: String? = null,
    @b("vin")
    val vin: String? = null,
    @b("overdue_annual_inspection")
    val overdueAnnualInspection: Int = -1,
    @b("total_violations_number")
    val totalViolationsNumber: Int = -1,
    @b("vehicle_info")
    val vehiclePic: List<String>? = null,
    @b("is_follow")
    val isFollow: Int = 0
)
