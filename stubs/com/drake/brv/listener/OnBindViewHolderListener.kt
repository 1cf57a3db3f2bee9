// Stand-in for BRV's OnBindViewHolderListener (com.drake.brv, not served here), written from the
// project's callers: BindingAdapter calls each registered listener for every bound holder.
package com.drake.brv.listener

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

fun interface OnBindViewHolderListener {
    fun onBindViewHolder(rv: RecyclerView, adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder, position: Int)
}
