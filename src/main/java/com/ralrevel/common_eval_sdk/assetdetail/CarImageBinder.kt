/*
 * Binds one car picture row: the model string is loaded as an image URL into the row's ImageView
 * with rounded corners.
 */
package com.ralrevel.common_eval_sdk.assetdetail

import android.widget.ImageView
import com.ralrevel.common_eval_sdk.a4.ImageLoader2 as ImageLoader
import com.ralrevel.common_eval_sdk.ext.roundCorners
import com.drake.brv.BindingAdapter
import com.huitong.yunhuipai.R

internal object CarImageBinder : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val imageView = holder.itemView as ImageView
        val context = imageView.context
        with(ImageLoader<Any>(context, 1)) {
            url = holder.getModel<String>()
            // The same default car drawable is set as both placeholder and error image.
            placeholder = R.drawable.img_car_large_default
            error = R.drawable.img_car_large_default
            transformation = roundCorners(2)
            into(imageView)
        }
    }

}
