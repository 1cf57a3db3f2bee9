/*
 * Loan-side photo category with integer flags and flat example fields, converted into the common
 * PicCategory.
 */
package com.ralrevel.common_eval_sdk.model.take_pic

//图片类型
data class PicCategory_Loan(
        val alias: String,
        val allow_local: Int,
        val compress: Int,
        val type: Int,
        val example_desc: String,
        val example_image: String,
        val guide_image: String,
        val angle_image: String,
        val posture_image: String,
        val id: Int,
        val is_private: Int,
        val optional: Int,
        val tips: String,
        val name:String
) {
    //转换为图片类型；示例图与提示、类型取自当前对象，其余取自参数
    fun toPicCategory(piccategoryLoan: PicCategory_Loan): PicCategory {
        // Integer flags become strings through toString, so 1 becomes "1" and later reads as true
        // in toCarPhotoInfo, while 0 or 2 read as false. Sample takes its arguments in the order
        // angle, img, posture, text.
        return PicCategory(
            sample = PicCategory.Sample(angle_image,
                example_image,
                posture_image,
                example_desc),
            allowLocal = piccategoryLoan.allow_local.toString(),
            comments=piccategoryLoan.alias,
            guideImage=piccategoryLoan.guide_image,
            id=piccategoryLoan.id.toString(),
            notCompress=piccategoryLoan.compress.toString(),
            optional=piccategoryLoan.optional.toString(),
            tips = this.tips,
            name=piccategoryLoan.name,
            picType = this.type
        )
    }
}
