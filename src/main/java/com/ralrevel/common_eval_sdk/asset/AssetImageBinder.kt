/*
 * Binds a list cell whose root view is an ImageView to its String model, loading that URL with a
 * 2dp corner radius and the default car image as placeholder and error.
 */
package com.ralrevel.common_eval_sdk.asset

import android.widget.ImageView
import com.ralrevel.common_eval_sdk.ext.dp
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.ralrevel.common_eval_sdk.image.ImageLoader
import com.huitong.yunhuipai.R

object AssetImageBinder : (BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingViewHolder) {
        // This cast throws if the item layout's root is not an ImageView.
        val imageView = holder.itemView as ImageView
        ImageLoader.ImageLoader2<Any>(imageView.context, 1).apply {
            url = holder.getModel<String>()
            radius = dp(2)
            error = R.drawable.img_car_large_default
            placeholder = R.drawable.img_car_large_default

            into(imageView)
        }
    }
}
