/*
 * Holds one stash record's detail as parsed from JSON: key-value rows for the order and the
 * vehicle, preview files, photo slots and an optional video, plus status, editor and task fields.
 */
package com.ralrevel.ht_auction.module.stash.data

import com.google.gson.annotations.SerializedName


data class StashDetailInfo(
    @SerializedName("push_out_order_info") val orderInfo: MutableList<StashItem> = mutableListOf(),
    @SerializedName("vehicle_info") val vehicleInfo: MutableList<StashItem> = mutableListOf(),
    @SerializedName("examine_id") val id: String = "",
    @SerializedName("has_editor") val editor: Int = 0,
    @SerializedName("task_type") val taskType: Int = 0,
    @SerializedName("handover_info") val remark: String = "",
    @SerializedName("replenishment_file_info") val previewInfo: MutableList<PreviewItem> = mutableListOf(),
    val photos: MutableList<PhotoItem> = mutableListOf(),
    val video: VideoItem? = null,
    @SerializedName("examine_status")
    val examineStatus: String = "",
)
