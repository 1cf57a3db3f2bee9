package com.ralrevel.ht_auction.module.auction.asset_package.data

import android.text.TextUtils
import com.ralrevel.common_eval_sdk.http.resourceUri
import com.ralrevel.ht_auction.data.VehicleType
import com.huitong.yunhuipai.R
import com.google.gson.annotations.SerializedName

/**
 * 车辆信息数据模型
 *
 * @property cityName 城市名称
 * @property id 车辆ID
 * @property leaseModel 租赁模式
 * @property plateNumber 车牌号
 * @property vehiclePic 车辆图片列表
 * @property modelName 车型名称
 * @property vehicleType 车辆类型
 * @property vin 车辆识别码
 * @property bodyPhoto 外观照片列表
 * @property certificatePhoto 证件照片列表
 * @property auctionAttributes 拍卖属性
 */
data class VehicleInfo(
    /** 城市名称 */
    @field:SerializedName("city_name")
    val cityName: String? = null,

    /** 车辆ID */
    @field:SerializedName("id")
    val id: Long = 0,

    /** 租赁模式 */
    @field:SerializedName("lease")
    val leaseModel: Int = 2,

    /** 车牌号 */
    @field:SerializedName("plate_number")
    val plateNumber: String? = null,

    /** 车辆图片列表 */
    @field:SerializedName("vehicle_info")
    val vehiclePic: List<String>? = null,

    /** 车型名称 */
    @field:SerializedName("vehicle_model")
    val modelName: String? = null,

    /** 车辆类型 */
    @field:SerializedName("vehicle_type")
    val vehicleType: Int = 1,

    /** 车辆识别码 */
    @field:SerializedName("vin")
    val vin: String? = null,

    /** 外观照片列表 */
    @field:SerializedName("body_photo")
    val bodyPhoto: List<String>? = null,

    /** 证件照片列表 */
    @field:SerializedName("certificate_photo")
    val certificatePhoto: List<String>? = null,

    /** 拍卖属性 */
    @field:SerializedName("auction_attributes")
    val auctionAttributes: Int = 0
) {
    /** 
     * 获取车辆描述信息
     * @return 格式化后的车辆描述，包含车牌号、车辆类型和城市名称，以"｜"分隔并忽略空项
     */
    fun getDesc(): String {
        // Null and empty entries are filtered out before joining, so there is never a leading,
        // trailing or doubled "｜". For example, a null plate with type text "A" and city "B" gives
        // "A｜B". If all three are empty, the result is "".
        return TextUtils.join("｜", listOf(plateNumber, VehicleType.toString(vehicleType), cityName).filter { !TextUtils.isEmpty(it) })
    }

    /**
     * 拍卖属性为1时取车辆图片，否则取外观照片；取第一张非空图片，没有时返回默认图
     */
    fun getVehicleImage(): String {
        // Only auctionAttributes exactly 1 reads vehiclePic; any other value reads bodyPhoto. A
        // null list, an empty list, or one holding only empty strings falls back to the default
        // drawable, so an empty string is never returned.
        return (if (auctionAttributes == 1) vehiclePic else bodyPhoto)?.firstOrNull { !TextUtils.isEmpty(it) }
                ?: R.drawable.img_car_default.resourceUri()
    }
}
