/*
 * Holds the details of one vehicle as Gson reads them from JSON, with each snake_case key mapped
 * to a property. Because every parameter has a default, Kotlin also emits a no-argument
 * constructor, so keys absent from the JSON keep their defaults instead of becoming zero or null.
 * The city and model fields also accept the alternate keys "city_name" and "vehicle_model".
 */
package com.ralrevel.ht_auction.module.auction.asset.data

import com.google.gson.annotations.SerializedName


/**
 * When a key is missing, each has_*, lease, inspection and violation field stays at -1, and
 * isFollow stays at 0. vehiclePic is filled from the "vehicle_info" array of strings.
 */
data class VehicleDetail(
    val id: Long = 0L,
    @SerializedName("auction_attributes")
    val auctionAttributes: Int = 0,
    @SerializedName(value = "city", alternate = ["city_name"])
    val city: String? = null,
    @SerializedName("engine_code")
    val engineCode: String? = null,
    @SerializedName("has_birth_certificate")
    val hasBirthCertificate: Int = -1,
    @SerializedName("has_driving_license")
    val hasDrivingLicense: Int = -1,
    @SerializedName("has_spare_tire")
    val hasSpareTire: Int = -1,
    @SerializedName("has_vehicle_key")
    val hasVehicleKey: Int = -1,
    @SerializedName("lease")
    val leaseMode: Int = -1,
    @SerializedName(value = "model", alternate = ["vehicle_model"])
    val model: String? = null,
    @SerializedName("plate_number")
    val plateNumber: String? = null,
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("vin")
    val vin: String? = null,
    @SerializedName("overdue_annual_inspection")
    val overdueAnnualInspection: Int = -1,
    @SerializedName("total_violations_number")
    val totalViolationsNumber: Int = -1,
    @SerializedName("vehicle_info")
    val vehiclePic: List<String>? = null,
    @SerializedName("is_follow")
    val isFollow: Int = 0
)
