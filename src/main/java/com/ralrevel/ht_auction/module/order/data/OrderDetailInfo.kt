/*
 * Holds one order's detail as parsed from JSON. Each annotated property is bound to the snake_case
 * key named in its SerializedName, and the order's address, person, auction, vehicle, asset
 * package and vehicle payment data sit in nested objects.
 */
package com.ralrevel.ht_auction.module.order.data

import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackage
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction
import com.ralrevel.ht_auction.module.auction.asset_package.data.VehicleInfo
import com.ralrevel.ht_auction.module.mine.data.MineAddress
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Keys missing from
 * the JSON therefore leave empty strings, null nested objects and a targetType of 1. Only
 * assetPackage is var, so it is the one property that can be reassigned after parsing.
 */
data class OrderDetailInfo(
    @SerializedName("auction_order_number")
    val orderNumber: String = "",
    @SerializedName("pay_time")
    val payTime: String = "",
    @SerializedName("collect_cart_info")
    val receiveAddress: MineAddress? = null,
    @SerializedName("lift_cart_info")
    val receivePerson: ReceivePerson? = null,
    @SerializedName("garage_address_info")
    val parkAddress: MineAddress? = null,
    @SerializedName("target_type")
    val targetType: Int = 1,
    val auction: Auction? = null,
    val vehicle: VehicleInfo? = null,
    @SerializedName("asset_package")
    var assetPackage: AssetPackage? = null,

    @SerializedName("vehicle_pay_info")
    val vehiclePayInfo: VehiclePayInfo? = null,
)
