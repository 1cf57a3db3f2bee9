/*
 * Binds each gallery page. It is a function object, so it can go straight to onBind. It reads the
 * page's ImagePreviewItem and casts the item view to PhotoView. It loads the URL there, with the
 * default car drawable as placeholder and error image.
 */
package com.ralrevel.ht_auction.module.preview

import com.ralrevel.common_eval_sdk.image.ImageLoader
import com.drake.brv.BindingAdapter
import uk.co.senab.photoview.PhotoView
import com.huitong.yunhuipai.R

object ImagePreviewBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<ImagePreviewActivity.ImagePreviewItem>()
        val view = holder.itemView as PhotoView
        val context = view.context
        ImageLoader.ImageLoader2<Any>(context, 1)
            .apply { url(model.url) }
            .apply { placeholder = R.drawable.img_car_large_default }
            .apply { error = R.drawable.img_car_large_default }
            .into(view)
    }
}
