/*
 * Binds a list item whose root view is an ImageView by loading the holder's model into it, with
 * 4dp rounded corners and the default car image used as both placeholder and error image.
 */
package com.ralrevel.ht_auction.module.auction

import android.widget.ImageView
import com.ralrevel.common_eval_sdk.ext.dp
import com.ralrevel.common_eval_sdk.image.ImageLoader
import com.drake.brv.BindingAdapter
import com.huitong.yunhuipai.R

object CarImageBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Throws ClassCastException if the item layout's root is not an ImageView.
        val view = holder.itemView as ImageView
        val context = view.context
        val loader = ImageLoader.ImageLoader2<Any>(context, 1)
        loader.radius = 4.dp
        loader.errorRes = R.drawable.img_car_large_default
        loader.placeholderRes = R.drawable.img_car_large_default
        loader.source = holder.getModel()
        loader.into(view)
    }
}
