package com.ralrevel.ht_auction.module.auction.asset.data

import com.google.gson.annotations.SerializedName


/**
 * 资产详情基本数据
 */
data class AssetDetailBaseInfo(
    /**
     * 车型名称
     */
    @SerializedName("vehicle_model")
    val modelName: String = "",
    /**
     * 是否收藏
     */
    @SerializedName("is_follow")
    val isFollow: Int = 0,
    /**
     * 开拍时间
     */
    @SerializedName("auction_start_time")
    val auctionStartTime: String? = null,
    /**
     * 结拍时间
     */
    @SerializedName("auction_end_time")
    val auctionEndTime: String? = null,
    /**
     * 当前价格
     */
    @SerializedName("current_price")
    val currentPrice: Double? = null,
    /**
     * 我的最高出价
     */
    @SerializedName("my_price")
    val myPrice: Double? = null,
    /**
     * 车辆图片
     */
    @SerializedName("vehicle_info")
    val vehiclePic: MutableList<String>? = null,
    /**
     * 竞拍信息
     */
    @SerializedName("auction_info")
    val auctionInfo: MutableList<DetailKeyValue> = ArrayList(),
    /**
     * 基本参数
     */
    @SerializedName("vehicle_base_info")
    val baseInfo: MutableList<DetailKeyValue> = ArrayList(),
    /**
     * 附加信息
     */
    @SerializedName("vehicle_additional_info")
    val extraInfo: MutableList<DetailKeyValue> = ArrayList(),
    /**
     * 车辆成色信息
     */
    @SerializedName("vehicle_rating_info")
    var rating: RatingInfo? = null,
    /**
     * 标点位信息
     */
    @SerializedName("banner_photo_info")
    val banner: MutableList<String> = ArrayList(),

    /**
     * 拍卖类型
     */
    @SerializedName("auction_room_type")
    val auctionRoomType:Int? = 1,
    /**
     * 拍卖状态
     */
    @SerializedName("auction_status")
    val auctionStatus: Int = 2,
    /**
     * 距离开拍结束时间
     */
    @SerializedName("count_down")
    val countDownMillis: Long = 0,
    /**
     * 起拍价
     */
    @SerializedName("starting_price")
    val startingPrice: Double? = null,
    /**
     * 订单状态
     */
    @SerializedName("order_status")
    var orderStatus: Int = 0,
    /**
     * 加价幅度
     */
    @SerializedName("bid_increment")
    val bidIncrement: Double = 1.0,

    /**
     * 有没有过户证书
     */
    @SerializedName("has_vehicle_certificate")
    val hasVehicleCertificate: Int = 0,

    /**
     * 订单id
     */
    @SerializedName("auction_order_id")
    val auctionId:Long = 0
)
