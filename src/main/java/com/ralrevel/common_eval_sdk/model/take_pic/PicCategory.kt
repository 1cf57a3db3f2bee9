/*
 * Holds one photo category and turns it into the camera's CarPhotoInfo and the PhotoBean record
 * for an order. The flag fields are strings and count as true only when exactly "1", and the
 * sample's fields are copied into the simple_* fields. Each toPhotoBean builds a PhotoBean and
 * fills its carPhotoInfo through the matching toCarPhotoInfo, so both carry the same order and
 * category.
 */
package com.ralrevel.common_eval_sdk.model.take_pic

import com.privetor.customcamera.CarPhotoInfo
import com.ralrevel.common_eval_sdk.cache.SdkCache
import com.ralrevel.common_eval_sdk.model.OrderBean
import com.ralrevel.common_eval_sdk.model.PhotoBean
import com.google.gson.annotations.SerializedName

//图片类型
data class PicCategory(
        val allowLocal: String?,
        val comments: String?,
        val guideImage: String?,
        val id: String,
        val notCompress: String?,
        val optional: String?,
        val tips: String?,
        val picType: Int,
        val sample: Sample,
        val name:String=""
) {
    /**
     * Example shot shown for the category; its four strings are copied into the simple_* fields of
     * CarPhotoInfo.
     */
    data class Sample(@field:SerializedName("angle") val angle: String?,
                      @field:SerializedName("img") val img: String?,
                      @field:SerializedName("posture") val posture: String?,
                      @field:SerializedName("text") val text: String?)
    //图片基本信息
    fun toCarPhotoInfo(orderBean: OrderBean, bean: PhotoBean? = null): CarPhotoInfo {
        /**
         * The photo path is read from the optional bean's local_path, and the other fields come
         * from this category.
         */
        return  CarPhotoInfo().apply {
                    id=this@PicCategory.id
                    guide_image=this@PicCategory.guideImage
                    tips=this@PicCategory.tips
                    // A null or any value other than "1", such as "0" or "true", gives false; the
                    // same holds for optional and allow_local.
                    not_compress=this@PicCategory.notCompress == "1"
                    optional=this@PicCategory.optional=="1"
                    comments=this@PicCategory.comments
            allow_local=this@PicCategory.allowLocal=="1"
            simple_img=this@PicCategory.sample.img
            simple_text=this@PicCategory.sample.text
            simple_angle=this@PicCategory.sample.angle
            simple_posture=this@PicCategory.sample.posture
            // The save folder is derived from the order id, so every category of one order passes
            // the same id to SdkCache.picDir.
            save_dir=SdkCache.picDir(orderBean.order_id)
                    // With no bean, the path stays null.
                    path=bean?.local_path
                }
    }

    /**
     * Same mapping as above, but the path is given directly instead of being read from a bean.
     */
    fun toCarPhotoInfo(orderBean: OrderBean, path: String): CarPhotoInfo {
        return  CarPhotoInfo().apply {
            id=this@PicCategory.id
            guide_image=this@PicCategory.guideImage
            tips=this@PicCategory.tips
            not_compress=this@PicCategory.notCompress == "1"
            optional=this@PicCategory.optional=="1"
            comments=this@PicCategory.comments
            allow_local=this@PicCategory.allowLocal=="1"
            simple_img=this@PicCategory.sample.img
            simple_text=this@PicCategory.sample.text
            simple_angle=this@PicCategory.sample.angle
            simple_posture=this@PicCategory.sample.posture
            save_dir=SdkCache.picDir(orderBean.order_id)
            this.path=path
        }
    }
    //图片bean
    fun toPhotoBean(orderBean: OrderBean): PhotoBean {
        return PhotoBean().apply {
            order_id=orderBean.order_id
            comments=this@PicCategory.comments?:""
            category_id=this@PicCategory.id
            // Passes the bean being built, so the path is this bean's local_path at this point,
            // which this block does not set.
            carPhotoInfo=toCarPhotoInfo(orderBean,this)
        }
    }

    fun toPhotoBean(orderBean: OrderBean,path: String): PhotoBean {
        return PhotoBean().apply {
            order_id=orderBean.order_id
            comments=this@PicCategory.comments?:""
            category_id=this@PicCategory.id
            // local_path and the photo info's path get the same value.
            local_path=path
            carPhotoInfo=toCarPhotoInfo(orderBean,path)
        }
    }
}
