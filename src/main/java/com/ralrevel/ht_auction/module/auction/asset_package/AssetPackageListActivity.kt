/*
 * Shows the asset packages of one auction room as a paged, pull-to-refresh list. onCreate checks
 * the room id from the intent, tints the status bar, wires the optional tips banner and sets up
 * the adapter, whose click action also receives the room id. Every refresh, including the one
 * started in each onResume, runs LoadPackageListCoroutine in the lifecycle scope to fill the list.
 */
package com.ralrevel.ht_auction.module.auction.asset_package

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrevel.common_eval_sdk.http.addItemClickListener
import com.ralrevel.common_eval_sdk.http.linearDivider
import com.ralrevel.ht_auction.module.auction.asset_package.DelayTipClickAction
import com.ralrevel.common_eval_sdk.resource.color
import com.ralrevel.common_eval_sdk.util.attrColor
import com.ralrevel.common_eval_sdk.util.isLightColor
import com.ralrevel.common_eval_sdk.util.showLongToast
import com.ralrevel.ht_auction.databinding.ActivityAssetPackageListBinding
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackageInfo
import com.drake.brv.utils.setup
import com.huitong.yunhuipai.R
import kotlinx.coroutines.launch

class AssetPackageListActivity : AppCompatActivity(R.layout.activity_asset_package_list) {
    private val binding by viewBinding(ActivityAssetPackageListBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 marks a missing extra; the activity closes at once because every request below needs
        // the room id.
        val auctionRoomId = intent.getLongExtra("extra_auction_room_id", -1L)
        if (auctionRoomId == -1L) {
            showLongToast("拍卖场id不能为空")
            finish()
            return
        }
        window?.apply {
            // 设置状态栏颜色
            val primaryColor = this@AssetPackageListActivity.color(R.color.md_theme_primary)
            // Dark status bar icons are chosen when the primary color is light, or when it is
            // transparent and the window background shows through, so the background color
            // decides.
            val isLight = primaryColor.isLightColor() or
                    ((primaryColor == Color.TRANSPARENT) and this@AssetPackageListActivity
                        .attrColor(android.R.attr.colorBackground, Color.BLACK)
                        .isLightColor())
            statusBarColor = primaryColor
            // The light status bar flag exists only from API 23 (M); older versions always get 0.
            decorView.systemUiVisibility = if (isLight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
        }
        var auctionDesc = intent.getStringExtra("extra_auction_desc")
        if (auctionDesc.isNullOrEmpty()) {
            binding.auctionTipsView.visibility = View.GONE
        } else {
            binding.auctionTipsView.setActionClickListener(DelayTipClickAction(this, auctionDesc, 2))
        }

        binding.pageRefreshLayout.onRefresh {
            lifecycleScope.launch {
                LoadPackageListCoroutine(auctionRoomId, this@onRefresh)
            }
        }

        val recyclerView = binding.recyclerView
        recyclerView.linearDivider(10)
        recyclerView.setup {
            addType<AssetPackageInfo>(R.layout.item_auction_asset_package)
            onBind(AssetPackageItemBindAction)
            addItemClickListener(AssetPackageItemClickAction(this@AssetPackageListActivity, auctionRoomId))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the screen comes back to the foreground, for example after
        // returning from the detail screen.
        binding.pageRefreshLayout.refresh()
    }

}
