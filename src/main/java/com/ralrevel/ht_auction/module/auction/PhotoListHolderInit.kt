/*
 * Configures each vehicle row's nested photo list once, when the row's holder is created. On every
 * photo bind, Glide loads the URL and shows the default car image while loading or on failure. The
 * bind also connects preview and save to the row's current model.
 */
package com.ralrevel.ht_auction.module.auction

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.auctionoffer.VehicleLicensePhotos
import com.ralrevel.common_eval_sdk.media.ImageSaver
import com.ralrevel.ht_auction.module.preview.ImagePreviewActivity

/**
 * Sets up the photo grid of a new vehicle row once: three photos a line, a tap previews them all,
 * a long press offers to save the photo to the album.
 */
class PhotoListHolderInit(private val activity: VehicleLicensePhotoActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        // The outer holder is kept under another name: inside onBind, this is the photo's own
        // holder, and group still reaches the vehicle row.
        val group = holder
        holder.findView<RecyclerView>(R.id.rv_photo).apply {
            layoutManager = GridLayoutManager(context, 3)
        }.setup {
            addType<String>(R.layout.item_vehicle_license_image)
            onBind {
                val url = getModel<String>()
                val image = itemView as ImageView
                Glide.with(image).load(url).placeholder(R.drawable.img_car_default).error(R.drawable.img_car_default).into(image)
                // Read from the row's model on every photo bind, so a recycled row uses its
                // current vehicle. A null photo list previews as empty.
                val photos = group.getModel<VehicleLicensePhotos>().certificatePhotos.orEmpty()
                image.setOnClickListener { ImagePreviewActivity.start(activity, photos, modelPosition) }
                image.setOnLongClickListener {
                    val vin = group.getModel<VehicleLicensePhotos>().vin.orEmpty()
                    // modelPosition is the photo's index in the row. For example, VIN ABC with its
                    // third photo gives the name ABC_车辆证书_2.
                    ImageSaver.saveImage(activity, activity.lifecycleScope, url, "${vin}_车辆证书_$modelPosition")
                    // Returning true consumes the long press, so the click listener does not fire
                    // as well.
                    true
                }
            }
        }
    }
}
