/*
 * Loads one vehicle's base info for the asset package detail screen and renders it. The state
 * layout switches to error or content first. Then the banner, report entry, rating, auction
 * status, detail lists and car picture grid are filled from the parsed AssetDetailBaseInfo.
 * Request failure and parse failure take separate error paths, and sections with missing data are
 * hidden rather than left empty.
 */
package com.ralrevel.common_eval_sdk.assetdetail

import android.text.TextUtils
import android.view.View
import com.drake.brv.utils.setup
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.fromJson
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.common_eval_sdk.http.resourceUri
import com.ralrevel.common_eval_sdk.listener.DataClickListener
import com.ralrevel.common_eval_sdk.vincamera.ActionClickListener
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.auction.asset.data.AssetDetailBaseInfo
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageAssetDetailActivity
import com.huitong.yunhuipai.R
import com.youth.banner.indicator.CircleIndicator

internal suspend fun AssetPackageAssetDetailActivity.loadDetail() {
    val str = "api/app/v1/vehicle/getVehicleBaseInfo"
        .createRequest(
            "vehicle_id" to vehicleId,
            "auction_order_id" to auctionId
        ).getModel<BaseModel>()
    // A false status shows the default error, while a null parse result below shows an error
    // message instead.
    if (!str.trueStatus()) {
        binding.stateLayout.showError()
        return
    }
    val info = str.data?.fromJson<AssetDetailBaseInfo>()
    if (info == null) {
        binding.stateLayout.showError("数据解析错误")
        return
    }

    binding.stateLayout.showContent()

    val banner = info.banner
    // An ArrayList banner is used as is, any other list is copied, and null gives an empty list;
    // for example, a null banner yields one entry, the default image added below.
    val bannerList = if (banner is ArrayList<String>) banner else ArrayList<String>().also { list ->
        if (banner != null) {
            list.addAll(banner)
        }
    }
    // without banner pictures, show the default car image
    if (bannerList.isEmpty()) {
        bannerList.add(resourceUri(R.drawable.img_car_large_default))
    }
    binding.banner.setIndicator(CircleIndicator(binding.banner.context))
        .setAdapter(BannerImageAdapter(bannerList))
    // The tag marks that this banner already has the activity as its lifecycle observer, so
    // repeated loads do not register it again.
    binding.banner.getTag(R.id.tag_banner_lifecycle_owner) ?: binding.banner.also {
        it.addBannerLifecycleObserver(this)
        it.setTag(R.id.tag_banner_lifecycle_owner, this)
    }
    binding.titleBar.setRightButtonClickListener(ActionClickListener(this, 8))

    // The report entry shows only when a report URL is non-empty; a null rating also counts as
    // empty.
    if (!TextUtils.isEmpty(info.rating?.reportUrl)) {
        binding.tvGoReport.visibility = View.VISIBLE
        binding.llGoReport.setOnClickListener(DataClickListener(this, info, 1))
    } else {
        binding.tvGoReport.visibility = View.GONE
    }
    binding.tvRatingStatus.text = info.rating?.status
    binding.tvRatingDesc.text = info.rating?.desc
    // The rating group hides when rating is null, and the two rating text views then get null
    // text.
    binding.groupStatus.visibility = if (info.rating == null) View.GONE else View.VISIBLE


    binding.auctionStatusView.setAuctionInfo(info)
    // The status view observes the activity lifecycle after setAuctionInfo has given it data.
    lifecycle.addObserver(binding.auctionStatusView)


    binding.tvModelName.text = info.modelName


    binding.rvAuctionDetail.bindDetailList(info.auctionInfo)
    binding.rvCarBasicDetail.bindDetailList(info.baseInfo)
    binding.rvCarExpendDetail.bindDetailList(info.extraInfo)

    val carPics = info.vehiclePic
    // Null or empty vehicle pictures hide the whole picture group; otherwise the list is set up
    // and given the same pictures as its models.
    if (carPics.isNullOrEmpty()) {
        binding.groupCarPic.visibility = View.GONE
    } else {
        binding.groupCarPic.visibility = View.VISIBLE
        binding.rvCarPic.setup {
            AssetDetailSetup(
                this@loadDetail,
                carPics,
                info.modelName,
            ).invoke(this, it)
        }
            .models = carPics
    }
}
