package com.ralrevel.ht_auction.module.stash.data

import com.ralrevel.common_eval_sdk.json.JsonKey

/**
 * Fields map from snake_case JSON keys through JsonKey; vin needs none because its key matches.
 * Every field has a default, so missing keys give empty strings or zero.
 */
data class StashItemInfo(
    @JsonKey("examine_id")
    val examineId: String = "",//	评估编号
    @JsonKey("task_type")
    val taskType: Int = 0,//	任务类型
    @JsonKey("examine_status")
    val examineStatus: String = "",//	评估状态
    @JsonKey("model_name")
    val modelName: String = "",//	车辆型号
    val vin: String = "",
    @JsonKey("plate_number")
    val plateNumber: String = "",//	车牌号
    @JsonKey("garage_name")
    val garageName: String = "",//	门店名称
    @JsonKey("finish_time")
    val finishTime: String = ""//	评估完成时间
)
