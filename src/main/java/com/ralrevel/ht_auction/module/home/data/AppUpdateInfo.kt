package com.ralrevel.ht_auction.module.home.data

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * 应用更新信息数据模型
 *
 * @property apkName APK文件名
 * @property apkSize APK文件大小
 * @property appType 应用类型
 * @property desc 更新描述
 * @property title 更新标题
 * @property updateStatus 更新状态：0-无需更新，2-强制更新
 * @property updateUrl 更新下载地址
 * @property version 版本号
 */
data class AppUpdateInfo(
    /** APK文件名 */
    @field:SerializedName("apk_name")
    val apkName: String? = null,

    /** APK文件大小 */
    @field:SerializedName("apk_size")
    val apkSize: String? = null,

    /** 应用类型 */
    @field:SerializedName("app_type")
    val appType: String? = "android_ht_auction",

    /** 更新描述 */
    @field:SerializedName("desc")
    val desc: String? = null,

    /** 更新标题 */
    @field:SerializedName("title")
    val title: String? = null,

    /** 更新状态：0-无需更新，2-强制更新 */
    @field:SerializedName("update_status")
    val updateStatus: Int = 0,

    /** 更新下载地址 */
    @field:SerializedName("update_url")
    val updateUrl: String? = null,

    /** 版本号 */
    @field:SerializedName("version")
    val version: String? = null
) {
    /** 
     * 判断是否有更新
     * @return true表示有更新，false表示无需更新
     */
    fun hasUpdate() = updateStatus > 0 && !TextUtils.isEmpty(updateUrl)

    /** 
     * 判断是否是强制更新
     * @return true表示强制更新，false表示非强制更新
     */
    fun isForceUpdate() = updateStatus == 2
}
