/*
 * Settings for vehicle video capture, VIN entry, price display, car type and model file paths.
 */
package com.ralrevel.common_eval_sdk.model

import androidx.annotation.Keep

@Keep
data class AppConfig(
    // 车辆视频拍摄提示语
    val videoTips: String?,
    // 置换视频拍摄提示语
    val cvVideoTips: String?,
    // 置换车辆视频最小时长
    val videoMinLength: Int?,
    // 置换车辆视频最大时长
    val videoMaxLength: Int?,
    //是否需要输入vin
    val needVin: Boolean = true,
    //是否显示评估价格
    val appShowPrice: Boolean = true,
    //是否录制视频
    val needVideo: Boolean = true,
    //车辆类型
    val carType: Int = 1,
    //置换模型文件下载路径
    val cvModelUrl: String,
    //PC端模型文件路径
    val pcModelUrl: String,
    //android端模型是否在apk内
    val androidHasStore: String
)
