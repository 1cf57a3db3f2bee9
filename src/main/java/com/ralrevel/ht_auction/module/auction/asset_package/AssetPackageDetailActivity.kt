/*
 * A detail screen for one asset package in an auction reads the auction and package ids from
 * string intent extras and closes itself when either is missing or not positive. It then ties the
 * status view, the bottom bid bar and the pull-to-refresh layout to two refresh paths. refreshAll
 * launches AssetPackageDetailLoader on lifecycleScope, and refreshTargetAuctionInfo fetches target
 * info by auctionId and passes it to the status view, the price labels and the bottom bar. Price
 * changes, bar resets and each resume take the target-info path, while countdown finish, payment
 * and pull-to-refresh take the full path.
 */
package com.ralrevel.ht_auction.module.auction.asset_package

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrevel.common_eval_sdk.assetdetail.AssetPackageDetailLoader
import com.ralrevel.common_eval_sdk.auctionoffer.PriceChangeCallback
import com.ralrevel.common_eval_sdk.ext.logError
import com.ralrevel.ht_auction.utils.showToast
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.formatWan
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.common_eval_sdk.http.launchWithLoading
import com.ralrevel.common_eval_sdk.http.withYuanSign
import com.ralrevel.common_eval_sdk.intent.applyFlags
import com.ralrevel.ht_auction.databinding.ActivityAssetPackageDetailBinding
import com.ralrevel.ht_auction.module.MainActivity
import com.ralrevel.ht_auction.module.auction.asset.data.TargetAuctionInfo
import com.ralrevel.ht_auction.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huitong.yunhuipai.R
import kotlinx.coroutines.launch

class AssetPackageDetailActivity : AppCompatActivity(R.layout.activity_asset_package_detail) {

    companion object {
        /**
         * The loader instance, built with this activity, is itself the coroutine block, so it runs
         * in lifecycleScope and is cancelled when the activity is destroyed.
         */
        internal fun refreshAll(activity: AssetPackageDetailActivity) {
            // 支持下拉刷新、重新加载
            activity.lifecycleScope.launch(block = AssetPackageDetailLoader(activity))
        }
    }

    val binding by viewBinding(ActivityAssetPackageDetailBinding::bind)
    @JvmField
    var auctionId: Long = 0L
    var assetPackageId: Long = 0L

    // 价格展示模式
    var priceMode: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val auctionIdStr = intent.getStringExtra("auction_id") ?: ""
        // A missing extra becomes an empty string, and non-numeric text fails toLongOrNull, so
        // both keep 0 and reach the check below. For example, "abc" gives 0, which shows a toast
        // and finishes the screen, and "-5" parses but is still rejected.
        auctionId = auctionIdStr.toLongOrNull() ?: auctionId
        if (auctionId <= 0L) {
            "未传入拍卖id".showToast()
            finish()
            return
        }

        val assetPackageIdStr = intent.getStringExtra("asset_package_id") ?: ""
        assetPackageId = assetPackageIdStr.toLongOrNull() ?: assetPackageId
        if (assetPackageId <= 0L) {
            "未传入资产包id".showToast()
            finish()
            return
        }

        // When the status view reports its finish, the page reloads fully and any open payment
        // sheet on the bottom bar is dismissed.
        binding.auctionStatusView.setOnFinishListener {
            refreshAll(this)
            binding.auctionBottomBar.dismissPaymentSheet()
        }

        // 底部出价条：价格变化时刷新目标资产信息
        binding.auctionBottomBar.bind(
            this,
            AppUtils.loadingDialog(this),
            auctionId,
            object : PriceChangeCallback {
                override fun onPriceChanged(newPrice: Double) {
                    refreshTargetAuctionInfo()
                }

                override fun onReset() {
                    refreshTargetAuctionInfo()
                }
            },
        )
        // 支付后，页面“全刷新”
        binding.auctionBottomBar.setOnPaymentListener {
            refreshAll(this)
        }

        // 设置下拉刷新回调
        binding.stateLayout.onRefresh {
            refreshAll(this@AssetPackageDetailActivity)
        }

        // 显示加载状态
        binding.stateLayout.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so prices are fetched
        // again whenever the user returns to this screen.
        refreshTargetAuctionInfo()
    }

    /** 获取目标资产信息 */
    fun refreshTargetAuctionInfo() {
        // The request runs under a loading dialog, and every early return below leaves the current
        // display unchanged.
        lifecycleScope.launchWithLoading(AppUtils.loadingDialog(this)) {
            val resp = createRequest(
                "api/app/v1/auction/freshTargetInfo",
                Pair("auction_order_id", auctionId),
            ).getModel()

            // A response whose status is not true ends the request silently.
            if (!resp.trueStatus()) return@launchWithLoading
            // Null data, or JSON that Gson cannot parse (the error is logged under "Http"), also
            // ends the coroutine early.
            val info: TargetAuctionInfo = resp.data?.let {
                val type = object : TypeToken<TargetAuctionInfo>() {}.type
                try {
                    Gson().fromJson<TargetAuctionInfo>(it, type)
                } catch (e: Exception) {
                    logError(e, "Http")
                    null
                }
            } ?: return@launchWithLoading
            // When auctionRoomStatus is 1, MainActivity is started from the application context
            // with applyFlags, and the UI updates below are skipped.
            if (info.auctionRoomStatus == 1) {
                val intent = Intent(AppUtils.appContext(), MainActivity::class.java).applyFlags()
                AppUtils.appContext().startActivity(intent)
                return@launchWithLoading
            }

            binding.auctionStatusView.setTargetInfo(info)
            // Uses the activity's current priceMode, which is 1 by default.
            updatePrices(priceMode, info.startingPrice, info.myPrice, info.currentPrice)
            binding.auctionBottomBar.setTargetInfo(info)
        }
    }

    /**
     * Mode 1 shows the current price when present, otherwise the starting price, and always fills
     * the separate my-price field. Any other mode shows one headline price and hides the my-price
     * views.
     */
    fun updatePrices(mode: Int, startingPrice: Double?, myPrice: Double?, currentPrice: Double?) {
        when (mode) {
            1 -> {
                //看有没有返回当前出拍价格
                if (currentPrice != null) {
                    binding.tvAuctionStartPriceTitle.text = "当前价格："
                    binding.tvAuctionStartPrice.text =
                        currentPrice.formatWan().withYuanSign()
                } else {
                    binding.tvAuctionStartPriceTitle.text = "起拍价格："
                    binding.tvAuctionStartPrice.text =
                        startingPrice.formatWan().withYuanSign()
                }
                binding.tvAuctionMyPrice.text = myPrice.formatWan().withYuanSign()
            }

            else -> {
                // 不管是否有总价，都不显示我的价格
                //有起拍价且没有我的总价，显示起拍价，否则显示我的总价
                if (startingPrice != null && myPrice == null) {
                    binding.tvAuctionStartPriceTitle.text = "起拍价格："
                    binding.tvAuctionStartPrice.text =
                        startingPrice.formatWan().withYuanSign()
                } else {
                    binding.tvAuctionStartPriceTitle.text = "我的总价："
                    if (myPrice == null) {
                        binding.tvAuctionStartPrice.text =
                            "--".withYuanSign()
                    } else {
                        binding.tvAuctionStartPrice.text =
                            myPrice.formatWan().withYuanSign()
                    }
                }
                // Only this branch changes visibility, and it hides both the title and the value.
                binding.tvAuctionMyPrice.visibility = View.GONE
                binding.tvAuctionMyPriceTitle.visibility = View.GONE
            }
        }
    }
}
