/*
 * Shows one auction lot and keeps it current in two ways: loadAssetDetail reloads the whole page,
 * and refreshTargetAuctionInfo refreshes only the target's auction info. The full reload runs from
 * the state layout's refresh, from the countdown finishing and from a completed payment. The light
 * refresh runs on every resume, on price changes or resets from the bottom bar, and from the title
 * action with a loading dialog. Both run in lifecycleScope, so they are cancelled when the
 * activity is destroyed.
 */
package com.ralrevel.ht_auction.module.auction.asset

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drake.brv.utils.setup
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.asset.loadAssetDetail
import com.ralrevel.common_eval_sdk.asset.refreshTargetAuctionInfo
import com.ralrevel.common_eval_sdk.auctionoffer.PriceChangeCallback
import com.ralrevel.common_eval_sdk.http.formatWan
import com.ralrevel.common_eval_sdk.http.launchWithLoading
import com.ralrevel.common_eval_sdk.http.withYuanSign
import com.ralrevel.ht_auction.databinding.ActivityAssetDetailBinding
import com.ralrevel.ht_auction.module.auction.VehicleLicensePhotoActivity
import com.ralrevel.ht_auction.module.auction.asset.data.AssetDetailBaseInfo
import com.ralrevel.ht_auction.module.auction.asset.data.DetailKeyValue
import com.ralrevel.ht_auction.module.web.WebViewActivity
import com.ralrevel.ht_auction.utils.AppUtils
import com.ralrevel.ht_auction.utils.showToast
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

/**
 * 单车标的详情：轮播图、拍卖状态、价格、拍卖/车辆信息、车辆图片，底部关注与出价。
 * Opened with the auction id as a string extra "auction_id".
 */
class AssetDetailActivity : AppCompatActivity(R.layout.activity_asset_detail) {
    companion object {
        @JvmField
        val bindingProperties: Array<KProperty<Any?>> = arrayOf(AssetDetailActivity::binding)

        /** Reloads the whole page (status end, payment, pull to refresh). */
        @JvmStatic
        fun reloadAuctionInfo(activity: AssetDetailActivity) {
            // A static entry point, so code outside the activity can request the full reload.
            activity.lifecycleScope.launch { loadAssetDetail(activity) }
        }
    }

    val binding by viewBinding(ActivityAssetDetailBinding::bind)
    var auctionId: Long = 0L

    /** 价格展示模式：1-竞价，2-暗拍；detail loads set it, target refreshes reuse it. */
    var mode: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id arrives as a string: "123" gives 123, while a missing or non-numeric extra gives
        // 0.
        auctionId = intent.getStringExtra("auction_id")?.toLongOrNull() ?: 0L
        if (auctionId <= 0L) {
            showToast(this, "未传入拍卖id")
            finish()
            // Returning here keeps listeners and loads from being set up on an activity that is
            // finishing.
            return
        }
        binding.auctionStatusView.setOnFinishListener {
            reloadAuctionInfo(this)
            // When the countdown ends the lot's status changes, so any open payment sheet is
            // dismissed along with the reload.
            binding.auctionInfoView.dismissPaymentSheet()
        }
        binding.auctionInfoView.bind(this, AppUtils.loadingDialog(this), auctionId, object : PriceChangeCallback {
            override fun onPriceChanged(s: Double) = refreshTarget()
            override fun onReset() = refreshTarget()
        })
        binding.auctionInfoView.setOnPaymentListener { reloadAuctionInfo(this) }
        // showLoading shows the loading state and, by StateLayout's default, runs the onRefresh
        // block, which starts the first full load.
        binding.stateLayout.onRefresh { reloadAuctionInfo(this@AssetDetailActivity) }.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, so the first start fires a light refresh alongside
        // the full load.
        refreshTarget()
    }

    private fun refreshTarget() {
        lifecycleScope.launch { refreshTargetAuctionInfo(this@AssetDetailActivity) }
    }

    /** 标题栏右侧“刷新”：带加载框刷新当前价格与状态 */
    fun onTitleRightClick() {
        lifecycleScope.launchWithLoading(AppUtils.loadingDialog(this)) { refreshTargetAuctionInfo(this@AssetDetailActivity) }
    }

    /**
     * A lot with no rating passes a null URL to the web view launcher.
     */
    fun openReport(data: AssetDetailBaseInfo) =
        WebViewActivity.Launcher.start(WebViewActivity.launcher, this, data.rating?.reportUrl)

    /** 车辆证书：支付成功后查看 */
    fun onTipsActionClick(data: AssetDetailBaseInfo) = VehicleLicensePhotoActivity.start(this, data.auctionId)

    fun setupDetailList(rv: RecyclerView, list: List<DetailKeyValue>) {
        // One binder serves every row of this list, and each call replaces the list's models
        // completely.
        val binder = DetailKeyValueBinder(this)
        rv.setup {
            addType<DetailKeyValue>(R.layout.item_auction_detail_car_info)
            onBind { binder.invoke(this) }
        }.models = list
    }

    /**
     * Mode 1 shows the current price (or the starting price before any bid) and my price; other
     * modes hide my price and show my total, or the starting price while I have not bid.
     */
    fun updatePriceViews(mode: Int, startingPrice: Double?, myPrice: Double?, currentPrice: Double?) {
        // The mode parameter shadows the field of the same name, so only the caller's value
        // decides the layout.
        if (mode == 1) {
            binding.tvAuctionStartPriceTitle.text = if (currentPrice != null) "当前价格：" else "起拍价格："
            // Before any bid, currentPrice is null, so with start 5.0 the value shows 5.0 under
            // 起拍价格.
            binding.tvAuctionStartPrice.text = (currentPrice ?: startingPrice).formatWan().withYuanSign()
            binding.tvAuctionMyPrice.text = myPrice.formatWan().withYuanSign()
            // Each branch sets both visibilities, so switching modes never leaves the my-price
            // views in their old state.
            binding.tvAuctionMyPrice.visibility = View.VISIBLE
            binding.tvAuctionMyPriceTitle.visibility = View.VISIBLE
        } else {
            val start = startingPrice != null && myPrice == null
            binding.tvAuctionStartPriceTitle.text = if (start) "起拍价格：" else "我的总价："
            binding.tvAuctionStartPrice.text = (if (start) startingPrice else myPrice).formatWan().withYuanSign()
            binding.tvAuctionMyPrice.visibility = View.GONE
            binding.tvAuctionMyPriceTitle.visibility = View.GONE
        }
    }
}
