/*
 * Holds a rejected order parsed from JSON (through the Gson field names) and turns it into local
 * objects for retaking photos. RejectOrderInfo builds an OrderBean for the current user with
 * status -2. Each RejectPhoto turns its string flags into a CarPhotoInfo, whose save directory
 * comes from that bean's order id. Video and Sample hold the rejected video entry and an
 * image/text pair.
 */
package com.ralrevel.common_eval_sdk.model.reject

import com.privetor.customcamera.CarPhotoInfo
import com.ralrevel.common_eval_sdk.Constants
import com.ralrevel.common_eval_sdk.model.OrderBean
import com.ralrevel.common_eval_sdk.model.take_pic.PicCategory
import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter
import com.google.gson.annotations.SerializedName

/**
 * The two image lists and video can be null, and nothing here replaces them with empty values.
 */
data class RejectOrderInfo(
        val city: String,
        val vin: String,
        val create_time: String,
        val images: List<RejectPhoto>?,
        val supplement_images: List<RejectPhoto>?,
        val video: Video?
) {

    /**
     * Only the user id, status, city and VIN are set; every other OrderBean field keeps the value
     * OrderBean() gives it.
     */
    fun toOrderBean() = OrderBean().apply {
        user_id = Constants.userId
        status = -2
        city_name = this@RejectOrderInfo.city
        vin = this@RejectOrderInfo.vin
    }

    /**
     * [categoryId] 图片分类id
     * [exampleImage] 示例图url
     * [exampleDesc] 图片描述
     * [tips] 拍摄提示
     * [rejectComments] 退回原因
     * [notCompress] 不压缩
     * [picUrl] 已上传图片url
     * [optional] 是否是可选项
     * [allowLocal] 是否允许本地选择
     * [alias] 图片分类名称
     */
    data class RejectPhoto(
            @SerializedName("reason") val rejectComments: String? = null,
            @SerializedName("img_name") val picUrl: String? = null,
            @SerializedName("category_id") val categoryId: String = "",
            @SerializedName("id") val originalId: String = "",
            @SerializedName("allow_local") val allowLocal: String? = "1",
            @SerializedName("optional") val optional: String = "0",
            @SerializedName("tips") val tips: String = "",
            @SerializedName("guide_image") val guideImage: String? = "",
            @SerializedName("compress") val notCompress: String = "0",
            val maxCount: Int = 5,
            @SerializedName("example_image") val exampleImage: String = "",
            @SerializedName("example_desc") val exampleDesc: String = "",
            @SerializedName("alias") val alias: String = ""
    ) {

        /**
         * Only the example image and description carry data; the first and third arguments are
         * always empty strings.
         */
        fun getSample() = PicCategory.Sample("", exampleImage, "", exampleDesc)


        fun toCarPhotoInfo(orderBean: OrderBean?, orderInfo: RejectOrderInfo): CarPhotoInfo {
            return CarPhotoInfo().apply {
                this.id = categoryId
                this.guide_image = guideImage
                this.tips = this@RejectPhoto.tips
                // A flag counts as true only for the exact string "1". So "0", null or any other
                // value gives false; for example, a null allowLocal gives allow_local false even
                // though its default is "1".
                this.not_compress = notCompress == "1"
                this.optional = this@RejectPhoto.optional == "1"
                // The alias goes into comments, while the reject reason, picUrl, originalId and
                // maxCount are not copied.
                this.comments = alias
                this.allow_local = allowLocal == "1"
                // A null bean or a null order_id passes "" to getOrderDir.
                this.save_dir = FileSizeFormatter.instance.getOrderDir(orderBean?.order_id ?: "")
                this.simple_img = exampleImage
                this.simple_text = exampleDesc
            }
        }
    }


    data class Video(
            @SerializedName("id") val id: String,
            @SerializedName("orderId") val orderId: String,
            @SerializedName("reason") val rejectComments: String?,
            @SerializedName("path") val videoUrl: String
    )

    data class Sample(
            @SerializedName("img") val img: String?,
            @SerializedName("text") val text: String?
    )

}
