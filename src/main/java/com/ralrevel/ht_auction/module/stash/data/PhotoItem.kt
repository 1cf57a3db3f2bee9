/*
 * Describes one photo slot as parsed from JSON, with snake_case keys mapped by SerializedName, and
 * converts it into the camera's CarPhotoInfo. The conversion turns Int flags into Booleans and
 * places each photo's save directory under the cache root, in a folder named by id.
 */
package com.ralrevel.ht_auction.module.stash.data

import com.privetor.customcamera.CarPhotoInfo
import com.ralrevel.common_eval_sdk.cache.CacheDir
import java.io.File
import com.google.gson.annotations.SerializedName

data class PhotoItem(
    val optional: Int = 0,
    val compress: Int = 0,
    val id: String = "",
    @SerializedName("allow_local")
    val allowLocal: Int = 0,
    val tips: String = "",
    @SerializedName("angle_image")
    val angleImage: String = "",
    @SerializedName("posture_image")
    val postureImage: String = "",
    val alias: String = "",
    val name: String = "",
    @SerializedName("guide_image")
    val guideImage: String = "",
    @SerializedName("example_image")
    val exampleImage: String = "",
    @SerializedName("example_desc")
    val exampleDesc: String = "",
    var path: String = "",
) {
    fun toCarPhotoInfo(): CarPhotoInfo {
        return CarPhotoInfo().also {
            // Any nonzero value marks the slot optional, but compress and allowLocal below count
            // only when exactly 1, so compress = 2 gives not_compress false.
            it.optional = optional != 0
            it.not_compress = compress == 1
            it.id = id
            it.allow_local = allowLocal == 1
            it.tips = tips
            it.simple_angle = angleImage
            it.simple_posture = postureImage
            it.comments = alias
            it.name = name
            it.guide_image = guideImage
            it.simple_img = exampleImage
            it.simple_text = exampleDesc
            it.path = path
            // Items that share an id share this folder.
            it.save_dir = File(CacheDir.ROOT.dir, id).absolutePath
        }
    }
}
