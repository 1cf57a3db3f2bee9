/*
 * AssetDetailInfo bundles the vehicle, eval and auction parts of an asset. getBanner picks at most
 * five photos for a banner. The extension functions turn vehicle and eval fields into label/value
 * pairs for display. Private helpers replace null, negative, empty or 0/1 flag values with
 * placeholder text.
 */
package com.ralrevel.ht_auction.module.auction.asset.data

import android.text.TextUtils
import com.ralrevel.ht_auction.data.LeaseMode
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction
import com.google.gson.annotations.SerializedName

/**
 * 资产详情
 */
data class AssetDetailInfo(
	@SerializedName("vehicle")
	val vehicle: VehicleDetail? = null,
	@SerializedName("eval")
	val eval: Eval? = null,
	@SerializedName("auction")
	val auction: Auction? = null
){

	fun getBanner(): List<String> {
        val resp = mutableListOf<String>()
        // An auctionAttributes of 1 selects the vehicle's own pictures. Any other value, including
        // a null vehicle, falls back to the eval body photos.
        val photoInfo = if(vehicle?.auctionAttributes == 1){
             vehicle.vehiclePic
        }else{
             eval?.bodyPhoto
        }

        photoInfo?.let {
            // Caps the list at five, so seven photos give the first five. If both sources are
            // null, an empty list is returned.
            if (it.size > 5) {
                resp.addAll(it.subList(0,5))
            }else{
                resp.addAll(it)
            }
        }
        return resp
    }

}

private val AssetDetailInfo.auctionAttributes: String
    get() {
        // Codes 1 and 2 get labels; any other code or a null vehicle shows "--".
        return when (vehicle?.auctionAttributes) {
            1 -> "债权车"
            2 -> "过户车"
            else -> "--"
        }
    }

private val AssetDetailInfo.leaseMode: String
    get() {
        val s = LeaseMode.toString(vehicle?.leaseMode)
        // TextUtils.isEmpty is true for null too, so s!! is only reached with a non-empty string.
        return if (TextUtils.isEmpty(s)) "--" else s!!
    }

/**
 * 车辆信息
 */
fun AssetDetailInfo.toBasicList(): List<Pair<String, String?>> {
    return listOf(
        "车辆编号" to vehicle?.id.toPairNumber(),
        "委托人" to vehicle?.userName.toPairValue(),
        "拍卖类型" to auctionAttributes,
        "车牌" to vehicle?.plateNumber.toPairValue(),
        "VIN码" to vehicle?.vin.toPairValue(),
        "车源所在地" to vehicle?.city.toPairValue(),
        "年份" to eval?.year.toPairNumber(),
        "车况" to eval?.vehicleStatus.toPairValue(),
        "是否有产证" to vehicle?.hasBirthCertificate.toPairValue(),
        "车型" to vehicle?.model.toPairValue(),
        "是否有行驶证" to vehicle?.hasDrivingLicense.toPairValue(),
        "租赁方式" to leaseMode,
        "是否有备胎" to vehicle?.hasSpareTire.toPairValue(),
        "是否有钥匙" to vehicle?.hasVehicleKey.toPairValue()
    )

}

/**
 * 多罚信息
 */
fun AssetDetailInfo.toExtraList(): List<Pair<String, String?>> {
    return listOf(
        "年检是否逾期" to vehicle?.overdueAnnualInspection.toPairValue("是", "否"),
        "总违章" to vehicle?.totalViolationsNumber.toPairNumber("无")
    )
}


private fun Number?.toPairNumber(default: String? = "--"): String? {
    // Null or negative always gives "--"; zero gives the default. For example,
    // totalViolationsNumber 0 shows "无" and 3 shows "3".
    return if (this == null || this.toLong() < 0) "--"
    else if (this.toLong() == 0L) default
    else this.toString()
}

private fun String?.toPairValue(default: String? = "--"): String? {
    return if (TextUtils.isEmpty(this)) {
        default
    } else this
}

/**
 * 1 maps to default and 0 to other. toExtraList passes "是"/"否" instead of "有"/"无"; null and other
 * codes give "--".
 */
private fun Int?.toPairValue(default: String? = "有", other: String? = "无"): String? {
    return when (this) {
        1 -> default
        0 -> other
        else -> "--"
    }
}
