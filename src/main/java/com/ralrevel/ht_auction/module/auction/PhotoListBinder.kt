/*
 * Binds one vehicle row from its VehicleLicensePhotos model: a VIN label and the nested photo
 * list.
 */
package com.ralrevel.ht_auction.module.auction

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.auctionoffer.VehicleLicensePhotos

/** Fills one vehicle row: its VIN and its certificate photos. */
object PhotoListBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<VehicleLicensePhotos>()
        // A null VIN shows "--".
        holder.findView<TextView>(R.id.tv_vin).text = "VIN码：${item.vin ?: "--"}"
        // Replaces the nested list's models. The nested RecyclerView must already carry a
        // BindingAdapter, as PhotoListHolderInit sets up.
        holder.findView<RecyclerView>(R.id.rv_photo).bindingAdapter.models = item.certificatePhotos
    }
}
