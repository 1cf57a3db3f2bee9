/*
 * Describes one video slot: an optional flag, recording length bounds read from JSON, and a
 * mutable local file path.
 */
package com.ralrevel.ht_auction.module.stash.data

import com.google.gson.annotations.SerializedName


data class VideoItem constructor(
    val optional: Int = 0,//	是否可选
    @SerializedName("limit_time")
    val minTime: Int = 0,//	最小视频录制时长
    @SerializedName("max_limit_time")
    val maxTime: Int = 0,//	最大视频录制时长
    var path: String = ""//视频文件路径
)
