/*
 * Shows one vehicle inside an asset package. onCreate reads and checks the two id extras, then
 * hands loading to the state layout. Its refresh block runs loadDetail in lifecycleScope, and the
 * auction countdown's end triggers another refresh, so the status shown moves on when the time
 * runs out. refreshTarget also runs on every resume. bindDetailList fills a RecyclerView with
 * key/value rows.
 */
package com.ralrevel.ht_auction.module.auction.asset_package

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drake.brv.utils.setup
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.assetdetail.loadDetail
import com.ralrevel.common_eval_sdk.assetdetail.refreshTarget
import com.ralrevel.common_eval_sdk.binding.InfoItemBinding
import com.ralrevel.ht_auction.databinding.ActivityAssetPackageAssetDetailBinding
import com.ralrevel.ht_auction.module.auction.asset.data.DetailKeyValue
import com.ralrevel.ht_auction.utils.showToast
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

/**
 * 资产包内单车详情：轮播图、拍卖状态、车辆信息与图片；出价在资产包详情页进行。
 * Extras "vehicle_id" and "auction_id" are both strings.
 */
class AssetPackageAssetDetailActivity : AppCompatActivity(R.layout.activity_asset_package_asset_detail) {
    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(AssetPackageAssetDetailActivity::binding)
    }

    /**
     * Bound from the content view, which the layout id passed to the constructor inflates during
     * super.onCreate; reading it before then has no views to bind.
     */
    val binding by viewBinding(ActivityAssetPackageAssetDetailBinding::bind)
    var vehicleId: Long = 0L
    var auctionId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra and a non-numeric one both end as 0: for example "abc" gives null from
        // toLongOrNull, so vehicleId becomes 0 and the screen closes below.
        vehicleId = intent.getStringExtra("vehicle_id")?.toLongOrNull() ?: 0L
        auctionId = intent.getStringExtra("auction_id")?.toLongOrNull() ?: 0L
        // Zero and negative ids are both rejected; the toast names the auction id first when both
        // are bad, and return keeps the listeners below from being set on a finishing activity.
        if (vehicleId <= 0L || auctionId <= 0L) {
            showToast(this, if (auctionId <= 0L) "未传入拍卖id" else "未传入车辆id")
            finish()
            return
        }
        // When the countdown ends, the whole detail reloads so the auction's new state is shown.
        binding.auctionStatusView.setOnFinishListener { binding.stateLayout.refresh() }
        // onRefresh only registers the loading block; showLoading shows the loading state and
        // starts the first refresh, which runs loadDetail.
        binding.stateLayout.onRefresh { lifecycleScope.launch { loadDetail() } }.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first included, so it overlaps the first loadDetail.
        lifecycleScope.launch { refreshTarget() }
    }

    /** Key/value rows of the detail; the info icon is only used on the package page. */
    fun RecyclerView.bindDetailList(list: List<DetailKeyValue>) {
        // setup configures the adapter, and assigning models replaces the whole list each call.
        setup {
            addType<DetailKeyValue>(R.layout.item_auction_detail_car_info)
            onBind {
                // A new binding is looked up on every bind here; unlike the package rows, nothing
                // is cached in the view's tag.
                val bind = InfoItemBinding.bind(itemView)
                val item = getModel<DetailKeyValue>()
                bind.titleView.text = item.key
                bind.infoView.text = item.value
                bind.imageView.visibility = View.GONE
            }
        }.models = list
    }
}
