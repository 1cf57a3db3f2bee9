package com.ralrevel.ht_auction.module.stash.data

import com.ralrevel.common_eval_sdk.json.JsonKey

/**
 * JsonKey maps server names that differ from these properties, such as handover_info to remark.
 * Missing lists default to empty and video to null.
 */
data class StashDetailInfo(
    @JsonKey("push_out_order_info") val orderInfo: MutableList<StashItem> = mutableListOf(),
    @JsonKey("vehicle_info") val vehicleInfo: MutableList<StashItem> = mutableListOf(),
    @JsonKey("examine_id") val id: String = "",
    @JsonKey("has_editor") val editor: Int = 0,
    @JsonKey("task_type") val taskType: Int = 0,
    @JsonKey("handover_info") val remark: String = "",
    @JsonKey("replenishment_file_info") val previewInfo: MutableList<PreviewItem> = mutableListOf(),
    val photos: MutableList<PhotoItem> = mutableListOf(),
    val video: VideoItem? = null,
    @JsonKey("examine_status")
    val examineStatus: String = "",
)
