/*
 * Holds one stash record that Gson decodes, mapping snake_case JSON keys to Kotlin properties
 * through SerializedName; vin needs no annotation because its key already matches.
 */
package com.ralrevel.ht_auction.module.stash.data

import com.google.gson.annotations.SerializedName


/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and any key
 * absent from the JSON keeps its default.
 */
data class StashItemInfo(
    @SerializedName("examine_id")
    val examineId: String = "",//	评估编号
    @SerializedName("task_type")
    val taskType: Int = 0,//	任务类型
    @SerializedName("examine_status")
    val examineStatus: String = "",//	评估状态
    @SerializedName("model_name")
    val modelName: String = "",//	车辆型号
    val vin: String = "",
    @SerializedName("plate_number")
    val plateNumber: String = "",//	车牌号
    @SerializedName("garage_name")
    val garageName: String = "",//	门店名称
    @SerializedName("finish_time")
    val finishTime: String = ""//	评估完成时间
)
