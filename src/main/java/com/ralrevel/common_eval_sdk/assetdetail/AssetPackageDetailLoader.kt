/*
 * Loads one asset package's detail from the server and binds it into the views of the
 * `AssetPackageDetailActivity` passed in. `load` runs as a suspend step: it requests by the
 * activity's `assetPackageId`, then parses the response data with Gson. A failed status or a
 * failed parse stops early on an error state. Otherwise it fills, in order, the banner, price
 * mode, title button, basic info, certificate tips, auction status and prices, the detail rows,
 * the follow state and the vehicle list. Last, it posts a deferred action.
 */
package com.ralrevel.common_eval_sdk.assetdetail

import androidx.core.view.isVisible
import com.ralrevel.common_eval_sdk.action.DeferredAction
import com.ralrevel.common_eval_sdk.adapter.AuctionTipsActionListener
import com.ralrevel.common_eval_sdk.ext.addDivider
import com.ralrevel.common_eval_sdk.ext.logError
import com.ralrevel.common_eval_sdk.ext.setupRecycler
import com.ralrevel.common_eval_sdk.http.DividerConfigurer
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.formatWan
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.common_eval_sdk.http.resourceUri
import com.ralrevel.common_eval_sdk.http.withYuanSign
import com.ralrevel.common_eval_sdk.loadmore.SaveClickListener
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.data.OrderStatus
import com.ralrevel.ht_auction.module.auction.asset.data.DetailKeyValue
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackageDetailInfo
import com.huitong.yunhuipai.R
import kotlinx.coroutines.CoroutineScope
import com.youth.banner.indicator.CircleIndicator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Implements the suspend function type, so an instance can be passed wherever a `suspend
 * (CoroutineScope) -> Unit` block is expected; the scope argument is ignored.
 */
class AssetPackageDetailLoader(private val activity: AssetPackageDetailActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val response = createRequest(
            "api/app/v1/auction/getAssetPackageInfo",
            "id" to activity.assetPackageId
        ).getModel<BaseModel>()

        // A non-true status shows the error state and returns before any view is bound.
        if (!response.trueStatus()) {
            activity.binding.stateLayout.showError()
            return
        }

        // Null `data` and a Gson exception both give null; the exception is logged with the "Http"
        // tag instead of being thrown.
        val info: AssetPackageDetailInfo? = response.data?.let { json ->
            val type = object :
                TypeToken<AssetPackageDetailInfo>() {}.type
            try {
                Gson().fromJson<AssetPackageDetailInfo>(json, type)
            } catch (e: Exception) {
                e.logError("Http")
                null
            }
        }

        // Both null cases share this error message, so an empty payload and a malformed one look
        // the same to the user.
        if (info == null) {
            activity.binding.stateLayout.showError("数据解析错误")
            return
        }

        activity.binding.stateLayout.showContent()

        // 轮播图
        activity.binding.banner.apply {
            // 原列表为 ArrayList 时直接复用，否则复制一份
            val bannerList = info.getBanner()
            val imageList = if (bannerList is ArrayList<String>) bannerList else ArrayList<String>().apply {
                if (bannerList != null) addAll(bannerList)
            }
            // An empty or missing banner list falls back to a single default drawable, so the
            // adapter always gets at least one item.
            if (imageList.isEmpty()) {
                imageList.add(resourceUri(R.drawable.img_car_large_default))
            }
            setIndicator(CircleIndicator(context)).setAdapter(AssetBannerAdapter(imageList))
            // The view tag marks that the lifecycle observer was added, so a repeated `load` on
            // the same activity registers it only once.
            if (getTag(R.id.tag_banner_lifecycle_owner) == null) {
                addBannerLifecycleObserver(activity)
                setTag(R.id.tag_banner_lifecycle_owner, activity)
            }
        }

        // 竞价模式检测
        activity.priceMode = info.auction?.auctionRoomType ?: activity.priceMode

        // 标题栏右侧按钮
        activity.binding.titleBar.setRightButtonClickListener(SaveClickListener(activity, 13))

        // 基本信息
        activity.binding.tvAssetPackageName.text = info.assetPackage?.assetPackageName
        activity.binding.tvAssetCount.text = "${info.assetPackage?.assetCount}辆"

        // 证明
        if (info.assetPackage?.hasVehicleCertificate == 1) {
            activity.binding.auctionTipsView.isVisible = true
            // The listener is attached only when auctionStatus is 5 and the order status counts as
            // paid; otherwise the tips view is shown without setting a listener here.
            val isNeedToPay = info.auction?.auctionStatus == 5 &&
                    OrderStatus.isPaySuccess(info.auction?.orderStatus)

            if (isNeedToPay) {
                activity.binding.auctionTipsView.setActionClickListener(
                    AuctionTipsActionListener(activity, info, 3)
                )
            }
        } else {
            activity.binding.auctionTipsView.isVisible = false
        }

        // 拍卖信息
        val auction = info.auction
        // 拍卖状态
        activity.binding.auctionStatusView.setAuctionInfo(auction)
        activity.lifecycle.addObserver(activity.binding.auctionStatusView)

        // A null auction falls back to room type 1.
        activity.updatePrices(
            auction?.auctionRoomType ?: 1,
            auction?.startingPrice,
            auction?.myPrice,
            auction?.currentPrice
        )

        val mBasicPropertyList = mutableListOf<DetailKeyValue>()
        // The starting price is first formatted by `formatWan`, then given the yuan sign.
        val startPrice = withYuanSign(formatWan(auction?.startingPrice))
        mBasicPropertyList.add(DetailKeyValue("起拍价", startPrice))

        // `toInt()` truncates the fraction, so a margin of 500.9 is shown as 500.
        mBasicPropertyList.add(
            DetailKeyValue(
                "保证金",
                withYuanSign(auction?.marginBalance?.toInt().toString())
            )
        )

        // priceMode comes from auctionRoomType, or keeps the activity's earlier value when that is
        // null; in mode 1 the list gets four rows instead of two.
        if (activity.priceMode == 1) {
            mBasicPropertyList.add(
                DetailKeyValue(
                    "加价幅度",
                    withYuanSign(auction?.bidIncrement?.toInt().toString())
                )
            )

            mBasicPropertyList.add(
                DetailKeyValue(
                    "延时周期",
                    "${auction?.auctionDelay?.toInt()}分钟"
                )
            )
        }

        activity.binding.rvAuctionDetail.setupRecycler(DetailKeyValueSetup(activity)).submitList(mBasicPropertyList)

        // 收藏按钮
        activity.binding.auctionBottomBar.setFollowStatus(
            info.assetPackage?.isFollow == 1
        )

        activity.binding.auctionBottomBar.setAuctionInfo(auction)

        val vehicleList = info.vehicleList
        activity.binding.rvAssetPackageAsset.apply {
            // The divider is configured through `DividerConfigurer` with the value 10 before the
            // vehicle list is submitted.
            addDivider { DividerConfigurer(10).invoke(this) }
            setupRecycler(AssetVehicleSetup(info, activity)).submitList(vehicleList)
        }

        // Posting queues the action on the view's message queue, so it runs after this method
        // returns and after the updates already queued.
        activity.binding.contentView.post(DeferredAction(activity, 2))
    }
}
