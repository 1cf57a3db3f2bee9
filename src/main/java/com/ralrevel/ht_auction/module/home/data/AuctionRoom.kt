package com.ralrevel.ht_auction.module.home.data

import android.content.Context
import android.content.Intent
import com.ralrevel.ht_auction.module.auction.asset.AssetListActivity
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageListActivity
import com.google.gson.annotations.SerializedName

/**
 * 拍卖房间信息数据模型
 *
 * @property id 拍卖房间ID
 * @property status 拍卖房间状态
 * @property auctionType 拍卖类型
 * @property name 拍卖房间名称
 * @property count 拍卖目标数量
 * @property startTime 拍卖开始时间
 * @property endTime 拍卖结束时间
 * @property targetType 拍卖目标类型：2-资产包，其余为单个资产
 * @property auctionDesc 拍卖描述
 */
data class AuctionRoom(
    /** 拍卖房间ID */
    val id: Long = 0,

    /** 拍卖房间状态 */
    @field:SerializedName("auction_room_status")
    val status: Int = 2,

    /** 拍卖类型 */
    @field:SerializedName("auction_room_type")
    val auctionType: Int = 1,

    /** 拍卖房间名称 */
    @field:SerializedName("auction_room_name")
    val name: String? = null,

    /** 拍卖目标数量 */
    @field:SerializedName("target_count")
    val count: Int = 0,

    /** 拍卖开始时间 */
    @field:SerializedName("auction_start_time")
    val startTime: String? = null,

    /** 拍卖结束时间 */
    @field:SerializedName("auction_end_time")
    val endTime: String? = null,

    /** 拍卖目标类型：2-资产包，其余为单个资产 */
    @field:SerializedName("target_type")
    val targetType: Int = 1,

    /** 拍卖描述 */
    @field:SerializedName("auction_desc")
    val auctionDesc: String? = null
) {
    /**
     * 创建拍卖房间详情页面的Intent
     * @param context 上下文
     * @return 拍卖房间详情页面的Intent
     */
    fun createRoomDetailIntent(context: Context) =
        (if (targetType == 2) Intent(context, AssetPackageListActivity::class.java)
        else Intent(context, AssetListActivity::class.java)).apply {
            // Only targetType exactly 2 opens the package list; the default 1 and any other value
            // open the single-asset list. The id is written as a Long, so the receiver must read
            // it with getLongExtra.
            putExtra(EXTRA_AUCTION_ROOM_ID, id)
            // auctionDesc may be null, and the extra is then stored as null, so readers must
            // handle a missing description.
            putExtra(EXTRA_AUCTION_DESC, auctionDesc)
        }

    /**
     * These keys must match those the receiving activities read.
     */
    companion object {
        /** 拍卖房间ID的Intent键 */
        const val EXTRA_AUCTION_ROOM_ID = "extra_auction_room_id"

        /** 拍卖描述的Intent键 */
        const val EXTRA_AUCTION_DESC = "extra_auction_desc"
    }
}
