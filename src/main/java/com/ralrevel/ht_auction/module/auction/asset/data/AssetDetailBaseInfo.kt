package com.ralrevel.ht_auction.module.auction.asset.data

import com.ralrevel.common_eval_sdk.json.JsonKey

/**
 * 资产详情基本数据
 */
data class AssetDetailBaseInfo(
    /**
     * 车型名称
     */
    @JsonKey("vehicle_model")
    val modelName: String = "",
    /**
     * 是否收藏
     */
    @JsonKey("is_follow")
    val isFollow: Int = 0,
    /**
     * 开拍时间
     */
    @JsonKey("auction_start_time")
    val auctionStartTime: String? = null,
    /**
     * 结拍时间
     */
    @JsonKey("auction_end_time")
    val auctionEndTime: String? = null,
    /**
     * 当前价格
     */
    @JsonKey("current_price")
    val currentPrice: Double? = null,
    /**
     * 我的最高出价
     */
    @JsonKey("my_price")
    val myPrice: Double? = null,
    /**
     * 车辆图片
     */
    @JsonKey("vehicle_info")
    val vehiclePic: MutableList<String>? = null,
    /**
     * 竞拍信息
     */
    @JsonKey("auction_info")
    val auctionInfo: MutableList<DetailKeyValue> = ArrayList(),
    /**
     * 基本参数
     */
    @JsonKey("vehicle_base_info")
    val baseInfo: MutableList<DetailKeyValue> = ArrayList(),
    /**
     * 附加信息
     */
    @JsonKey("vehicle_additional_info")
    val extraInfo: MutableList<DetailKeyValue> = ArrayList(),
    /**
     * 车辆成色信息
     */
    @JsonKey("vehicle_rating_info")
    var rating: RatingInfo? = null,
    /**
     * 标点位信息
     */
    @JsonKey("banner_photo_info")
    val banner: MutableList<String> = ArrayList(),

    /**
     * 拍卖类型
     */
    @JsonKey("auction_room_type")
    val auctionRoomType:Int? = 1,
    /**
     * 拍卖状态
     */
    @JsonKey("auction_status")
    val auctionStatus: Int = 2,
    /**
     * 距离开拍结束时间
     */
    @JsonKey("count_down")
    val countDownMillis: Long = 0,
    /**
     * 起拍价
     */
    @JsonKey("starting_price")
    val startingPrice: Double? = null,
    /**
     * 订单状态
     */
    @JsonKey("order_status")
    var orderStatus: Int = 0,
    /**
     * 加价幅度
     */
    @JsonKey("bid_increment")
    val bidIncrement: Double = 1.0,

    /**
     * 有没有过户证书
     */
    @JsonKey("has_vehicle_certificate")
    val hasVehicleCertificate: Int = 0,

    /**
     * 订单id
     */
    @JsonKey("auction_order_id")
    val auctionId:Long = 0
)
